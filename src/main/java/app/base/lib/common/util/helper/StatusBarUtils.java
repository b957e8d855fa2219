/*
 * Finds the status bar height in pixels by looking up a platform dimension resource by name at run
 * time. If the lookup finds no resource, it uses a dimension bundled with the app.
 */
package app.base.lib.common.util.helper;

import android.content.Context;
import android.content.res.Resources;

import feature.host.main.app.setup.StringDecoder;
import feature.host.main.app.ui.DimenRes;

public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        Resources resources;
        // This is read before the lookup so a fallback value is always at hand, even when the
        // identifier comes back as 0.
        int packaged = context.getResources().getDimensionPixelSize(DimenRes.dimen_7f060764);
        resources = context.getResources();
        // Looks up a resource by decoded name, type and package, and returns 0 when it does not
        // exist.
        int identifier = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to the bundled dimension when the lookup finds nothing.
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : packaged;
    }
}
