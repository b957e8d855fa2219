/*
 * Callback contract for reporting transfer progress by type, and completion.
 */
package ralveto.ruec;

public interface ProgressReporter {

    void onProgress(String type, long value);

    void onComplete();
}
