package app.sdk.core.account.login;

import android.content.Context;

public interface LoginAction {
    void load(Context context, int i, String str);
}
