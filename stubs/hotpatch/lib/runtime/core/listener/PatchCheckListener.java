// Stand-in for the Tinker library's patch listener (PatchCheckListener): checks a received patch before install.
package hotpatch.lib.runtime.core.listener;

import android.content.Context;

public class PatchCheckListener {
    public final Context context;

    public PatchCheckListener(Context context) {
        this.context = context;
    }
}
