// Stands in for the "Zeus" request SDK's exceptions (org.zeus), which no registry serves: an error HTTP status.
package org.zeus;

import java.io.IOException;

public class ZeusHttpStatusException extends IOException {
    public ZeusHttpStatusException(String message) {
        super(message);
    }
}
