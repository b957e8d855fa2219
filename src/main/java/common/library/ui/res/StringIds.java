package common.library.ui.res;

import com.jalvirio.scanaccts.R;

/** Layout of the tool box. */
public final class StringIds {
    private StringIds() {
    }

    public static final int stringNext = R.layout.tb_toolsbox;
}
