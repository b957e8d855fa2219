package cleaner.app.shared.core.res;

import com.jalvirio.scanaccts.R;

/** Views of the memory-scan page the click handler tells apart. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int cancelButton = R.id.memory_scan_cancel;
}
