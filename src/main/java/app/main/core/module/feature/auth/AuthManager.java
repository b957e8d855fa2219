/*
 * Runs carrier one-click login on top of the JVerification SDK. It checks settings and environment
 * gates, initializes the SDK when needed, installs a custom authorization page, opens that page,
 * and routes the result code either to a login handler or to an analytics event. Control runs
 * initOrLogin, then handleInitResult on code 8000, then loginAuth, which calls buildAuthUi before
 * JVerificationInterface.loginAuth, then handleLoginResult, where code 6000 passes the result
 * string to startLoginHelper. The static callbacks reach the class through the shared instance,
 * and isLoginAllowed reads the static loginEnabled flag. Separately, initSdk wires the account SDK
 * builder with the static sdkConfig and loginAction plus new callback objects.
 */
package app.main.core.module.feature.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import app.modules.base.device.IdProvider;
import app.report.core.crash.event.ClickPayloadBuilder;
import app.core.stats.crash.event.PayloadBuilder;
import feature.host.main.app.setup.StringDecoder;
import feature.host.main.app.ui.ColorIds;
import app.main.core.module.feature.DrawableIds;
import app.main.core.module.feature.LabelIds;
import paysdk.core.lib.base.module.payment.SettingsStore;
import ixvilor.cst.ast.ast.cTstekk.dimens.DensityUtils;
import app.core.base.client.ui.settings.AppSettings;
import app.main.core.module.ui.theme.ThemeResolver;

import compat.core.content.ResourceUtil;

import ralveto.account.AccountManager;
import sdk.base.core.AppSdk;
import guard.core.base.util.EnvironmentChecks;
import accountkit.sdk.internal.core.record.RecordEntry;
import app.sdk.core.account.login.LoginAction;
import app.sdk.core.account.login.LoginHandler;
import sdk.login.core.api.callback.SessionConfig;
import ralveto.usraae.ast.ast.account.AccountHelper;
import sdk.account.net.web.UrlLauncher;
import skin.core.style.source.ThemeSource;

/**
 * 一键登录管理器。
 * - 负责初始化极光、配置极光UI、弹出授权页、处理取号结果、缓存与触发登录
 */
public final class AuthManager {

    /**
     * Shared instance; the static callbacks handleInitResult and handleLoginResult call loginAuth
     * and startLoginHelper through it.
     */
    public static final AuthManager instance = new AuthManager();
    /**
     * When true, isLoginAllowed returns true without reading SettingsStore; setLoginEnabled writes
     * it.
     */
    public static boolean loginEnabled = false;

    /**
     * 是否已开启登录，或保存的时间未到且状态为 1。
     */
    public boolean isLoginAllowed() {
        if (loginEnabled) return true;
        // Fallback rule: login is allowed only while the saved time is still ahead of the clock
        // and the stored state is 1. Example: a saved time 1000 ms from now with state 1 gives
        // true. A saved time equal to now or earlier gives false whatever the state.
        long confirmAt = SettingsStore.INSTANCE.getSavedTime();
        long current = System.currentTimeMillis();
        if (current >= confirmAt) return false;
        return SettingsStore.INSTANCE.getState() == 1;
    }

    /**
     * 设置是否直接允许登录。
     */
    public void setLoginEnabled(boolean enabled) {
        loginEnabled = enabled;
    }

    /**
     * 网络状态变化回调。
     */
    public void onConnectivityChanged(boolean isConnected) {
    }

    /**
     * 检查SIM卡就绪。
     */
    public boolean isSimReady() {
        try {
            // With no context, no lookup runs and the result is false. Exceptions and
            // AssertionErrors from the lookup are swallowed and also give false. Ready here means
            // AccountHelper returns a non-null account record.
            if (AppSdk.getContext() != null) {
                RecordEntry account = AccountHelper.queryAccount(AppSdk.getContext());
                return account != null;
            }
        } catch (Exception | AssertionError ignored) {
        }
        return false;
    }

    /**
     * Each guard returns silently. Nothing happens for a null activity, when AppSettings is not
     * login-ready, when EnvironmentChecks reports no SIM, or when SettingsStore's flag is set.
     */
    public void initOrLogin(Activity activity) {
        if (activity == null) return;
        if (!AppSettings.INSTANCE.isLoginReady()) return;
        if (EnvironmentChecks.isSimAbsent()) return;
        if (SettingsStore.INSTANCE.isFlagSet()) return;
        // If the SDK is not yet initialized, init runs with a callback and the page opens later
        // from handleInitResult. Otherwise the page opens at once.
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.init(AppSdk.getContext(), (code, result) -> handleInitResult(activity, code, result));
        } else {
            loginAuth(activity);
        }
    }

    /**
     * Only init code 8000 continues to loginAuth. Any other code sends one PayloadBuilder event
     * and stops, so the authorization page is never shown for it.
     */
    public static void handleInitResult(Activity activity, int code, String result) {
        if (8000 == code) {
            instance.loginAuth(activity);
        } else {
            PayloadBuilder payloadBuilder = new PayloadBuilder();
            payloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            payloadBuilder.build().send();
        }
    }

    /**
     * A nonzero deadline is tested directly, and zero falls back to SettingsStore's saved time.
     * Example: isPermanentOrSaved(0) with a saved time 4000 days ahead returns true.
     */
    public boolean isPermanentOrSaved(long deadline) {
        if (deadline != 0) {
            return isPermanent(deadline);
        }
        return isPermanent(SettingsStore.INSTANCE.getSavedTime());
    }

    // 期限距今超过 3650 天视为永久
    public boolean isPermanent(long deadline) {
        long current = System.currentTimeMillis();
        // 315360000000 ms is 3650 days × 86,400,000 ms, so only a deadline more than 3650 days
        // ahead counts. A past deadline gives a negative difference and false.
        return deadline - current > 315360000000L;
    }

    /**
     * UrlLauncher.start runs outside the try, so its exceptions reach the caller. Exceptions from
     * building AccountManager are swallowed, which leaves it unbuilt with no signal. Note the
     * pairing: sdkConfig goes to withCallback and loginAction goes to withSessionConfig.
     */
    public void initSdk() {
        UrlLauncher.start(AppSdk.getContext(), LabelIds.INSTANCE.getThirdLabel());
        try {
            AccountManager.AccountManagerBuilder builder = AccountManager.getBuilder(AppSdk.getContext());
            builder.withCallback(sdkConfig);
            builder.withSessionConfig(loginAction);
            builder.setDebug(true);
            builder.withUserInfo(new UiEventCallback());
            builder.withListener(new DefaultLoginHelper());
            builder.build();
        } catch (Exception ignored) {
        }
    }

    /**
     * Static configuration given to AccountManager in initSdk. getServerUrl and getPackageName
     * turn an AppSdk exception into null, while getAppKey calls getOrigin with no catch.
     */
    public static final SessionConfig sdkConfig = new SessionConfig() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public String getServerUrl() {
            try {
                return AppSdk.getSdkName();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String getChannel() {
            return null;
        }

        @Override
        public String getPackageName() {
            try {
                return AppSdk.getOrigin();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String getVersion() {
            // The version label sits between a prefix and a suffix, each returned by
            // StringDecoder.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + LabelIds.INSTANCE.getVersionLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        @Override
        public String getAppKey() {
            return AppSdk.getOrigin();
        }

        @Override
        public String getAppId() {
            return LabelIds.INSTANCE.getFourthLabel();
        }

        @Override
        public Bundle getExtras() {
            // A new Bundle is built on each call, so changes made by one caller are not seen by
            // the next.
            Bundle params = new Bundle();
            return params;
        }

        @Override
        public int[] getRequestCodes() {
            // A new array is built on each call, holding 9, 11 and 8 in that order.
            return new int[] {9, 11, 8};
        }
    };

    /**
     * Passed to the builder's withSessionConfig in initSdk.
     */
    public static final LoginAction loginAction = new LoginAction() {
        @SuppressLint("WrongConstant")
        @Override
        public void load(Context context, int number, String token) {
        }
    };

    /**
     * Builds the dialog-style authorization page config and installs it with
     * setCustomUIWithConfig. It must run before JVerificationInterface.loginAuth so the page uses
     * this config, and loginAuth keeps that order. It ends by sending an AltPayloadBuilder event.
     */
    public void buildAuthUi(Activity activity) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setDialogTheme(
                ThemeResolver.resolveTheme(AppSdk.getContext(), ThemeSource.current()),
                345,
                0,
                0,
                true
        );

        // 协议描述带书名号
        builder.setPrivacyWithBookTitleMark(true);

        // 正文左右两边边缘到屏幕边缘的距离
        builder.setPrivacyOffsetX(36);

        // 正文顶部距离标题下边缘距离
        builder.setPrivacyTopOffsetY(238);

        // 将协议文字居中显示
        builder.setPrivacyTextCenterGravity(true);

        // 正文字号
        builder.setPrivacyTextSize(11);

        //背景图片路径
        builder.setAuthBGImgPath(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 导航背景色
        builder.setNavColor(ResourceUtil.getColor(AppSdk.getContext(), ColorIds.navColor));

        // loading 图标
        ImageView iv_loading = new ImageView(activity);
        // The loading icon is centred in its parent and paired with rotateAnim in setLoadingView
        // below.
        iv_loading.setImageResource(DrawableIds.loadingIcon);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_loading.setLayoutParams(loadingParams);
        // 提示 toast
        CustomToast verifyHintLoadingToast = new CustomToast(AppSdk.getContext());
        // Hint toast handed to enableHintToast. It is short, centred, and uses a styled white-text
        // TextView as its whole view.
        verifyHintLoadingToast.setDuration(Toast.LENGTH_SHORT);

        TextView tv = new TextView(AppSdk.getContext());
        // toast 样式
        tv.setBackgroundResource(DrawableIds.toastBackground);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(15);
        tv.setPadding(30, 20, 30, 20);
        // toast 文字
        tv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        verifyHintLoadingToast.setView(tv);
        verifyHintLoadingToast.setGravity(Gravity.CENTER, 0, 0);

        // loading 图标旋转动画
        RotateAnimation rotateAnim = new RotateAnimation(0f, 360f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
        // Animation.RESTART has the same value (1) as RELATIVE_TO_SELF, so the 0.5 pivots rotate
        // the icon about its own centre. A repeat count of -1 is Animation.INFINITE, so the icon
        // turns once every 1000 ms with no end.
        rotateAnim.setRepeatCount(-1);
        rotateAnim.setDuration(1000);

        // 设置授权页面 loading 样式
        builder.setLoadingView(iv_loading, rotateAnim)
                .setLogoHidden(true)
                .setNumberColor(0xffcdcfbd)
                .setNumberTextBold(true)
                .setNumberSize(28)
                .setNumFieldOffsetY(37)
                .setSloganTextColor(0xffc2c2c2)
                .setSloganTextSize(14)
                .setSloganOffsetY(190)
                .setLogBtnImgPath(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLogBtnHeight(50)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnOffsetY(121)
                .setPrivacyCheckboxSize(26)
                .setCheckedImgPath(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setUncheckedImgPath(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .enableHintToast(true, verifyHintLoadingToast)
                .setPrivacyText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setAppPrivacyOne(StringDecoder.decode(new byte[]{}, new byte[]{}), IdProvider.LOCATOR.get().getAppKey(AppSdk.getContext()))
                .setAppPrivacyTwo(StringDecoder.decode(new byte[]{}, new byte[]{}), IdProvider.LOCATOR.get().getChannel(AppSdk.getContext()))
                .setAppPrivacyColor(ResourceUtil.getColor(AppSdk.getContext(), ColorIds.privacyColor), ResourceUtil.getColor(AppSdk.getContext(), ColorIds.privacyColorAlt));

        // Close image pinned to the top-right corner, 10 dp from the right and top edges.
        // addCustomView is passed true so the SDK closes the page on click, and the click also
        // runs onCustomViewClicked.
        ImageView iv_cancel = new ImageView(activity);
        RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 右上角关闭图片距离屏幕右和上的距离
        rl_params.setMargins(0, DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), 0);
        // 居于右上角显示
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        iv_cancel.setLayoutParams(rl_params);

        iv_cancel.setImageResource(DrawableIds.closeIcon);
        builder.addCustomView(iv_cancel, true, AuthManager::onCustomViewClicked);

        /***********构建自定义授权 view UI end ******************/

        JVerifyUIConfig config = builder.build();
        // The same config is passed for both the portrait and the landscape slot.
        JVerificationInterface.setCustomUIWithConfig(config, config);

        app.report.core.crash.event.AltPayloadBuilder altPayloadBuilder = new app.report.core.crash.event.AltPayloadBuilder();
        altPayloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        altPayloadBuilder.build().send();
    }

    /**
     * Reached for login code 6000. The SDK's result string is put into a Bundle under a fixed key
     * and passed to a LoginHandler created with argument 8, with LoginCallback receiving the
     * outcome. Any Throwable, including one from sending the event, is swallowed.
     */
    public void startLoginHelper(Activity activity, String msg) {
        try {
            PayloadBuilder payloadBuilder = new PayloadBuilder();
            payloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            payloadBuilder.build().send();
            LoginHandler loginHandler = LoginHandler.LoginHandlerFactory.createFor(activity, 8);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            loginHandler.login(bundle, new LoginCallback());
        } catch (Throwable e) {
        }
    }

    /**
     * 开始授权页。
     */
    public void loginAuth(Activity activity) {
        // A start event is sent before the UI is built. The page opens only after buildAuthUi has
        // installed its config.
        PayloadBuilder payloadBuilder = new PayloadBuilder();
        payloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        payloadBuilder.build().send();
        // 初始化ui界面
        buildAuthUi(activity);
        // 拉起授权页
        JVerificationInterface.loginAuth(AppSdk.getContext(), true, (code, result, operator) -> handleLoginResult(activity, code, result, operator), new AuthPageListener());
    }

    /**
     * Code 6000 forwards the result string to startLoginHelper and returns with no event. Codes
     * 2016 and 6002 each send an event with an action and an extra. Any other code, for example
     * 6001, sends an action-only event.
     */
    public static void handleLoginResult(Activity activity, int code, String result, String operator) {
        PayloadBuilder primaryPayloadBuilder;
        switch (code) {
            case 2016: {
                primaryPayloadBuilder = new PayloadBuilder();
                primaryPayloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                primaryPayloadBuilder.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case 6002: {
                primaryPayloadBuilder = new PayloadBuilder();
                primaryPayloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                primaryPayloadBuilder.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case 6000: {
                instance.startLoginHelper(activity, result);
                return;
            }
            default: {
                primaryPayloadBuilder = new PayloadBuilder();
                primaryPayloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Every case except 6000 reaches this line, and each of them has assigned the builder.
        primaryPayloadBuilder.build().send();
    }

    /**
     * Click handler for the close image; it sends one ClickPayloadBuilder event.
     */
    public static void onCustomViewClicked(Context ctx, View view) {
        ClickPayloadBuilder clickPayloadBuilder = new ClickPayloadBuilder();
        clickPayloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clickPayloadBuilder.build().send();
    }

    /**
     * Returns the stored account's name. When no account exists, it first calls resetAccount with
     * null and then returns null. A null context or any exception also returns null.
     */
    public String getCachedNumber() {
        if (AppSdk.getContext() == null) return null;
        try {
            RecordEntry account = AccountHelper.queryAccount(AppSdk.getContext());
            if (account == null) {
                AccountHelper.resetAccount(AppSdk.getContext(), null);
                return null;
            } else {
                return account.name;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
