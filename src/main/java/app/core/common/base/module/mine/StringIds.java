package app.core.common.base.module.mine;

public final class StringIds {
  public static final int pageTitleRes;

  static {
    pageTitleRes = 2131755824;
  }
}
