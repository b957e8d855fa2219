// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: the answer to one call of the
// page (its callback id, success and message).
package com.chaos.library;

import org.json.JSONObject;

public class ResultMessage {
    private final String callbackId;
    private final boolean ok;
    private final String message;

    public ResultMessage(String callbackId, boolean ok, String message) {
        this.callbackId = callbackId;
        this.ok = ok;
        this.message = message;
    }

    public void encodeAsJsMessage(StringBuilder out) {
        out.append(JSONObject.quote(callbackId)).append(',').append(ok).append(',').append(JSONObject.quote(message));
    }
}
