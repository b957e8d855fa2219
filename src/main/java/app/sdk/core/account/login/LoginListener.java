/*
 * Receives login progress: prepare start and finish, request start, then either success with the
 * resulting record or failure with a code and message.
 */
package app.sdk.core.account.login;

import accountkit.sdk.internal.core.record.RecordEntry;

public interface LoginListener {
    void onLoginFailed(int i, String str);

    void onPreLogin(int i);

    void onPrePrepare(int i);

    void onPrepareFinish();

    void onSuccess(RecordEntry recordEntry);
}
