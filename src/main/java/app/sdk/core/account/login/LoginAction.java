package app.sdk.core.account.login;

import android.content.Context;

public interface LoginAction {
    void load(Context context, int i, String str);

    /** Called when the account server answers with an error code. */
    default void onError(Context context, int code, String message) {
    }
}
