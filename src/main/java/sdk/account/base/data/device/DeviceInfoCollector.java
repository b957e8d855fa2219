/*
 * Fills a caller-supplied JSONObject with device and app details: a device id, a user id, the app
 * version code, the session id, the device model, a language tag, the package name and the time
 * zone's raw UTC offset. One shared instance is exposed, and the method uses the SDK's global
 * context. The language tag is built from the display locale on API 24 and above, and from the
 * default locale below that.
 */
package sdk.account.base.data.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.TimeZone;

import sdk.base.core.AppSdk;
import sdk.account.base.common.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoCollector {
    public static final DeviceInfoCollector instance = new DeviceInfoCollector();

    /**
     * Writes eight entries into json in place and returns nothing; a JSONException from any put
     * propagates, leaving the entries written before it in json.
     */
    public final void putDeviceInfo(JSONObject json) throws JSONException {
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context context = AppSdk.getContext();
        String packageName = context.getPackageName();
        String deviceId = DeviceUtils.getDeviceIdCompat(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        String userId = DeviceUtils.getUserId(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        int versionCode = AppSdk.getVersionCode();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
        String sessionId = AppSdk.getSessionId();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        String model = Build.MODEL;
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model);
        String languageTag = getLanguageTag();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), languageTag);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        // getRawOffset is in milliseconds and ignores daylight saving, so it stays the same all
        // year for a given zone.
        int offset = TimeZone.getDefault().getRawOffset();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
    }

    /**
     * Joins language and country with an underscore, e.g. "en" and "US" give "en_US"; when the
     * country is empty only the language is returned, e.g. "fr".
     */
    public final String getLanguageTag() {
        Locale locale = getLocale();
        // Throws if getLocale returned null, rather than letting a null locale reach the calls
        // below.
        Intrinsics.checkNotNull(locale);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(country)) {
            Intrinsics.checkNotNullExpressionValue(language, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return language;
        }
        return language + '_' + country;
    }

    public final Locale getLocale() {
        // Locale.Category.DISPLAY exists only from API 24, so older devices fall back to the
        // single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }
}
