package org.n.account.core.exception;

/** Signing a request failed (e.g. no signed-in account). */
public class AuthFailureError extends Exception {
    public AuthFailureError(String message) {
        super(message);
    }
}
