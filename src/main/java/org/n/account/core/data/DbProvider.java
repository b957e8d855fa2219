package org.n.account.core.data;

import android.content.Context;
import android.net.Uri;

/**
 * Addresses of the account SDK's content provider (its user table). The provider itself belongs to the account SDK,
 * which is not in this build: no provider answers these addresses, so a query finds nothing and an insert fails.
 */
public final class DbProvider {
    private DbProvider() {
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".account.provider";
    }

    public static Uri getUserUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/user");
    }
}
