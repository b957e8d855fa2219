/*
 * Holds the account module's process-wide configuration in one lazily created
 * AccountManagerBuilder and starts the module from it. Callers configure the shared builder
 * through its chained setters. build or start then requires that builder to exist, registers an
 * AccountPartImpl with AccountApiHolder, optionally runs two reflective setup calls, and logs a
 * startup analytics event. When the feature is enabled and the user is eligible, it also prepares
 * a login handler. The static getters read the shared builder, creating one with a null context if
 * none exists yet.
 */
package ralveto.account;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import app.sdk.core.account.login.LoginConfig;
import app.sdk.core.account.login.LoginAction;
import app.sdk.core.account.login.LoginHandler;
import app.sdk.core.account.login.LoginHelper;
import app.account.sdk.impl.login.ResultCallback;
import app.account.sdk.impl.util.AccountUtils;
import ralveto.usraae.ast.ast.util.AnalyticsLogger;
import ralveto.usraae.ast.ast.util.ConfigManager;
import ralveto.usraae.ast.ast.util.ReflectInvoker;
import app.account.sdk.registry.AccountApiHolder;
import sdk.base.core.AppSdk;
import feature.host.main.app.setup.StringDecoder;

public class AccountManager {

    public static AccountManagerBuilder instance;

    /**
     * If this runs before getBuilder, the shared builder has no context for the rest of the
     * process, because getBuilder then returns the existing instance.
     */
    public static synchronized AccountManagerBuilder builder() {
        if (instance == null) {
            instance = new AccountManagerBuilder(null);
        }
        return instance;
    }

    public static AccountManagerBuilder getBuilder(Context context) {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManagerBuilder(context);
                }
            }
        }
        return instance;
    }

    public static ResultCallback getUserInfo() {
        return builder().userInfo;
    }

    public static LoginConfig getCallback() {
        return builder().callback;
    }

    public static Context getContext() {
        // An Application context is returned as is; any other context is converted through
        // getApplicationContext before being handed out.
        if (builder().context == null) {
            return null;
        } else if (builder().context instanceof Application) {
            return builder().context;
        } else {
            return builder().context.getApplicationContext();
        }
    }

    public static Locale getLocale() {
        return builder().locale;
    }

    public static boolean isTranslucent() {
        return builder().translucent;
    }

    public static void start() throws Exception {
        // Only checks that a builder exists; the API registration below uses the AppSdk context,
        // while the remaining steps use the builder's context.
        if (instance == null) {
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Registration comes first, so a second start call throws an AssertionError here before
        // any other work.
        AccountApiHolder.registerApi(new AccountPartImpl(AppSdk.getContext()));
        boolean hasErrorCode;
        try {
            // A failing error-code check counts as absent rather than aborting start.
            hasErrorCode = AccountUtils.containsErrorCode(3);
        } catch (Exception e) {
            hasErrorCode = false;
        }
        if (hasErrorCode) {
            // the second call only runs when the first one succeeded
            try {
                // Failures of either reflective call are ignored, and start continues to the
                // analytics event.
                ReflectInvoker.invokeStaticWithTypes(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new Class[]{Context.class},
                        getContext());
                ReflectInvoker.invokeStaticInferred(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getContext may be null here when the shared builder was created without a context.
        String identifier = ConfigManager.getInstance(getContext()).getIdentifier();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), identifier);
        AnalyticsLogger.INSTANCE.logEvent(bundle);
        // Login preparation is skipped when the feature is off or the account is not eligible.
        if (AppSdk.isFeatureEnabled() && AccountUtils.isEligible(getContext())) {
            LoginHandler.LoginHandlerFactory.createFor(getContext(), 11).prepare(null);
        }
    }

    public static boolean isEnabled() {
        return true;
    }

    public static LoginAction getSessionState() {
        return builder().sessionConfig;
    }

    public static AccountManagerBuilder getInstance() {
        return builder();
    }

    public static int getVersion() {
        return 1;
    }

    /**
     * Mutable configuration holder whose setters return this for chaining; its public fields are
     * read directly by AccountManager's static getters.
     */
    public static class AccountManagerBuilder {
        public Context context;
        public ResultCallback userInfo;
        public LoginConfig callback;
        public boolean translucent = false;
        public LoginAction sessionConfig;
        public Locale locale = null;

        public AccountManagerBuilder(Context context) {
            this.context = context;
        }

        public AccountManagerBuilder withListener(LoginHelper listener) {
            return this;
        }

        public AccountManagerBuilder withUserInfo(ResultCallback info) {
            this.userInfo = info;
            return this;
        }

        public AccountManagerBuilder withCallback(LoginConfig callback) {
            this.callback = callback;
            return this;
        }

        public boolean debug = false;

        public AccountManagerBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public boolean isSandbox() {
            return debug;
        }

        public boolean isLoggedIn() {
            // Returns false without a context instead of querying AccountHelper.
            return context != null && ralveto.usraae.ast.ast.account.AccountHelper.isLoggedIn(context);
        }

        public AccountManagerBuilder setTranslucent(boolean translucent) {
            return this;
        }

        public AccountManagerBuilder withSessionConfig(LoginAction action) {
            this.sessionConfig = action;
            return this;
        }

        /**
         * start checks only the shared AccountManager.instance, so a builder created directly with
         * new is never consulted by it.
         */
        public void build() throws Exception {
            AccountManager.start();
        }
    }
}
