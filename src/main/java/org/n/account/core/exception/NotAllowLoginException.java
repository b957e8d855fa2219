package org.n.account.core.exception;

/** Thrown when a login type is not allowed. */
public class NotAllowLoginException extends Exception {
    public final int loginType;

    public NotAllowLoginException(int loginType, String message) {
        super(message);
        this.loginType = loginType;
    }
}
