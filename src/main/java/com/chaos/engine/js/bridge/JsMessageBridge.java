/*
 * Turns queued native-to-page messages into one string and delivers it to the page by loading a
 * URL made of a decoded prefix plus that string. Results and notifications follow parallel paths:
 * each list is encoded while holding this bridge's lock, then the load is posted to the activity's
 * UI thread, where WebView must be driven. Each message is enclosed between two decoded
 * delimiters, so the page side has to split on the same strings.
 */
package com.chaos.engine.js.bridge;

import com.chaos.engine.js.WebEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import feature.host.main.app.setup.StringDecoder;

import java.util.LinkedList;

public class JsMessageBridge extends BridgeMode {

    public JsMessageBridge() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public final String encodeResults(LinkedList<ResultMessage> messages) {
        // Locking on this serializes both encoders, so results and notifications are never built
        // at the same time. An empty list yields an empty string.
        synchronized (this) {
            StringBuilder builder = new StringBuilder();
            for (ResultMessage resultMessage : messages) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                resultMessage.encodeAsJsMessage(builder);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final String result = builder.toString();
            return result;
        }
    }

    public final String encodeNotifications(LinkedList<NotifyMessage> messages) {
        synchronized (this) {
            StringBuilder builder = new StringBuilder();
            for (NotifyMessage resultMessage : messages) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                resultMessage.encodeToJs(builder);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final String result = builder.toString();
            return result;
        }
    }

    // data sent from android to js, handed to the engine on the UI thread
    @Override
    public void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages) {
        // Encoding finishes on the calling thread before posting, so the Runnable captures a
        // complete string, and later changes to the list do not affect what is loaded.
        final String result = encodeResults(messages);
        final WebEngine engine = (WebEngine)queue.getEngine();
        engine.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                engine.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }
        });
    }

    @Override
    public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages) {
        final WebEngine engine = (WebEngine)queue.getEngine();
        final String result = encodeNotifications(messages);
        engine.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                engine.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }
        });
    }
}
