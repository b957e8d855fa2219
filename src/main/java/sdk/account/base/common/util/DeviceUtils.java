package sdk.account.base.common.util;

import android.content.Context;
import android.provider.Settings;

import accountkit.sdk.internal.core.record.RecordEntry;
import ralveto.usraae.ast.ast.account.AccountHelper;

/** Device and user ids the account SDK sends with its requests. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The device's Android id, or "" when the system has none. */
    public static String getDeviceIdCompat(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The signed-in account's id, or "" when nobody is logged in. */
    public static String getUserId(Context context) {
        RecordEntry account = AccountHelper.queryAccount(context);
        return account == null || account.name == null ? "" : account.name;
    }
}
