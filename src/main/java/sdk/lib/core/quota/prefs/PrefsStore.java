package sdk.lib.core.quota.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.base.core.AppSdk;

/** The usage-quota stores: the named one holds the day's counts, the default one the day they belong to. */
public final class PrefsStore {
    static final String NAMED = "usage_quota_counts";
    static final String DEFAULT = "usage_quota";

    private PrefsStore() {
    }

    private static SharedPreferences prefs(String name) {
        return AppSdk.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNamedPrefs() {
        return prefs(NAMED);
    }

    public static SharedPreferences.Editor getNamedEditor() {
        return prefs(NAMED).edit();
    }

    public static SharedPreferences getDefaultPrefs() {
        return prefs(DEFAULT);
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return prefs(DEFAULT).edit();
    }
}
