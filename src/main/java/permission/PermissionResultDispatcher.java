package permission;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hands a permission answer on: the action runs when every permission asked for was granted. */
public final class PermissionResultDispatcher {
    private PermissionResultDispatcher() {
    }

    public static void dispatch(Function0<Unit> action, List<String> permissions, boolean allGranted) {
        if (allGranted && action != null) {
            action.invoke();
        }
    }
}
