// Stand-in for the hot-fix SDK's config listener (patch.ServiceProvider): when the patch setting changes, it asks
// the patch manager to check for a patch.
package patch;

import sdk.base.core.AppSdk;

public class ServiceProvider implements AppSdk.MessageListener {
    @Override
    public void onMessage(String name) {
        PatchManager.Holder.INSTANCE.handler.sendEmptyMessage(PatchManager.MSG_CHECK);
    }
}
