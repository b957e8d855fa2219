/*
 * Holds two int ids; copySuccess is taken from the generated R string table.
 */
package app.core.common.base.module.mine;

public final class StringIds {
  public static final int pageTitleRes;

  public static final int copySuccess = com.jalvirio.scanaccts.R.string.copy_success;

  static {
    pageTitleRes = 2131755824;
  }
}
