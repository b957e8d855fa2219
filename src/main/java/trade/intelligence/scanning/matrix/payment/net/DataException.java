/*
 * Exception that carries a numeric code and a message, both mutable through setters, and can log
 * them as one error line.
 */
package trade.intelligence.scanning.matrix.payment.net;

import android.util.Log;

import feature.host.main.app.setup.StringDecoder;

public final class DataException extends Exception {
    public int errorCode;
    public String errorMessage;

    /**
     * Delegates first, which leaves the code at 0, and then sets the code.
     */
    public DataException(int errorCode, String errorMessage) {
        this(errorMessage);
        this.errorCode = errorCode;
    }

    /**
     * The message is kept only in its own field and not passed to Throwable, so getMessage()
     * returns null.
     */
    public DataException(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void print() {
        // Logs the code and then the message, closing the line with a bracket.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.errorMessage + "]");
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
