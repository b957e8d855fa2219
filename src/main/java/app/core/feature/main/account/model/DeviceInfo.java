/*
 * Fills a caller-supplied JSONObject with device and app attributes taken from the app context,
 * stored preferences, label strings, the SDK channel, Build and the default time zone, and
 * getLocaleTag supplies the locale entry.
 */
package app.core.feature.main.account.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import feature.host.main.app.ui.LabelStrings;
import feature.host.main.app.setup.StringDecoder;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.base.core.AppSdk;
import platform.storage.prefs.PrefsReader;

/**
 * 设备信息
 */
public class DeviceInfo {
    static {
        // Runs once when the class loads, and the result is discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Overwrites any entries with the same keys, and a JSONException from put reaches the caller.
     */
    public static void putInfo(JSONObject jsonObject) throws JSONException {
        Context appContext = AppSdk.getContext();
        String packageName = appContext.getPackageName();
        // Null preference values become empty strings so the entry is still written.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsReader.getPrefsKey(appContext) != null ? PrefsReader.getPrefsKey(appContext) : "");
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelStrings.INSTANCE.getFirstLabel());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsReader.getPrefsName(appContext) != null ? PrefsReader.getPrefsName(appContext) : "");
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelStrings.INSTANCE.getEighthValue());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannel());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getLocaleTag() != null ? getLocaleTag() : "");
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        // The offset is in milliseconds and excludes daylight saving, so UTC+8 gives 28800000 all
        // year.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TimeZone.getDefault().getRawOffset());
    }

    public static String getLocaleTag() {
        Locale locale = LocaleProvider.getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Language "zh" with country "CN" yields "zh_CN", while an empty country yields just "zh".
        if (!TextUtils.isEmpty(country)) {
            return language + "_" + country;
        }
        return language;
    }
}
