/*
 * Runs a credential login in one of two ways, choosing from the Bundle that login() saves in
 * extras before deferring to the base class. performLogin reads extras. A non-empty first string
 * sends the request through loginByKey. Otherwise a non-empty ticket string sends it through
 * loginWithFlag. With neither, or with no extras, the listener only gets onPrepareFinish. Both
 * paths build a LoginClient from the context source and pass the request callbacks on to the
 * LoginListener, with onPrepareFinish called before onSuccess or onLoginFailed. The static
 * accessors let the anonymous listeners read loginType and contextSource through the outer
 * instance.
 */
package sdk.platform.core.account.login.impl;

import android.os.Bundle;
import android.text.TextUtils;
import feature.host.main.app.setup.StringDecoder;
import accountkit.sdk.internal.core.record.RecordEntry;
import app.sdk.core.account.login.BaseLoginHandler;
import app.sdk.core.account.login.ContextSource;
import app.sdk.core.account.login.LoginListener;
import ralveto.usraae.ast.ast.util.AnalyticsLogger;
import sdk.account.base.net.request.RequestListener;

public class CredentialLogin extends BaseLoginHandler{

    /**
     * Set by the loginByKey success callback or by setResult, and stays null after a loginWithFlag
     * success.
     */
    public RecordEntry result;
    /**
     * Holds the Bundle last passed to login(). performLogin returns early while it is null.
     */
    public Bundle extras;

    public CredentialLogin(ContextSource contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    /**
     * Despite the name, returns loginType, the same value that getLoginType and getRetryCode
     * return.
     */
    public static int getRequestCode(CredentialLogin login) {
        return login.loginType;
    }

    public static int getLoginType(CredentialLogin login) {
        return login.loginType;
    }

    /**
     * Assigns the entry and returns it, so the assignment can be used as an expression.
     */
    public static RecordEntry setResult(CredentialLogin login, RecordEntry result) {
        login.result = result;
        return result;
    }

    public static int getRetryCode(CredentialLogin login) {
        return login.loginType;
    }

    public static ContextSource getOwner(CredentialLogin login) {
        return login.contextSource;
    }

    @Override
    public void performLogin(LoginListener listener) {
        // onPrePrepare is sent before any check, so every run opens the preparation phase, even
        // one that ends right after without a request.
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // With no extras there is nothing to read, and onPrepareFinish still closes the phase that
        // onPrePrepare opened.
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        String token = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String pass = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The token wins, so a bundle holding both a token and a ticket goes to loginByKey and the
        // ticket is never read. TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(token)) {
            loginByKey(token,pass, listener);
        }else{
            String ticket = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bundle.getBoolean returns false when the key is absent, so reusePass defaults to
            // false.
            boolean reusePass = extras.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(ticket)) {
                loginWithFlag(ticket,reusePass, listener);
            } else if (listener != null) {
                listener.onPrepareFinish();
            }
        }

    }

    @Override
    public void login(Bundle args, LoginListener listener) {
        // Saved before super.login so that performLogin, if reached through it, sees these args.
        extras = args;
        super.login(args, listener);
    }

   

    /**
     * Logs an analytics event, then asks LoginClient to log in by key. The username parameter
     * receives the value that performLogin read as pass.
     */
    public final void loginByKey(String key,String username, final LoginListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnalyticsLogger.INSTANCE.logEvent(bundle);
        final LoginClient loginClient = new LoginClient(contextSource.getContext());
        RequestListener<RecordEntry> recordListener = new RequestListener<RecordEntry>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    // Reads loginType through the static accessor on the outer instance.
                    listener.onPreLogin(getLoginType(CredentialLogin.this));
                }
            }

            @Override
            public void onSuccess(RecordEntry response) {

                Bundle bundle = new Bundle();
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The success event is logged before result and the listener are touched, so it is
                // recorded even when listener is null.
                AnalyticsLogger.INSTANCE.logEvent(bundle);

                // Keeps the response so callers can read it from result once the login succeeds.
                result = response;
                if (listener != null) {
                    // onPrepareFinish comes before onSuccess, closing the phase that performLogin
                    // opened.
                    listener.onPrepareFinish();
                    listener.onSuccess(response);
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

                Bundle bundle = new Bundle();
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure event is sent whether or not a listener is attached.
                AnalyticsLogger.INSTANCE.logEvent(bundle);

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, errorMessage);
                }
            }

            // Nothing is done here, since onSuccess and onError already report to the listener.
            @Override
            public void onFinish() {

            }
        };
        // Sends the key with loginType, a decoded constant string and the username argument.
        loginClient.requestLoginByKey(key, loginType, StringDecoder.decode(new byte[]{}, new byte[]{}), username, recordListener);
    }
    
    public final void loginWithFlag(String ticket, boolean reusePass, final LoginListener listener) {
        
        // Sends a status event tagged with loginType before the request starts.
        AnalyticsLogger.INSTANCE.sendStatusEvent(loginType);

        final LoginClient loginClient = new LoginClient(contextSource.getContext());
        RequestListener<RecordEntry> recordListener = new RequestListener<RecordEntry>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(getRequestCode(CredentialLogin.this));
                }
            }

            @Override
            public void onSuccess(RecordEntry response) {

                // When reusePass is false, the response stores itself through insert2 with the
                // owner's context. When it is true, nothing is stored here.
                if (!reusePass) {
                    response.insert2(getOwner(CredentialLogin.this).getContext(), response);
                }

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The failure event carries getRetryCode, which is loginType, along with the
                // server's code and message.
                AnalyticsLogger.INSTANCE.sendFailedEvent(getRetryCode(CredentialLogin.this),errorCode,errorMessage);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // reusePass goes to the server as well as deciding the local insert2 on success.
        loginClient.requestLoginWithFlag(ticket, reusePass, loginType, StringDecoder.decode(new byte[]{}, new byte[]{}), recordListener);
    }

}
