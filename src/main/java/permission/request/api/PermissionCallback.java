package permission.request.api;

import java.util.List;

/** The answer to a {@link PermissionRequest}. */
public interface PermissionCallback {
    /** {@code allGranted}: every permission asked for is granted ({@code permissions}: those granted). */
    void onGranted(List<String> permissions, boolean allGranted);

    /** {@code never}: the user chose not to be asked again for one of {@code permissions}. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
