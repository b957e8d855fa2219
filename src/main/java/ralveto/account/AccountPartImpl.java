/*
 * Adapts the app's account helpers to the AccountPartApi interface that AccountApiHolder
 * publishes. Session data is fetched from AccountHelper with the stored context on every call,
 * while locale, app ID and translucency come from AccountManager's shared builder. Two nested
 * adapters wrap a session record as an Account and forward login events to a RegisterCallback.
 */
package ralveto.account;

import android.content.Context;
import android.content.res.Resources;

import ralveto.usraae.ast.ast.account.AccountHelper;
import app.sdk.core.account.login.LoginListener;
import accountkit.sdk.internal.core.record.RecordEntry;
import app.account.sdk.impl.util.LocaleUpdater;
import app.account.sdk.impl.util.RequestSigner;

import org.n.account.core.exception.AuthFailureError;
import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;
import org.n.account.parts.api.RegisterCallback;

public class AccountPartImpl implements AccountPartApi {

    public final Context context;

    public AccountPartImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean checkLocaleAndUpdate(Resources resources) {
        // Passes the builder's locale, which is null when no locale was set.
        return LocaleUpdater.updateLocale(resources, AccountManager.getLocale());
    }

    @Override
    public String composeCookieWithSession(String url) throws AuthFailure {
        // Re-queries the account on each call, so the cookie reflects the session stored at call
        // time.
        RecordEntry session = AccountHelper.queryAccount(context);
        try {
            return RequestSigner.signRequest(context, session, url);
        } catch (AuthFailureError e) {
            // The library's AuthFailureError is wrapped so callers only see the API's AuthFailure.
            throw new AuthFailure(e);
        }
    }

    @Override
    public String getAppId() {
        // Requires a LoginConfig set through withCallback; otherwise getCallback returns null and
        // this call dereferences it.
        return AccountManager.getCallback().getAppId();
    }

    @Override
    public Account getCurrentAccount() {
        RecordEntry session = AccountHelper.queryAccount(context);
        // Always returns an AccountImpl, even with no stored session; its getters then return
        // null.
        return new AccountImpl(session);
    }

    @Override
    public boolean isLogined() {
        return AccountHelper.isLoggedIn(context);
    }

    @Override
    public void registerGuest(RegisterCallback callback) {
        AccountHelper.registerGuest(context, new LoginCallbackAdapter(callback));
    }

    @Override
    public boolean windowIsTranslucent() {
        return AccountManager.isTranslucent();
    }

    public static class AccountImpl implements Account {
        public final RecordEntry session;

        public AccountImpl(RecordEntry session) {
            this.session = session;
        }

        @Override
        public String getNickname() {
            return session == null ? null : session.nickname;
        }

        @Override
        public String getSupaNo() {
            return session == null ? null : session.name;
        }
    }

    public static class LoginCallbackAdapter implements LoginListener {
        public final RegisterCallback callback;

        public LoginCallbackAdapter(RegisterCallback callback) {
            this.callback = callback;
        }

        /**
         * The remaining events pass through to the RegisterCallback with the same arguments.
         */
        @Override
        public void onPreLogin(int type) {
            callback.onPreLogin(type);
        }

        @Override
        public void onPrepareFinish() {
            callback.onPrepareFinish();
        }

        @Override
        public void onPrePrepare(int type) {
            callback.onPrePrepare(type);
        }

        @Override
        public void onSuccess(RecordEntry entry) {
            // A null entry reaches the callback as null rather than as an AccountImpl with an
            // empty session.
            callback.onLoginSuccess(entry == null ? null : new AccountImpl(entry));
        }

        @Override
        public void onLoginFailed(int code, String msg) {
            callback.onLoginFailed(code, msg);
        }
    }
}
