/*
 * Login handler for type 14 that reads an account string from the params Bundle. It calls
 * LoginClient.requestLoginWithSession with that account and a second string from StringDecoder.
 * Request callbacks are relayed to LoginListener in order: onPrePrepare before anything else,
 * onPreLogin when the request starts, then onPrepareFinish with either onSuccess or onLoginFailed.
 * A successful record goes through insert2 with the handler's context before the listener is told.
 */
package sdk.platform.core.account.login.impl;

import android.os.Bundle;

import app.sdk.core.account.login.BaseLoginHandler;
import app.sdk.core.account.login.ContextSource;
import app.sdk.core.account.login.LoginListener;
import accountkit.sdk.internal.core.record.RecordEntry;
import sdk.account.base.net.request.RequestListener;

import feature.host.main.app.setup.StringDecoder;

public class TokenLoginHandler extends BaseLoginHandler {
    public TokenLoginHandler(ContextSource context, int loginType) {
        super(context, loginType);
    }

    @Override // app.sdk.core.account.login.BaseLoginHandler
    public void performLogin(final LoginListener listener) {
    }

    @Override // app.sdk.core.account.login.BaseLoginHandler
    public void login(Bundle params, final LoginListener listener) {
        if (listener != null) {
            // Sent before the params check, so every path below ends with onPrepareFinish to close
            // this call.
            listener.onPrePrepare(this.loginType);
        }
        // Without params, no request is made and no failure is reported; only onPrepareFinish
        // closes the attempt.
        if (params == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String account = params.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Unlike the password handler, this request carries no numeric login type, only the
        // account and a second string.
        new LoginClient(this.contextSource.getContext()).requestLoginWithSession(account,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new RequestListener<RecordEntry>() {
                    @Override // sdk.account.base.net.request.RequestListener
                    public void onError(int code, String str) {
                        if (listener != null) {
                            listener.onPrepareFinish();
                            // Every request error is reported as -101, so the listener only sees
                            // the message from onError, not its code.
                            listener.onLoginFailed(-101, str);
                        }
                    }

                    @Override // sdk.account.base.net.request.RequestListener
                    public void onSuccess(RecordEntry recordEntry) {
                        // The record goes to insert2 whether or not a listener exists, and always
                        // before onPrepareFinish and onSuccess.
                        recordEntry.insert2(TokenLoginHandler.this.contextSource.getContext(), recordEntry);
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onSuccess(recordEntry);
                        }
                    }

                    @Override // sdk.account.base.net.request.RequestListener
                    public void onStart() {
                        if (listener != null) {
                            listener.onPreLogin(TokenLoginHandler.this.loginType);
                        }
                    }

                    @Override // sdk.account.base.net.request.RequestListener
                    public void onFinish() {
                    }
                });
    }
}
