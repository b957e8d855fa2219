/*
 * Performs a username-and-password login. login() keeps the Bundle in extras, and performLogin
 * reads two strings from it and sends them through LoginClient.requestLoginAuto. On success the
 * response is kept in result and stored through insert2 only when AccountManager reports a
 * logged-in state. The listener then gets onPrepareFinish and onSuccess. A failure also closes
 * preparation before onLoginFailed, except for one combination of request code and error.
 */
package sdk.platform.core.account.login.impl;

import android.os.Bundle;
import feature.host.main.app.setup.StringDecoder;
import ralveto.account.AccountManager;
import accountkit.sdk.internal.core.record.RecordEntry;
import app.sdk.core.account.login.BaseLoginHandler;
import app.sdk.core.account.login.ContextSource;
import app.sdk.core.account.login.LoginListener;
import sdk.account.base.net.request.RequestListener;

public class LoginTask extends BaseLoginHandler{

    /**
     * Set in the success callback and null until a request succeeds.
     */
    public RecordEntry result;
    public Bundle extras;

    public LoginTask(ContextSource contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    public static ContextSource getParent(LoginTask task) {
        return task.contextSource;
    }

    public static int getLoginType(LoginTask task) {
        return task.loginType;
    }

    public static RecordEntry setResult(LoginTask task, RecordEntry result) {
        task.result = result;
        return result;
    }

    public static int getRequestCode(LoginTask task) {
        return task.loginType;
    }

    @Override
    public void login(Bundle args, LoginListener listener) {
        extras = args;
        super.login(args, listener);
    }

    @Override
    public void performLogin(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // No extras means no request, so the listener sees only onPrePrepare and then
        // onPrepareFinish.
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }

        // A missing key yields null here, and that null goes to the request without a check.
        String username = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String password = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        RequestListener<RecordEntry> recordListener = new RequestListener<RecordEntry>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(RecordEntry response) {
                result = response;
                // The login state is checked when the response arrives, not before the request is
                // sent.
                if (AccountManager.getInstance().isLoggedIn()) {
                    response.insert2(getParent(LoginTask.this).getContext(), response);
                }

                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onSuccess(response);
                }
                
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (listener != null) {
                    // request code 7 failing with 40004 leaves the preparation open
                    if (getRequestCode(LoginTask.this) != 7 || errorCode != 40004) {
                        listener.onPrepareFinish();
                    }

                    // onLoginFailed is delivered even in the case where onPrepareFinish was
                    // skipped.
                    listener.onLoginFailed(errorCode, errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        final LoginClient loginClient = new LoginClient(contextSource.getContext());
        // The decoded constant goes between loginType and password in the argument list.
        loginClient.requestLoginAuto(username, loginType, StringDecoder.decode(new byte[]{}, new byte[]{}), password, recordListener);
    }

}
