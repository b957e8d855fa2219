/*
 * Holds nine int constants, all set in a static initializer when the class loads.
 */
package app.core.common.base.module.mine;

public final class ItemIds {
  public static final int bannerId;

  /**
   * This field and actionId share names with ViewIds fields but hold different values; the
   * bindings in this package read the ViewIds ones.
   */
  public static final int subtitleId;

  public static final int avatarId;

  public static final int iconId;

  public static final int contentId;

  public static final int actionId;

  public static final int buttonId;

  public static final int closeId;

  public static final int titleId;

  static {
    bannerId = 2131689669;
    subtitleId = 2131689666;
    avatarId = 2131689660;
    iconId = 2131689667;
    contentId = 2131689664;
    actionId = 2131689671;
    buttonId = 2131689661;
    closeId = 2131689673;
    titleId = 2131689670;
  }
}
