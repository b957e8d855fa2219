/*
 * Static helpers that wipe a WebView's on-device data and load a page from a built URL.
 * clearWebCaches empties the icon database and web storage, then deletes files under the app cache
 * directory and under a nested path beside it; each step has its own catch so one failure does not
 * stop the rest. loadPage builds its target with buildUrl and adds one more prefix before loading.
 */
package com.chaos.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import feature.host.main.app.setup.StringDecoder;

import java.io.File;

public class WebCacheCleaner {
    public static void clearWebCaches(Context context) {
        try {
            WebIconDatabase.getInstance().removeAllIcons();
        } catch (Exception unused) {
        }
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception unused) {
        }
        try {
            File file2 = context.getCacheDir();
            File file3 = null;
            if (file2 != null && file2.exists()) {
                // The parent is captured only when the cache directory exists, so the second sweep
                // is skipped when there is no cache directory.
                file3 = file2.getParentFile();
                deleteRecursively(file2.getAbsolutePath());
            }
            if (file3 != null && file3.exists()) {
                // Each level is checked for existence before going deeper, and only the innermost
                // path is removed.
                File file4 = new File(file3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file4.exists()) {
                    File file5 = new File(file4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (file5.exists()) {
                        deleteRecursively(file5.getAbsolutePath());
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    public static void loadPage(WebView webView, String str) {
        String url = buildUrl(webView.getContext(), str);
        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
    }

    public static String buildUrl(Context context, String str) {
        // Joins two fixed parts, the caller's str, then two more fixed parts, in that order.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void deleteRecursively(String str) {
        if (!TextUtils.isEmpty(str)) {
            File file = new File(str);
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    // Depth-first: children are handled before the directory itself is looked at
                    // again.
                    for (File child : listFiles) {
                        deleteRecursively(child.getAbsolutePath());
                    }
                }
                // Only non-directories are deleted, so directories stay in place and only the
                // files inside them are removed.
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    int length = file.listFiles().length;
                }
            }
        }
    }
}
