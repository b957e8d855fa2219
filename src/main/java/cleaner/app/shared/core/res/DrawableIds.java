/*
 * Exposes the normal, warning and error badge drawables of the memory-scan result as int
 * constants. The class itself cannot be instantiated.
 */
package cleaner.app.shared.core.res;

import com.jalvirio.scanaccts.R;

/** Badges of the memory-scan result states. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int normalBadge = R.drawable.memory_scan_badge_normal;
    public static final int warningBadge = R.drawable.memory_scan_badge_warning;
    public static final int errorBadge = R.drawable.memory_scan_badge_error;
}
