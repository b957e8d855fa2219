/*
 * Runs a registration-style login from values carried in a Bundle. login reads a name from the
 * bundle, hands it to LoginClient.requestRegister, and relays the request's progress to the
 * caller's LoginListener. The listener sees onPrePrepare first, then either onPrepareFinish alone
 * when there is no bundle, or onPreLogin followed by onSuccess or onLoginFailed from the request
 * callbacks. performLogin has an empty body, so this handler acts only through login.
 */
package sdk.platform.core.account.login.impl;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import app.sdk.core.account.login.BaseLoginHandler;
import app.sdk.core.account.login.ContextSource;
import app.sdk.core.account.login.LoginListener;
import accountkit.sdk.internal.core.record.RecordEntry;
import sdk.account.base.net.request.RequestListener;

public class BundleLoginTask extends BaseLoginHandler {

    public BundleLoginTask(ContextSource contextSource, int loginMode) {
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

        // A null bundle ends the flow after onPrepareFinish; no request is made and no success or
        // failure callback follows.
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }

        } else {

            String name = bundle.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            LoginClient client = new LoginClient(contextSource.getContext());
            final RequestListener<RecordEntry> requestListener = new RequestListener<RecordEntry>() {
                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.onPreLogin(loginType);
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(RecordEntry recordEntry) {
                    // The record is stored through insert2 before the listener's onSuccess runs.
                    recordEntry.insert2(contextSource.getContext(), recordEntry);
                    if (listener != null) {
                        listener.onSuccess(recordEntry);
                    }
                }

                @Override
                public void onError(int statusCode, String message) {
                    if (listener != null) {
                        // The server status code is dropped, so every failure reaches the listener
                        // as -101 with the server's message.
                        listener.onLoginFailed(-101, message);
                    }
                }
            };
            // An empty name makes requestRegister call onError with -4113 at once, which reaches
            // the caller as -101.
            client.requestRegister(name, StringDecoder.decode(new byte[] {}, new byte[] {}), requestListener);
        }
    }
}
