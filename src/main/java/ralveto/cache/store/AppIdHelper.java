/*
 * Supplies the app identifier as the current process name reported by ProcessInfo.
 */
package ralveto.cache.store;

import guard.core.base.util.ProcessInfo;

public class AppIdHelper {
    public static String getAppId() {
        return ProcessInfo.getProcessName();
    }
}
