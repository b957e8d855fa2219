/*
 * Holds one int constant, assigned in a static initializer rather than inline.
 */
package app.core.common.base.module.mine;

public final class AttrIds {
  public static final int iconSizeRes;

  static {
    iconSizeRes = 2131034297;
  }
}
