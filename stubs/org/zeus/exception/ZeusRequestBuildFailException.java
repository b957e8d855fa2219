// Stands in for the "Zeus" request SDK's exceptions (org.zeus.exception), which no registry serves: a request body
// that could not be built.
package org.zeus.exception;

import java.io.IOException;

public class ZeusRequestBuildFailException extends IOException {
    public ZeusRequestBuildFailException(String message) {
        super(message);
    }
}
