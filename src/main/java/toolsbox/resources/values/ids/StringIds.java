package toolsbox.resources.values.ids;

import com.jalvirio.scanaccts.R;

/** Layout of the title bar. */
public final class StringIds {
    private StringIds() {
    }

    public static final int layoutTitleBar = R.layout.tb_title_bar;
}
