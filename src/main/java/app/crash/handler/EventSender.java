package app.crash.handler;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;

import sdk.base.core.AppSdk;

public class EventSender {
    public static void sendBundle(int eventCode, Bundle data) {
        AppSdk.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode, data);
    }
}
