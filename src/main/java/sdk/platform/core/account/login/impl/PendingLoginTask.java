/*
 * Merges concurrent login requests into one token login. Each performLogin caller's listener joins
 * a shared queue; only a caller that finds no request running starts
 * LoginClient.requestLoginByToken, and the result is passed to every queued listener. isRunning
 * and pendingListeners are static, so the queue and flag are shared by all instances.
 * takePendingListeners drains the queue and clears the running flag under one lock, letting the
 * next performLogin start a fresh request.
 */
package sdk.platform.core.account.login.impl;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import feature.host.main.app.setup.StringDecoder;
import app.sdk.core.account.login.BaseLoginHandler;
import app.sdk.core.account.login.ContextSource;
import app.sdk.core.account.login.LoginListener;
import accountkit.sdk.internal.core.record.RecordEntry;
import ralveto.usraae.ast.ast.util.AnalyticsLogger;
import sdk.account.base.net.request.RequestListener;

public class PendingLoginTask extends BaseLoginHandler {

    public static AtomicBoolean isRunning = new AtomicBoolean(false);
    public static List<LoginListener> pendingListeners = new ArrayList<>();

    public PendingLoginTask(ContextSource contextSource, int loginMode) {
        super(contextSource, loginMode);
    }

    /**
     * Returns null rather than an empty array when nothing is queued, so callers must check for
     * null. The flag is cleared inside the same lock as the drain.
     */
    public final Object[] takePendingListeners() {
        synchronized (pendingListeners) {
            Object[] clone = null;
            if (pendingListeners.size() > 0) {
                clone = pendingListeners.toArray();
            }
            pendingListeners.clear();
            isRunning.set(false);
            return clone;
        }
    }

    @Override
    public void login(Bundle bundle, LoginListener listener) {
        super.login(bundle, listener);
    }

    @Override
    public void performLogin(final LoginListener listener) {
        // The listener is queued before the running check, so a caller that arrives mid-request
        // still gets the result. For example, if A starts the request and B and C arrive before it
        // ends, the result goes to A, B and C in that order.
        if (listener != null) {
            synchronized (pendingListeners) {
                pendingListeners.add(listener);
            }
        }

        // Only the first caller starts a request; later listeners are queued and notified with its result.
        if (isRunning.get()) {
            return;
        }

        isRunning.set(true);

        // Only the starting caller gets these two callbacks now; every queued listener, this one
        // included, gets onPrepareFinish again when the result arrives.
        if (listener != null) {
            listener.onPrePrepare(loginType);
            listener.onPrepareFinish();
        }
        AnalyticsLogger.sendStatusEvent(loginType);
        LoginClient client = new LoginClient(contextSource.getContext());
        final RequestListener<RecordEntry> requestListener = new RequestListener<RecordEntry>() {
            @Override
            public void onStart() {
                // onPreLogin reaches only the starting caller's listener, not the queued ones.
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(RecordEntry recordEntry2) {
                // The record is stored before any queued listener hears of success.
                recordEntry2.insert2(contextSource.getContext(), recordEntry2);
                Object[] pendingListeners = takePendingListeners();
                if (pendingListeners != null) {
                    System.currentTimeMillis();

                    for (Object listenerObj : pendingListeners) {
                        if (!(listenerObj instanceof LoginListener)) {
                            continue;
                        }
                        System.currentTimeMillis();

                        LoginListener listener2 = (LoginListener)listenerObj;
                        listener2.onPrepareFinish();
                        listener2.onSuccess(recordEntry2);
                    }
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                // Unlike the other login tasks, the server's status code is passed through
                // unchanged to each queued listener.
                AnalyticsLogger.sendErrorEvent(loginType, statusCode, message);
                Object[] pendingListeners = takePendingListeners();
                if (pendingListeners != null) {
                    System.currentTimeMillis();

                    for (Object listenerObj : pendingListeners) {
                        if (!(listenerObj instanceof LoginListener)) {
                            continue;
                        }
                        System.currentTimeMillis();

                        LoginListener listener2 = (LoginListener)listenerObj;
                        listener2.onPrepareFinish();
                        listener2.onLoginFailed(statusCode, message);
                    }
                }
            }
        };

        String token = StringDecoder.decode(new byte[] {37}, new byte[] {20, 122});
        client.requestLoginByToken(token, requestListener);
    }

}
