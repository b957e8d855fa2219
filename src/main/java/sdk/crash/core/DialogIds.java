/*
 * Holds two fixed integer resource ids, assigned once in the static initializer.
 */
package sdk.crash.core;

/**
 * View resource ids.
 */
public final class DialogIds {
  public static final int titleId;
  public static final int buttonId;

  static {
    titleId = 2131230958;
    buttonId = 2131230959;
  }
}
