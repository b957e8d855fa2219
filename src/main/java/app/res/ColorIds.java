/*
 * Holds fifteen named int constants, no two equal and listed in no numeric order; each is inlined
 * into the classes that read it at compile time.
 */
package app.res;

public final class ColorIds {
	/**
	 * Since no value repeats, any of these can share one switch as case labels.
	 */
	public static final int color_02a = 2131099690;
	public static final int color_03c = 2131099708;
	public static final int color_017 = 2131099671;
	public static final int color_009 = 2131099657;
	public static final int color_029 = 2131099689;
	public static final int color_016 = 2131099670;
	public static final int color_77b = 2131101563;
	public static final int color_03d = 2131099709;
	public static final int color_037 = 2131099703;
	public static final int color_00a = 2131099658;
	public static final int color_778 = 2131101560;
	public static final int color_03b = 2131099707;
	public static final int color_77c = 2131101564;
	public static final int color_779 = 2131101561;
	public static final int color_036 = 2131099702;
}
