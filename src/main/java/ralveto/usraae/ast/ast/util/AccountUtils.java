package ralveto.usraae.ast.ast.util;

import android.content.Context;
import android.text.TextUtils;

import account.sdk.core.internal.db.KeyValueDao;
import accountkit.sdk.internal.core.record.RecordEntry;

public final class AccountUtils {
    private AccountUtils() {
    }

    /** A login answer is usable when it names an account. */
    public static boolean isValid(RecordEntry entry) {
        return entry != null && !TextUtils.isEmpty(entry.name);
    }

    /** The info value a past answer left in the account store (KeyValueDao), or null. */
    public static String getInfoValue(Context context) {
        try {
            return KeyValueDao.queryValue(context, KeyValueDao.keyColumn);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
