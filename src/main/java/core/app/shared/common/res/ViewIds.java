package core.app.shared.common.res;

import com.jalvirio.scanaccts.R;

/** View ids of the camera screen. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int fragmentContainer = R.id.camera_fragment_container;
}
