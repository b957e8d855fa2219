// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: a message the native side
// pushes to the page unasked (an action and its data).
package com.chaos.library;

import org.json.JSONObject;

public class NotifyMessage {
    private final String action;
    private final String data;

    public NotifyMessage(String action, String data) {
        this.action = action;
        this.data = data;
    }

    public void encodeToJs(StringBuilder out) {
        out.append(JSONObject.quote(action)).append(',').append(JSONObject.quote(data));
    }
}
