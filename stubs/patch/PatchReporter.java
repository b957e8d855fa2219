// Stand-in for the hot-fix SDK's patch reporter (patch.PatchReporter): receives the results of patch installs.
package patch;

import android.content.Context;

public class PatchReporter {
    public final Context context;

    public PatchReporter(Context context) {
        this.context = context;
    }
}
