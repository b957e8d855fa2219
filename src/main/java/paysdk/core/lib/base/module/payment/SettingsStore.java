/*
 * Exposes typed payment settings stored in preferences through PrefsStore, and each accessor names
 * its key through StringDecoder. Absent values read as -1 for the int getters, 0 for the long
 * getters and false for isFlagSet.
 */
package paysdk.core.lib.base.module.payment;

import feature.host.main.app.setup.StringDecoder;

public final class SettingsStore {

    public static final SettingsStore INSTANCE = new SettingsStore();

    public final void setAttempts(int attempts) {
        PrefsStore.INSTANCE.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), attempts);
    }

    public final int getAttempts() {
        return PrefsStore.INSTANCE.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void setTimeout(long timeout) {
        PrefsStore.INSTANCE.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timeout);
    }

    public final void markOnce() {
        // This only ever writes true, so once it is called isFlagSet stays true, and nothing in
        // this class resets it.
        PrefsStore.INSTANCE.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public final boolean isFlagSet() {
        return PrefsStore.INSTANCE.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public final void setSavedTime(long time) {
        PrefsStore.INSTANCE.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
    }

    public final long getSavedTime() {
        return PrefsStore.INSTANCE.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public final void setVipType(int type) {
        PrefsStore.INSTANCE.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
    }

    /**
     * Reads through PrefsStore.getInt, so a key that was never written returns -1 rather than 0.
     */
    public final int getState() {
        return PrefsStore.INSTANCE.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void setRetryTime(long retryTime) {
        PrefsStore.INSTANCE.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), retryTime);
    }

    /**
     * Returns 0L when no retry time has been saved.
     */
    public final long getRetryTime() {
        return PrefsStore.INSTANCE.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }
}
