/*
 * Holds one fixed layout resource id, assigned once in the static initializer.
 */
package sdk.crash.core;

/**
 * Layout resource id.
 */
public final class LayoutIds {
  public static final int layoutId;

  static {
    layoutId = 2131427450;
  }
}
