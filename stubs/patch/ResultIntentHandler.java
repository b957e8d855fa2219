// Stand-in for the hot-fix SDK's load-result handler (patch.ResultIntentHandler): reads the loader's result
// intent; with no patch loaded there is nothing to report.
package patch;

import android.app.Application;
import android.content.Intent;

public final class ResultIntentHandler {
    private ResultIntentHandler() {
    }

    /** Whether the result intent tells of a loaded patch. */
    public static boolean handle(Application application, Intent resultIntent) {
        return resultIntent != null && resultIntent.getBooleanExtra("intent_patch_loaded", false);
    }
}
