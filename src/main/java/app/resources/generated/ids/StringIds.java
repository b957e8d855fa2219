package app.resources.generated.ids;

import com.jalvirio.scanaccts.R;

/** Layouts of the smart distance screens. */
public final class StringIds {
    private StringIds() {
    }

    public static final int stringError = R.layout.tb_distance;
    public static final int distanceData = R.layout.tb_distance_data;
}
