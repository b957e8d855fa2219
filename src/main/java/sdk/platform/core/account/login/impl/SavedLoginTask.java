/*
 * Logs in by phone using a user id taken from a Bundle. login reads the id, passes it to
 * LoginClient.requestLoginByPhone with a decoded token, and relays progress to the caller's
 * LoginListener. performLogin has an empty body, so this handler acts only through login.
 */
package sdk.platform.core.account.login.impl;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import app.sdk.core.account.login.BaseLoginHandler;
import app.sdk.core.account.login.ContextSource;
import app.sdk.core.account.login.LoginListener;
import accountkit.sdk.internal.core.record.RecordEntry;
import sdk.account.base.net.request.RequestListener;

public class SavedLoginTask extends BaseLoginHandler {

    public SavedLoginTask(ContextSource contextSource, int loginMode) {
        super(contextSource, loginMode);
    }

    @Override
    public void performLogin(LoginListener listener) {

    }

    @Override
    public void login(Bundle bundle, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // Without a bundle only onPrePrepare and onPrepareFinish are sent, and no request is made.
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }

        } else {

            final String userId = bundle.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            LoginClient client = new LoginClient(contextSource.getContext());
            final RequestListener<RecordEntry> callback = new RequestListener<RecordEntry>() {
                @Override
                public void onError(int statusCode, String errorMessage) {
                    if (listener != null) {
                        listener.onLoginFailed(-1, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.onPreLogin(loginType);
                    }
                }

                @Override
                public void onSuccess(RecordEntry recordEntry) {
                    // Stores the record before the listener's onSuccess runs.
                    recordEntry.insert2(contextSource.getContext(), recordEntry);
                    if (listener != null) {
                        listener.onSuccess(recordEntry);
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            // An empty id fails inside requestLoginByPhone without a request; an empty token there
            // would be swapped for its own default.
            client.requestLoginByPhone(userId, StringDecoder.decode(new byte[] {}, new byte[] {}), callback);

        }
    }

}
