/*
 * Holds thirteen fixed string resource ids, assigned once in the static initializer.
 */
package sdk.crash.core;

/**
 * String resource ids.
 */
public final class StringIds {
  public static final int stringId1;
  public static final int stringId2;
  public static final int stringId3;
  public static final int stringId4;
  public static final int stringId5;
  public static final int stringId6;
  public static final int stringId7;
  public static final int stringId8;
  public static final int stringId9;
  public static final int stringId10;
  public static final int stringId11;
  public static final int stringId12;
  public static final int stringId13;

  static {
    stringId1 = 2131689590;
    stringId2 = 2131689591;
    stringId3 = 2131689592;
    stringId4 = 2131689593;
    stringId5 = 2131689594;
    // The sequence skips one value between stringId5 and stringId6 (…594 to …596). The ids
    // therefore cannot be computed as stringId1 plus an offset.
    stringId6 = 2131689596;
    stringId7 = 2131689597;
    stringId8 = 2131689598;
    stringId9 = 2131689599;
    stringId10 = 2131689600;
    stringId11 = 2131689601;
    stringId12 = 2131689602;
    stringId13 = 2131689603;
  }
}
