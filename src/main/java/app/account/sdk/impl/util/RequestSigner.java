package app.account.sdk.impl.util;

import android.content.Context;
import android.text.TextUtils;

import accountkit.sdk.internal.core.record.RecordEntry;
import org.n.account.core.exception.AuthFailureError;

public final class RequestSigner {
    private RequestSigner() {
    }

    /** The cookie for {@code url}: the signed-in account's session; fails when nobody is signed in. */
    public static String signRequest(Context context, RecordEntry account, String url) throws AuthFailureError {
        if (account == null || TextUtils.isEmpty(account.session)) {
            throw new AuthFailureError("not logged in");
        }
        return account.session;
    }
}
