package ralveto.usraae.ast.ast.account;

import android.content.Context;

import accountkit.sdk.internal.core.record.RecordEntry;

/**
 * Access to the account the account SDK has signed in (kept for the running process). A record is only stored by a
 * successful login against the account server; that server is not reached from this build, so normally no record
 * exists and the user is not logged in.
 */
public final class AccountHelper {
    private static volatile RecordEntry current;

    private AccountHelper() {
    }

    /** The signed-in account, or null when nobody is logged in. */
    public static RecordEntry queryAccount(Context context) {
        return current;
    }

    public static boolean isLoggedIn(Context context) {
        return queryAccount(context) != null;
    }

    /** Stores the account a login answered with. */
    public static void store(RecordEntry entry) {
        current = entry;
    }

    /** Forgets the signed-in account; {@code onDone} (may be null) runs afterwards. */
    public static void resetAccount(Context context, Runnable onDone) {
        current = null;
        if (onDone != null) {
            onDone.run();
        }
    }
}
