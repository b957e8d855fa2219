/*
 * Turns the Tinker ID read from the app manifest into a bare ID by removing a fixed prefix; a null
 * ID yields an empty string.
 */
package app.hotfix.core.util;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import sdk.base.core.AppSdk;
import feature.host.main.app.setup.StringDecoder;

public class TinkerIdUtil {
    public static String stripPrefix(final String id) {
        if (id == null) {
            return "";
        }
        final String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // substring(10) drops exactly ten characters; an ID of ten characters or fewer is returned
        // unchanged even when it starts with the prefix.
        if (id.startsWith(prefix) && id.length() > 10) {
            return id.substring(10);
        }
        return id;
    }

    public static String getTinkerId() {
        return stripPrefix(ShareTinkerInternals.getManifestTinkerID(AppSdk.getContext()));
    }
}
