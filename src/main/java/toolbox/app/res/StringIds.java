package toolbox.app.res;

import com.jalvirio.scanaccts.R;

/** Layouts of the decibel meter and the hanging level. */
public final class StringIds {
    private StringIds() {
    }

    public static final int stringClose = R.layout.tb_decibel;
    public static final int guahuaPage = R.layout.tb_guahua;
}
