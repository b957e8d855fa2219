// Stand-in for the hot-fix SDK's patch manager (patch.PatchManager): holds the application-like it was installed
// with and a handler for its messages. No patch server exists here, so a check finds no patch and the app runs
// unpatched.
package patch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tinker.entry.ApplicationLike;

public class PatchManager extends TinkerPatchLoader {
    /** Message: check for a new patch. */
    public static final int MSG_CHECK = 1;

    public ApplicationLike applicationLike;
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handle);
    /** How many patch checks ran (each finds no patch). */
    public int checks;

    private boolean handle(Message msg) {
        if (msg.what == MSG_CHECK) {
            checks++;
        }
        return true;
    }

    public static final class Holder {
        public static final PatchManager INSTANCE = new PatchManager();

        private Holder() {
        }
    }
}
