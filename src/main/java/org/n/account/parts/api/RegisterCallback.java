/*
 * Receives the stages of a guest registration, ending in onLoginSuccess with an account or
 * onLoginFailed.
 */
package org.n.account.parts.api;

/** Result of a guest registration. */
public interface RegisterCallback {
    void onPreLogin(int type);

    void onPrepareFinish();

    void onPrePrepare(int type);

    void onLoginSuccess(Account account);

    void onLoginFailed(int code, String msg);
}
