/*
 * Holds the three layout ids that ContactBinding, MineHeaderBinding and MineScrollBinding each
 * pass to LayoutInflater.inflate.
 */
package app.core.common.base.module.mine;

public final class LayoutIds {
  public static final int contactLayout;

  public static final int headerLayout;

  public static final int scrollLayout;

  static {
    contactLayout = 2131427405;
    headerLayout = 2131427407;
    scrollLayout = 2131427406;
  }
}
