/*
 * Holds two groups of int constants: scalars from 0 to 126, many sharing one value, and int arrays
 * in ascending order whose lengths run from 1 to 127. There are no methods, and nothing in the
 * class changes its own fields, so there is no call order to keep. Read as positions, every scalar
 * fits at least one array, since the largest, 126, is the last slot of the 127-entry array, while
 * a value such as 19 fits only arrays of 20 or more entries. Positions are per array, and the same
 * value can sit at different positions in different arrays.
 */
package app.res;

/**
 * Final and made of static members only, so it cannot be subclassed and callers read every field
 * through the class name.
 */
public final class AttrIds {
	/**
	 * Each scalar is a primitive static final with a constant initializer, so Java copies its
	 * value into every class that reads it at compile time; a changed value here reaches those
	 * classes only once they are recompiled.
	 */
	public static final int index_1_1 = 1;
	/**
	 * As a position, 19 fits only arrays of at least 20 entries: the 21-, 23-, 29-, 30- and
	 * 127-entry arrays; reading a shorter array at 19 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int index_19_1 = 19;
	public static final int index_3_1 = 3;
	/**
	 * Equal to index_3_1; sixteen constants, index_3_1 to index_3_16, all hold 3, so no two of
	 * them can label cases of the same switch, which Java rejects as a duplicate case label.
	 */
	public static final int index_3_2 = 3;
	public static final int index_13_1 = 13;
	public static final int index_8_1 = 8;
	public static final int index_10_1 = 10;
	/**
	 * Twenty-five constants, index_0_1 to index_0_25, hold 0, the one position valid in every
	 * array, since even the shortest array has one entry.
	 */
	public static final int index_0_1 = 0;
	public static final int index_15_1 = 15;
	public static final int index_3_3 = 3;
	public static final int index_13_2 = 13;
	public static final int index_18_1 = 18;
	public static final int index_6_1 = 6;
	public static final int index_7_1 = 7;
	public static final int index_11_1 = 11;
	public static final int index_15_2 = 15;
	public static final int index_10_2 = 10;
	/**
	 * Values of 30 and above, such as 125 here, the others from 116 to 126 and 86 further down,
	 * exceed every array length except 127, so as positions they fit only attrs_01010057_127.
	 */
	public static final int index_125_1 = 125;
	public static final int index_27_1 = 27;
	public static final int index_4_1 = 4;
	public static final int index_13_3 = 13;
	public static final int index_2_1 = 2;
	public static final int index_5_1 = 5;
	public static final int index_3_4 = 3;
	public static final int index_9_1 = 9;
	public static final int index_5_2 = 5;
	public static final int index_1_2 = 1;
	public static final int index_118_1 = 118;
	public static final int index_0_2 = 0;
	public static final int index_12_1 = 12;
	public static final int index_1_3 = 1;
	public static final int index_17_1 = 17;
	public static final int index_3_5 = 3;
	public static final int index_1_4 = 1;
	public static final int index_126_1 = 126;
	public static final int index_0_3 = 0;
	public static final int index_7_2 = 7;
	public static final int index_1_5 = 1;
	public static final int index_11_2 = 11;
	public static final int index_2_2 = 2;
	public static final int index_3_6 = 3;
	public static final int index_0_4 = 0;
	public static final int index_0_5 = 0;
	public static final int index_117_1 = 117;
	public static final int index_4_2 = 4;
	public static final int index_2_3 = 2;
	public static final int index_3_7 = 3;
	public static final int index_14_1 = 14;
	public static final int index_6_2 = 6;
	public static final int index_3_8 = 3;
	public static final int index_12_2 = 12;
	public static final int index_0_6 = 0;
	public static final int index_0_7 = 0;
	public static final int index_10_3 = 10;
	public static final int index_1_6 = 1;
	public static final int index_5_3 = 5;
	public static final int index_1_7 = 1;
	public static final int index_6_3 = 6;
	public static final int index_16_1 = 16;
	public static final int index_0_8 = 0;
	public static final int index_3_9 = 3;
	public static final int index_0_9 = 0;
	public static final int index_10_4 = 10;
	public static final int index_15_3 = 15;
	public static final int index_7_3 = 7;
	public static final int index_16_2 = 16;
	public static final int index_9_2 = 9;
	public static final int index_20_1 = 20;
	public static final int index_2_4 = 2;
	public static final int index_12_3 = 12;
	public static final int index_13_4 = 13;
	public static final int index_5_4 = 5;
	public static final int index_0_10 = 0;
	public static final int index_17_2 = 17;
	public static final int index_8_2 = 8;
	public static final int index_21_1 = 21;
	public static final int index_18_2 = 18;
	public static final int index_19_2 = 19;
	public static final int index_2_5 = 2;
	public static final int index_3_10 = 3;
	public static final int index_10_5 = 10;
	public static final int index_5_5 = 5;
	public static final int index_0_11 = 0;
	public static final int index_2_6 = 2;
	public static final int index_6_4 = 6;
	public static final int index_9_3 = 9;
	public static final int index_3_11 = 3;
	public static final int index_120_1 = 120;
	public static final int index_4_3 = 4;
	public static final int index_2_7 = 2;
	public static final int index_14_2 = 14;
	public static final int index_5_6 = 5;
	public static final int index_12_4 = 12;
	public static final int index_11_3 = 11;
	public static final int index_4_4 = 4;
	public static final int index_4_5 = 4;
	public static final int index_0_12 = 0;
	public static final int index_0_13 = 0;
	public static final int index_1_8 = 1;
	public static final int index_24_1 = 24;
	public static final int index_27_2 = 27;
	public static final int index_8_3 = 8;
	public static final int index_7_4 = 7;
	public static final int index_0_14 = 0;
	public static final int index_7_5 = 7;
	public static final int index_28_1 = 28;
	public static final int index_7_6 = 7;
	public static final int index_21_2 = 21;
	public static final int index_6_5 = 6;
	public static final int index_2_8 = 2;
	public static final int index_3_12 = 3;
	public static final int index_10_6 = 10;
	public static final int index_4_6 = 4;
	public static final int index_8_4 = 8;
	public static final int index_3_13 = 3;
	public static final int index_1_9 = 1;
	public static final int index_2_9 = 2;
	public static final int index_8_5 = 8;
	public static final int index_2_10 = 2;
	public static final int index_1_10 = 1;
	public static final int index_13_5 = 13;
	public static final int index_0_15 = 0;
	public static final int index_11_4 = 11;
	public static final int index_14_3 = 14;
	public static final int index_7_7 = 7;
	public static final int index_2_11 = 2;
	public static final int index_0_16 = 0;
	public static final int index_22_1 = 22;
	public static final int index_13_6 = 13;
	public static final int index_0_17 = 0;
	public static final int index_14_4 = 14;
	public static final int index_116_1 = 116;
	public static final int index_15_4 = 15;
	public static final int index_26_1 = 26;
	public static final int index_4_7 = 4;
	public static final int index_5_7 = 5;
	public static final int index_5_8 = 5;
	public static final int index_0_18 = 0;
	public static final int index_2_12 = 2;
	public static final int index_4_8 = 4;
	public static final int index_1_11 = 1;
	public static final int index_6_6 = 6;
	public static final int index_12_5 = 12;
	public static final int index_8_6 = 8;
	public static final int index_0_19 = 0;
	/**
	 * 29 is the last slot of the 30-entry attrs_010100af_30; apart from that array, only
	 * attrs_01010057_127 is long enough for it.
	 */
	public static final int index_29_1 = 29;
	public static final int index_14_5 = 14;
	public static final int index_9_4 = 9;
	public static final int index_12_6 = 12;
	public static final int index_2_13 = 2;
	public static final int index_1_12 = 1;
	public static final int index_2_14 = 2;
	public static final int index_1_13 = 1;
	public static final int index_123_1 = 123;
	public static final int index_2_15 = 2;
	public static final int index_4_9 = 4;
	public static final int index_0_20 = 0;
	public static final int index_10_7 = 10;
	public static final int index_28_2 = 28;
	public static final int index_4_10 = 4;
	public static final int index_1_14 = 1;
	public static final int index_5_9 = 5;
	public static final int index_23_1 = 23;
	public static final int index_0_21 = 0;
	public static final int index_121_1 = 121;
	public static final int index_5_10 = 5;
	public static final int index_1_15 = 1;
	public static final int index_14_6 = 14;
	public static final int index_25_1 = 25;
	public static final int index_8_7 = 8;
	public static final int index_18_3 = 18;
	public static final int index_3_14 = 3;
	public static final int index_22_2 = 22;
	public static final int index_3_15 = 3;
	public static final int index_4_11 = 4;
	public static final int index_12_7 = 12;
	public static final int index_2_16 = 2;
	public static final int index_1_16 = 1;
	public static final int index_1_17 = 1;
	public static final int index_1_18 = 1;
	public static final int index_15_5 = 15;
	public static final int index_122_1 = 122;
	public static final int index_124_1 = 124;
	public static final int index_6_7 = 6;
	public static final int index_11_5 = 11;
	public static final int index_5_11 = 5;
	public static final int index_0_22 = 0;
	public static final int index_2_17 = 2;
	public static final int index_25_2 = 25;
	public static final int index_4_12 = 4;
	public static final int index_5_12 = 5;
	public static final int index_13_7 = 13;
	public static final int index_11_6 = 11;
	public static final int index_17_3 = 17;
	public static final int index_0_23 = 0;
	public static final int index_1_19 = 1;
	public static final int index_6_8 = 6;
	public static final int index_20_2 = 20;
	public static final int index_0_24 = 0;
	public static final int index_7_8 = 7;
	public static final int index_1_20 = 1;
	public static final int index_22_3 = 22;
	public static final int index_2_18 = 2;
	public static final int index_4_13 = 4;
	public static final int index_3_16 = 3;
	public static final int index_16_3 = 16;
	public static final int index_1_21 = 1;
	public static final int index_119_1 = 119;
	public static final int index_7_9 = 7;
	public static final int index_0_25 = 0;
	public static final int index_20_3 = 20;
	public static final int index_86_1 = 86;
	public static final int index_26_2 = 26;
	public static final int index_2_19 = 2;
	public static final int index_17_4 = 17;
	public static final int index_9_5 = 9;
	/**
	 * The scalars follow no numeric order, so where one appears in this list says nothing about
	 * its value or about any array.
	 */
	public static final int index_9_6 = 9;

	/**
	 * Entries 3 to 8 are the six consecutive values 2130903299 to 2130903304; attrs_010100af_30
	 * holds the same run at positions 5 to 10, so a value's position depends on which array it is
	 * read from.
	 */
	public static final int[] attrs_7f030051_29 = { 2130903121, 2130903128, 2130903129, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303,
			2130903304, 2130903374, 2130903391, 2130903392, 2130903417, 2130903506, 2130903513, 2130903519,
			2130903520, 2130903523, 2130903543, 2130903561, 2130903682, 2130903798, 2130903849, 2130903856,
			2130903857, 2130904449, 2130904453, 2130904573, 2130904585 };
	/**
	 * A one-entry array, valid only at position 0; reading position 1 or higher throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrs_010100b3_1 = { 16842931 };
	public static final int[] attrs_0101013f_1 = { 16843071 };
	/**
	 * Shares five of its six values with attrs_7f030051_29, yet 2130903506 is at position 3 here
	 * and at position 13 there.
	 */
	public static final int[] attrs_7f030051_6 = { 2130903121, 2130903128, 2130903255, 2130903506, 2130904453, 2130904585 };
	public static final int[] attrs_7f03018f_2 = { 2130903439, 2130903549 };
	public static final int[] attrs_010100f2_8 = { 16842994, 2130903178, 2130903179, 2130903670, 2130903671, 2130903788, 2130904344, 2130904346 };
	public static final int[] attrs_01010119_4 = { 16843033, 2130904366, 2130904571, 2130904572 };
	public static final int[] attrs_01010142_4 = { 16843074, 2130904567, 2130904568, 2130904569 };
	/**
	 * This array and the next both begin with 16842804, so position 0 gives the same value in
	 * either; from position 1 on, their contents differ.
	 */
	public static final int[] attrs_01010034_7 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	public static final int[] attrs_01010034_21 = { 16842804, 2130903115, 2130903116, 2130903117, 2130903118, 2130903119, 2130903401,
			2130903402, 2130903403, 2130903404, 2130903406, 2130903407, 2130903408, 2130903409, 2130903464,
			2130903486, 2130903495, 2130903583, 2130903661, 2130904509, 2130904543 };
	/**
	 * The longest array, with positions 0 to 126; its two smallest values take positions 0 and 1,
	 * so inserting any value smaller than an existing entry moves every later entry up one
	 * position and changes what each position beyond it holds.
	 */
	public static final int[] attrs_01010057_127 = { 16842839, 16842926, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
			2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903073,
			2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081,
			2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089,
			2130903090, 2130903091, 2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 2130903114,
			2130903154, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903181, 2130903182,
			2130903204, 2130903213, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268,
			2130903269, 2130903276, 2130903277, 2130903284, 2130903314, 2130903388, 2130903389, 2130903390,
			2130903393, 2130903395, 2130903411, 2130903412, 2130903414, 2130903415, 2130903416, 2130903519,
			2130903536, 2130903666, 2130903667, 2130903668, 2130903669, 2130903672, 2130903673, 2130903674,
			2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903826, 2130903827,
			2130903828, 2130903848, 2130903850, 2130904284, 2130904286, 2130904287, 2130904288, 2130904324,
			2130904325, 2130904326, 2130904327, 2130904356, 2130904357, 2130904461, 2130904520, 2130904522,
			2130904523, 2130904524, 2130904526, 2130904527, 2130904528, 2130904529, 2130904537, 2130904538,
			2130904623, 2130904624, 2130904625, 2130904626, 2130904656, 2130904670, 2130904671, 2130904672,
			2130904673, 2130904674, 2130904675, 2130904676, 2130904677, 2130904678, 2130904679 };
	/**
	 * Its single value, 2130903100, is absent from attrs_01010057_127, even though that array
	 * holds both 2130903099 and 2130903114.
	 */
	public static final int[] attrs_7f03003c_1 = { 2130903100 };
	public static final int[] attrs_01010107_4 = { 16843015, 2130903176, 2130903183, 2130903184 };
	public static final int[] attrs_010100af_9 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903392, 2130903394, 2130903739,
			2130904340 };
	public static final int[] attrs_010102ac_2 = { 16843436, 16843437 };
	/**
	 * Five of its six values also appear in attrs_01010002_23, each at a later position there;
	 * 16843156, for example, is position 2 here and position 4 there.
	 */
	public static final int[] attrs_0101000e_6 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	/**
	 * Thirteen smaller values fill positions 0 to 12 and ten larger ones fill positions 13 to 22,
	 * the ascending split that every array here follows.
	 */
	public static final int[] attrs_01010002_23 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130903072, 2130903092, 2130903094, 2130903102, 2130903298,
			2130903529, 2130903530, 2130903805, 2130904338, 2130904628 };
	/**
	 * 16842926 is position 0 here but position 1 in attrs_01010057_127, where 16842839 precedes
	 * it.
	 */
	public static final int[] attrs_010100ae_9 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903854, 2130904447 };
	public static final int[] attrs_01010176_3 = { 16843126, 16843465, 2130903813 };
	public static final int[] attrs_7f030307_2 = { 2130903815, 2130903821 };
	/**
	 * Four smaller values sit at positions 0 to 3 and thirteen larger ones at positions 4 to 16.
	 */
	public static final int[] attrs_010100da_17 = { 16842970, 16843039, 16843296, 16843364, 2130903248, 2130903290, 2130903383, 2130903502,
			2130903531, 2130903584, 2130904281, 2130904282, 2130904322, 2130904323, 2130904448, 2130904457,
			2130904662 };
	/**
	 * 2130903849 is its last entry, at position 4, while the same value is position 22 in
	 * attrs_7f030051_29 and 17 in attrs_010100af_30, so a position means something only for the
	 * array it was taken from.
	 */
	public static final int[] attrs_010100b2_5 = { 16842930, 16843126, 16843131, 16843362, 2130903849 };
	public static final int[] attrs_01010124_14 = { 16843044, 16843045, 16843074, 2130904343, 2130904360, 2130904459, 2130904460, 2130904462,
			2130904561, 2130904562, 2130904563, 2130904632, 2130904639, 2130904640 };
	/**
	 * Its last four values, 2130903486, 2130903495, 2130904509 and 2130904543, occupy positions 12
	 * to 15 here but 15, 16, 19 and 20 in attrs_01010034_21.
	 */
	public static final int[] attrs_01010095_16 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130903486, 2130903495, 2130904509, 2130904543 };
	/**
	 * After attrs_01010057_127 this is the longest array; its positions 22 to 29 hold eight
	 * consecutive values, 2130904577 to 2130904584, and it shares the run 2130903299 to 2130903304
	 * with attrs_7f030051_29.
	 */
	public static final int[] attrs_010100af_30 = { 16842927, 16843072, 2130903177, 2130903256, 2130903257, 2130903299, 2130903300, 2130903301,
			2130903302, 2130903303, 2130903304, 2130903682, 2130903683, 2130903732, 2130903740, 2130903795,
			2130903796, 2130903849, 2130904449, 2130904451, 2130904452, 2130904573, 2130904577, 2130904578,
			2130904579, 2130904580, 2130904581, 2130904582, 2130904583, 2130904584 };
	public static final int[] attrs_01010000_5 = { 16842752, 16842970, 2130903817, 2130903820, 2130904553 };
	public static final int[] attrs_010100d4_3 = { 16842964, 2130903130, 2130903131 };
	/**
	 * All three entries fall among the smaller values; 16842994, at position 1 here, is position 0
	 * of attrs_010100f2_8.
	 */
	public static final int[] attrs_010100d0_3 = { 16842960, 16842994, 16842995 };
}
