/*
 * Holds five int constants under dimension-style names.
 */
package app.core.common.base.module.mine;

public final class DimenIds {
  public static final int marginSmall;

  public static final int marginMedium;

  public static final int marginLarge;

  public static final int paddingSmall;

  public static final int paddingMedium;

  static {
    marginSmall = 2131165832;
    marginMedium = 2131165827;
    marginLarge = 2131165833;
    paddingSmall = 2131165829;
    paddingMedium = 2131165828;
  }
}
