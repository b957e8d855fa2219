// Stands in for the "Zeus" request SDK's exceptions (org.zeus), which no registry serves: a request that was cancelled.
package org.zeus;

import java.io.IOException;

public class ZeusRequestCancelledException extends IOException {
    public ZeusRequestCancelledException() {
    }
}
