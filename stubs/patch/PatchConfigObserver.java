// Stand-in for the hot-fix SDK's config observer (patch.PatchConfigObserver): a config change asks the patch
// manager to check for a patch.
package patch;

import android.content.Context;
import android.os.Bundle;

import app.sdk.core.config.ConfigRegistry;

public class PatchConfigObserver implements ConfigRegistry.Callback {
    private final PatchManager manager;

    public PatchConfigObserver(PatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Bundle bundle, Context context) {
        manager.handler.sendEmptyMessage(PatchManager.MSG_CHECK);
    }
}
