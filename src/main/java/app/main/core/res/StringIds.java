package app.main.core.res;

import com.jalvirio.scanaccts.R;

/** Layouts of the tool screens (the holder keeps its old name). */
public final class StringIds {
    private StringIds() {
    }

    public static final int stringOk = R.layout.tb_protractor;
    public static final int stringTitle = R.layout.tb_ruler;
    public static final int stringBack = R.layout.tb_smart_help;
    public static final int stringSave = R.layout.tb_spirit;
}
