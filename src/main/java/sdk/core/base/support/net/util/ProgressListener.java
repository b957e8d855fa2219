/*
 * Callback receiving a transferred count against a total for a URL.
 */
package sdk.core.base.support.net.util;

public interface ProgressListener {
    
    void onProgress(String url, long transferred, long total);
}
