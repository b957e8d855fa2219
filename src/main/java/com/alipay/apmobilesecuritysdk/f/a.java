/*
 * Provides encrypted read and write helpers over two stores: a context-bound preference store
 * addressed by a store name and an entry name, and a system config addressed by name whose value
 * is a JSON object of entries. Every stored value goes through UrlSigner with the key from
 * UrlSigner.getKey(), encrypted on write and decrypted on read. Each method returns null or does
 * nothing when either name is empty, and catches any Throwable, so callers see null instead of an
 * exception. The two system-config methods lock on the class object, so a read never interleaves
 * with the rebuild-and-delete sequence.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import securitysdk.core.common.core.crypto.UrlSigner;
import securitysdk.core.common.core.storage.PreferenceStore;
import securitysdk.core.common.core.storage.SystemConfig;
import securitysdk.core.common.core.util.TextCheck;

public class a {
    // Reads an encrypted value from the preference store and decrypts it.
    public static String a(Context context, String str, String str2) {
        if (context == null) {
            return null;
        }
        if (TextCheck.isEmpty(str) || TextCheck.isEmpty(str2)) {
            return null;
        }
        try {
            // The empty default makes a missing entry behave like an empty one, so it returns null
            // without calling decrypt.
            String value = PreferenceStore.getString(context, str, str2, "");
            if (!TextCheck.isEmpty(value)) {
                return UrlSigner.decrypt(UrlSigner.getKey(), value);
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    // Reads a JSON object from the system config and decrypts the entry under the given key.
    public static String a(String str, String str2) {
        synchronized (a.class) {
            if (!(TextCheck.isEmpty(str) || TextCheck.isEmpty(str2))) {
                try {
                    String json = SystemConfig.read(str);
                    if (!TextCheck.isEmpty(json)) {
                        // JSONObject.getString throws when the key is absent; the catch below
                        // turns that into a null result.
                        String string = new JSONObject(json).getString(str2);
                        if (TextCheck.isEmpty(string)) {
                            return null;
                        }
                        String decrypted = UrlSigner.decrypt(UrlSigner.getKey(), string);
                        return decrypted;
                    }
                    return null;
                } catch (Throwable unused) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    // Encrypts the value and stores it in the preference store.
    public static void a(Context context, String str, String str2, String str3) {
        // Only the two names and the context are checked; str3 goes to encrypt as given, and any
        // failure there is swallowed.
        if (!(TextCheck.isEmpty(str) || TextCheck.isEmpty(str2) || context == null)) {
            try {
                String encrypted = UrlSigner.encrypt(UrlSigner.getKey(), str3);
                Map<String, String> hashMap = new HashMap<>();
                // Only the single entry under str2 is handed to the store.
                hashMap.put(str2, encrypted);
                PreferenceStore.putAll(context, str, hashMap);
            } catch (Throwable unused) {
            }
        }
    }

    // Builds the updated JSON, then clears the system property and removes the copy on external storage.
    public static void a(String str, String str2, String str3) {
        synchronized (a.class) {
            if (!TextCheck.isEmpty(str) && !TextCheck.isEmpty(str2)) {
                try {
                    String json = SystemConfig.read(str);
                    JSONObject object = new JSONObject();
                    // Missing or malformed existing JSON falls back to an empty object, so the new
                    // entry is still added but any earlier entries are not carried over.
                    if (TextCheck.isNotEmpty(json)) {
                        try {
                            object = new JSONObject(json);
                        } catch (Exception unused) {
                            object = new JSONObject();
                        }
                    }
                    // Adds the entry, or replaces it if str2 is already present.
                    object.put(str2, UrlSigner.encrypt(UrlSigner.getKey(), str3));
                    object.toString();
                    try {
                        // Has its own catch so a failure clearing the property does not skip the
                        // external-storage removal below.
                        System.clearProperty(str);
                    } catch (Throwable unused) {
                    }
                    if (securitysdk.core.common.core.storage.ExternalStorage.isAvailable()) {
                        // Relative to the external storage root, e.g. str "cfg" gives
                        // ".SystemConfig/cfg".
                        String path = ".SystemConfig" + File.separator + str;
                        try {
                            if (securitysdk.core.common.core.storage.ExternalStorage.isAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                // Only a regular file is deleted; a directory at that path is left
                                // in place.
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception unused) {
                        }
                    }
                } catch (Throwable unused) {
                }
                return;
            }
            return;
        }
    }
}
