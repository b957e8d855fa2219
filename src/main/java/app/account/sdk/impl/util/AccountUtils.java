package app.account.sdk.impl.util;

import android.content.Context;

import app.sdk.core.account.util.LoginTypeUtils;
import ralveto.usraae.ast.ast.account.AccountHelper;

public final class AccountUtils {
    private AccountUtils() {
    }

    public static boolean containsErrorCode(int type) {
        return LoginTypeUtils.containsErrorCode(type);
    }

    /** A guest login is started only when nobody is signed in. */
    public static boolean isEligible(Context context) {
        return context != null && !AccountHelper.isLoggedIn(context);
    }
}
