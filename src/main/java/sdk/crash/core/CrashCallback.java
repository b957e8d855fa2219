package sdk.crash.core;

/**
 * Crash handling callback.
 */
public interface CrashCallback {
  /**
   * Handle crash on java exception.
   * @param thread Crashing thread.
   * @param throwable Current exception.
   */
  boolean handleCrash(Thread thread, Throwable throwable);

  void onCrashDone();
}
