/*
 * Receives the outcome of the LoginHandler login started by AuthManager.startLoginHelper. On
 * success it marks SettingsStore once and sends an event. On failure it sends a different event
 * and leaves the store untouched. onPreLogin writes its error code to the debug log.
 */
package app.main.core.module.feature.auth;

import android.util.Log;

import app.core.stats.crash.event.PayloadBuilder;
import feature.host.main.app.setup.StringDecoder;
import paysdk.core.lib.base.module.payment.SettingsStore;

import common.text.format.LogFormatter;

import accountkit.sdk.internal.core.record.RecordEntry;
import app.sdk.core.account.login.LoginListener;

/**
 * 登录结果回调。
 */
public final class LoginCallback implements LoginListener {

    @Override
    public void onSuccess(RecordEntry response) {
        // markOnce runs before the event is built, so the store is marked even if sending the
        // event fails.
        SettingsStore.INSTANCE.markOnce();
        PayloadBuilder payloadBuilder = new PayloadBuilder();
        payloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        payloadBuilder.build().send();
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        PayloadBuilder payloadBuilder = new PayloadBuilder();
        payloadBuilder.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        payloadBuilder.build().send();
    }

    @Override
    public void onPreLogin(int errorCode) {
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), LogFormatter.format(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode));
    }

    @Override
    public void onPrePrepare(int code) {
    }

    @Override
    public void onPrepareFinish() {
    }
}
