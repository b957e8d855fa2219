package ralveto.usraae.ast.ast.account;

import android.content.Context;

import accountkit.sdk.internal.core.record.RecordEntry;

/**
 * Access to the account the account SDK has signed in (kept in SharedPreferences "account_record"). A record is only stored by a
 * successful login against the account server; that server is not reached from this build, so normally no record
 * exists and the user is not logged in.
 */
public final class AccountHelper {
    private static volatile RecordEntry current;

    private AccountHelper() {
    }

    /** The signed-in account, or null when nobody is logged in. */
    public static RecordEntry queryAccount(Context context) {
        if (current == null && context != null) {
            // the record a past login stored on this device (slice F)
            String json = prefs(context).getString(KEY_RECORD, null);
            if (json != null) {
                try {
                    current = new com.google.gson.Gson().fromJson(json, RecordEntry.class);
                } catch (RuntimeException ignored) {
                }
            }
        }
        return current;
    }

    private static final String KEY_RECORD = "record";

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("account_record", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return queryAccount(context) != null;
    }

    /** Stores the account a login answered with. */
    public static void store(RecordEntry entry) {
        current = entry;
        Context context = sdk.base.core.AppSdk.getContext();
        if (context != null) {
            prefs(context).edit().putString(KEY_RECORD, entry == null ? null : new com.google.gson.Gson().toJson(entry)).apply();
        }
    }

    /** Forgets the signed-in account; {@code onDone} (may be null) runs afterwards. */
    public static void resetAccount(Context context, Runnable onDone) {
        current = null;
        if (context != null) {
            prefs(context).edit().remove(KEY_RECORD).apply();
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    /** Registers a guest account (login type 11); the listener gets the record or the failure. */
    public static void registerGuest(Context context, app.sdk.core.account.login.LoginListener listener) {
        try {
            app.sdk.core.account.login.LoginHandler.LoginHandlerFactory.createFor(context, 11).prepare(listener);
        } catch (org.n.account.core.exception.NotAllowLoginException e) {
            if (listener != null) {
                listener.onLoginFailed(-1, e.getMessage());
            }
        }
    }
}
