package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.policy.ui.res.ColorIds;
import app.policy.ui.res.DrawableIds;
import app.policy.ui.res.StringIds;
import app.policy.ui.res.databinding.PolicyBinding;
import app.modules.base.device.DeviceInfoService;
import app.policy.ui.service.PolicyPageProvider;

import app.ui.base.BaseBindingActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.tools.common.util.AppInfoUtil;
import base.ui.core.fragment.util.DisplayUtil;
import lib.tools.common.util.ViewClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import support.core.content.ResourceUtil;

public final class PolicyActivity extends BaseBindingActivity<PolicyBinding> {
    public static final Launcher Companion = new Launcher(null);

    @Override
    public PolicyBinding createBinding(LayoutInflater layoutInflater) {
        PolicyBinding inflate = PolicyBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public void initView(PolicyBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        QMUIQQFaceView titleView = topBar.setTitle(AppInfoUtil.getAppName());
        titleView.setTextColor(ResourceUtil.getColor(this, ColorIds.title));
        titleView.setTextSize(DisplayUtil.dp(19.0F));
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(DrawableIds.back);
        backButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                PolicyActivity.this.finish();
            }
        });
        binding.icon.setImageDrawable(AppInfoUtil.getAppIcon());
        binding.title.setText(AppInfoUtil.getAppName());
        binding.imeiView.setText(DeviceInfoService.LOCATOR.get().getImei(this));
        SpanUtils spans = SpanUtils.with(binding.description);
        spans.append(getString(StringIds.terms));
        spans.setClickSpan(ResourceUtil.getColor(this, ColorIds.link), false, view -> onTermsClicked(this, view));
        spans.setFontSize(13, true);
        spans.append(" " + getString(StringIds.separator) + " ");
        spans.setForegroundColor(ResourceUtil.getColor(this, ColorIds.link));
        spans.setFontSize(13, true);
        spans.append(getString(StringIds.privacy));
        spans.setClickSpan(ResourceUtil.getColor(this, ColorIds.link), false, view -> onPrivacyClicked(this, view));
        spans.setFontSize(13, true);
        spans.create();
        binding.footer.setText(getString(StringIds.versionFormat, DeviceInfoService.LOCATOR.get().getVersionName(this)));
    }

    public static final void onTermsClicked(PolicyActivity activity, View view) {
        WebViewActivity.LAUNCHER.launch(activity, PolicyPageProvider.Locator.get().getTermsUrl(activity));
    }

    public static final void start(Context context) {
        Companion.launch(context);
    }

    public static final void onPrivacyClicked(PolicyActivity activity, View view) {
        WebViewActivity.LAUNCHER.launch(activity, PolicyPageProvider.Locator.get().getPrivacyUrl(activity));
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            Intent intent = new Intent(context, PolicyActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }
}
