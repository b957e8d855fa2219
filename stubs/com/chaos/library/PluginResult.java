// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: a plugin's answer to the page.
package com.chaos.library;

public class PluginResult {
    public enum Status { OK, ERROR }

    private final Status status;
    private final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
