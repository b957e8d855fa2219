/*
 * Fluent wrapper over rrra. with creates it from a context, permissions passes the permission
 * groups to uuoeuors and returns this so the calls chain, and request hands nTn a listener that
 * forwards both of its callbacks to the PermissionCallback.
 */
package permission.request.api;

import android.content.Context;

import java.util.List;

import rosrtca.usraae.ast.estttn_2;
import rosrtca.usraae.ast.rrra;

/**
 * Asks for runtime permissions: {@code PermissionRequest.with(ctx).permissions(groups).request(callback)}, through the
 * app's one permission request ({@link rrra}); the answer goes to the callback.
 */
public final class PermissionRequest {
    private final rrra request;

    private PermissionRequest(Context context) {
        request = rrra.rosrtca(context);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permissions(String[][] groups) {
        request.uuoeuors(groups);
        return this;
    }

    public void request(final PermissionCallback callback) {
        request.nTn(new estttn_2() {
            @Override
            public void ocn(List<String> permissions, boolean allGranted) {
                // ocn is forwarded as the grant result and ast as the denial, with the
                // never-ask-again flag passed through.
                callback.onGranted(permissions, allGranted);
            }

            @Override
            public void ast(List<String> permissions, boolean neverAskAgain) {
                callback.onDenied(permissions, neverAskAgain);
            }
        });
    }
}
