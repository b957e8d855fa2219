/*
 * Logs in with a session id taken from the Bundle given to login(). That method runs the whole
 * flow itself rather than calling super.login, so performLogin does nothing. It sends a status
 * event and requests the session through LoginClient. On success it stores the response through
 * insert2, and it reports to the listener with onPrepareFinish before onSuccess or onLoginFailed.
 */
package sdk.platform.core.account.login.impl;

import android.os.Bundle;
import feature.host.main.app.setup.StringDecoder;
import accountkit.sdk.internal.core.record.RecordEntry;
import app.sdk.core.account.login.BaseLoginHandler;
import app.sdk.core.account.login.ContextSource;
import app.sdk.core.account.login.LoginListener;
import ralveto.usraae.ast.ast.util.AnalyticsLogger;
import sdk.account.base.net.request.RequestListener;

public class SessionLogin extends BaseLoginHandler{



    public SessionLogin(ContextSource contextSource, int requestCode) {
        super(contextSource, requestCode);
    }

    public static int getRequestCode(SessionLogin login) {
        return login.loginType;
    }

    public static int getLoginType(SessionLogin login) {
        return login.loginType;
    }

    public static ContextSource getParent(SessionLogin login) {
        return login.contextSource;
    }

    /**
     * Has no body, since the flow lives in login().
     */
    @Override
    public void performLogin(LoginListener listener) {

    }

    @Override
    public void login(Bundle args, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }

        // null args close preparation at once, with no event and no request.
        if (args == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        
        AnalyticsLogger.INSTANCE.sendStatusEvent(loginType);

        // A missing key yields null, which is passed to requestSession unchanged.
        String sessionId =  args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final LoginClient loginClient = new LoginClient(contextSource.getContext());
        // The request type is the literal 9 rather than loginType.
        loginClient.requestSession(sessionId, 9, new RequestListener<RecordEntry>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(getLoginType(SessionLogin.this));
                }
            }

            @Override
            public void onSuccess(RecordEntry response) {
                // insert2 runs on every success here, with no condition.
                response.insert2(getParent(SessionLogin.this).getContext(), response);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // getRequestCode returns loginType, so the failure event is tagged with loginType
                // rather than the 9 sent in the request.
                AnalyticsLogger.INSTANCE.sendFailedEvent(getRequestCode(SessionLogin.this),errorCode,errorMessage);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
