/*
 * Wraps PreferenceHelper in a single SharedPrefs instance, so payment code can read and write
 * typed preferences without holding a Context. Each call fetches the context from AppSdk at that
 * moment.
 */
package paysdk.core.lib.base.module.payment;

import app.base.lib.common.util.helper.PreferenceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import sdk.base.core.AppSdk;

public final class PrefsStore {

    public static final SharedPrefs INSTANCE = new SharedPrefs(null);

    public static final class SharedPrefs {

        public SharedPrefs() {
        }

        /**
         * The marker argument is ignored, and the call delegates to the no-argument constructor.
         */
        public SharedPrefs(DefaultConstructorMarker marker) {
            this();
        }

        public final void putBoolean(String key, boolean value) {
            PreferenceHelper.writeBooleanDefault(AppSdk.getContext(), key, value);
        }

        public final void putInt(String key, int value) {
            PreferenceHelper.writeIntDefault(AppSdk.getContext(), key, value);
        }

        public final boolean getBoolean(String key, boolean defaultValue) {
            return PreferenceHelper.readBooleanDefault(AppSdk.getContext(), key, defaultValue);
        }

        public final void putLong(String key, long value) {
            PreferenceHelper.writeLongDefault(AppSdk.getContext(), key, value);
        }

        public final long getLong(String key, long defaultValue) {
            return PreferenceHelper.readLongDefault(AppSdk.getContext(), key, defaultValue);
        }

        public final int getInt(String key) {
            // Unlike getBoolean and getLong, this method passes no caller default, so a missing
            // key reads as -1.
            return PreferenceHelper.readIntDefault(AppSdk.getContext(), key, -1);
        }
    }
}
