/*
 * Holds forty-eight named int constants with no repeated value, all between 2131230795 and
 * 2131231592. As compile-time constants they are copied into every class that reads them, so a
 * changed value needs those classes recompiled.
 */
package app.res;

/**
 * Final, so no subclass can add to it; its fields are all static.
 */
public final class DrawableIds {
	/**
	 * Declaration order is not value order: this field, 2131230803, comes before drawable_050 at
	 * 2131230800, so nothing may rely on the sequence here.
	 */
	public static final int drawable_053 = 2131230803;
	public static final int drawable_05d = 2131230813;
	public static final int drawable_050 = 2131230800;
	public static final int drawable_181 = 2131231105;
	public static final int drawable_318 = 2131231512;
	public static final int drawable_361 = 2131231585;
	/**
	 * The values from 2131231474 to 2131231487 are scattered through this list with a gap, since
	 * nothing holds 2131231477 to 2131231479.
	 */
	public static final int drawable_2fd = 2131231485;
	public static final int drawable_189 = 2131231113;
	public static final int drawable_333 = 2131231539;
	public static final int drawable_04b = 2131230795;
	public static final int drawable_051 = 2131230801;
	public static final int drawable_334 = 2131231540;
	public static final int drawable_2fc = 2131231484;
	public static final int drawable_2fa = 2131231482;
	public static final int drawable_04d = 2131230797;
	public static final int drawable_220 = 2131231264;
	public static final int drawable_364 = 2131231588;
	public static final int drawable_2ff = 2131231487;
	public static final int drawable_255 = 2131231317;
	public static final int drawable_0e5 = 2131230949;
	public static final int drawable_2f4 = 2131231476;
	public static final int drawable_164 = 2131231076;
	public static final int drawable_351 = 2131231569;
	public static final int drawable_299 = 2131231385;
	public static final int drawable_31d = 2131231517;
	public static final int drawable_362 = 2131231586;
	public static final int drawable_070 = 2131230832;
	public static final int drawable_105 = 2131230981;
	public static final int drawable_059 = 2131230809;
	public static final int drawable_04c = 2131230796;
	public static final int drawable_09d = 2131230877;
	public static final int drawable_307 = 2131231495;
	public static final int drawable_144 = 2131231044;
	public static final int drawable_05a = 2131230810;
	public static final int drawable_2fe = 2131231486;
	public static final int drawable_2f3 = 2131231475;
	public static final int drawable_2fb = 2131231483;
	public static final int drawable_135 = 2131231029;
	public static final int drawable_2f9 = 2131231481;
	public static final int drawable_0f8 = 2131230968;
	public static final int drawable_368 = 2131231592;
	public static final int drawable_0f9 = 2131230969;
	public static final int drawable_2f8 = 2131231480;
	public static final int drawable_350 = 2131231568;
	public static final int drawable_2f2 = 2131231474;
	public static final int drawable_104 = 2131230980;
	public static final int drawable_0e4 = 2131230948;
	/**
	 * Because no two values match, each value maps back to exactly one name, and any set of these
	 * can serve as case labels in one switch.
	 */
	public static final int drawable_057 = 2131230807;
}
