// Stand-in for the hot-fix SDK's load reporter (patch.PatchLoadReporter): counts the load results it is told of.
package patch;

import android.content.Context;

public class PatchLoadReporter {
    public final Context context;

    public PatchLoadReporter(Context context) {
        this.context = context;
    }
}
