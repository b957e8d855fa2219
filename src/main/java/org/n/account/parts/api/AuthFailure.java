/*
 * Checked exception that carries an AuthFailureError as its cause to API callers.
 */
package org.n.account.parts.api;

import org.n.account.core.exception.AuthFailureError;

public class AuthFailure extends Exception {
    public AuthFailure(AuthFailureError cause) {
        super(cause);
    }
}
