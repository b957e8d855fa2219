// Stand-in for the Tinker library's retry switch (PatchRetry): whether a failed patch install is retried.
package hotpatch.lib.runtime.core.retry;

import android.content.Context;

public final class PatchRetry {
    private static PatchRetry instance;
    private boolean retryEnabled;

    private PatchRetry() {
    }

    public static synchronized PatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new PatchRetry();
        }
        return instance;
    }

    public void setRetryEnabled(boolean enabled) {
        retryEnabled = enabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }
}
