/*
 * Persists a boolean agreement flag in SharedPreferences, with the file name and key decoded when
 * the class loads. Each setter and the reader holds the static ReentrantLock for the whole access.
 * The preferences handle is opened once and cached in a static volatile field shared by all
 * callers.
 */
package app.ui.base;

import android.content.Context;
import android.content.SharedPreferences;

import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 * Object responsible for storing and reading user agreement status
 */
public final class PrivacyAgreementStore implements PrivacyAgreement {
    public static final PrivacyAgreementStore INSTANCE = new PrivacyAgreementStore();
    public static volatile SharedPreferences prefs;
    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AGREED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final ReentrantLock LOCK = new ReentrantLock();

    @Override
    public void setAgreed(Context context) {
        Lock lock = LOCK;
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();
            editor.putBoolean(AGREED_KEY, true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after sees the new value.
            editor.apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setNotAgreed(Context context) {
        Lock lock = LOCK;
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();
            editor.putBoolean(AGREED_KEY, false);
            editor.apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        Lock lock = LOCK;
        lock.lock();
        try {
            // Returns false when the key has never been written, so the absence of a stored value
            // counts as not agreed.
            return INSTANCE.getPrefs(context).getBoolean(AGREED_KEY, false);
        } finally {
            lock.unlock();
        }
    }

    // Opens the preferences file once and reuses it afterwards
    public final SharedPreferences getPrefs(Context context) {
        // Double-checked locking: the volatile read skips the monitor once the handle exists, and
        // the inner check stops two racing threads from both opening it. Only the first caller's
        // context is used; mode 0 is Context.MODE_PRIVATE.
        if (prefs == null) {
            synchronized(this) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences(PREFS_NAME, 0);
                }
            }
        }

        return prefs;
    }
}
