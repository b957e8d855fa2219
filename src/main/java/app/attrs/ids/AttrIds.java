/*
 * Holds fixed integer tables and nothing else: a run of scalar int constants followed by int
 * arrays of wider 32-bit ids, with no methods and every field static and final. The scalars all
 * lie between 0 and 0x7a. Each array element begins with one of two prefixes, 0x0101 or 0x7f03,
 * and each array lists its elements once, in strictly ascending order. Many ids recur across
 * arrays at different positions, so an index is meaningful only against the array it was taken
 * from. No field reads another, so the order of declarations creates no dependency between them.
 */
package app.attrs.ids;

/**
 * Marked final so it cannot be subclassed. Because every member is static, callers reach the
 * tables through the class name, and the class carries no per-instance data of its own.
 */
public final class AttrIds {
    /**
     * Each scalar here is a compile-time constant, so the compiler copies its value into every
     * class that reads it. After a value changes, callers keep the old number until they are
     * recompiled as well. Reading such a constant does not trigger initialization of this class,
     * whereas the first access to any array below does. This one is 0x4b, or 75 in decimal.
     */
    public static final int attr1 = 0x0000004b;
    /**
     * Same value as attr5, 0x0f or 15. Values repeat among names throughout this block, so a value
     * cannot be mapped back to a single name. Two equal constants also cannot both serve as case
     * labels in one switch, because the compiler rejects duplicate labels.
     */
    public static final int attr2 = 0x00000051;
    /**
     * 0x7a, or 7 × 16 + 10 = 122, is the largest scalar in the block and 0 the smallest. Since 122
     * is below 127, every scalar fits in a Java byte without overflow. The value 122 also equals
     * the last index of stateAttrIds, which holds 123 entries.
     */
    public static final int attr3 = 0x0000007a;
    public static final int attr4 = 0x00000015;
    public static final int attr5 = 0x0000000f;
    public static final int attr6 = 0x0000000f;
    public static final int attr7 = 0x00000048;
    public static final int attr8 = 0x00000005;
    public static final int attr9 = 0x00000059;
    public static final int attr10 = 0x00000003;
    public static final int attr11 = 0x0000006b;
    public static final int attr12 = 0x00000061;
    public static final int attr13 = 0x00000070;
    public static final int attr14 = 0x00000028;
    public static final int attr15 = 0x00000008;
    public static final int attr16 = 0x0000004d;
    /**
     * Equal to attr2 (0x51, or 81), just as attr18 repeats attr1's 0x4b; distinct names in this
     * block do not imply distinct values.
     */
    public static final int attr17 = 0x00000051;
    public static final int attr18 = 0x0000004b;
    public static final int attr19 = 0x0000001d;
    public static final int attr20 = 0x00000050;
    public static final int attr21 = 0x00000057;
    public static final int attr22 = 0x00000004;
    /**
     * Zero, like attr32, attr124, attr137, attr164 and several more further down. A zero obtained
     * elsewhere therefore cannot, on its own, show which of these names it stands for.
     */
    public static final int attr23 = 0x00000000;
    public static final int attr24 = 0x00000074;
    public static final int attr25 = 0x00000046;
    public static final int attr26 = 0x0000004d;
    public static final int attr27 = 0x00000045;
    public static final int attr28 = 0x00000025;
    public static final int attr29 = 0x00000071;
    public static final int attr30 = 0x00000058;
    public static final int attr31 = 0x00000010;
    public static final int attr32 = 0x00000000;
    public static final int attr33 = 0x00000008;
    public static final int attr34 = 0x00000002;
    public static final int attr35 = 0x00000018;
    public static final int attr36 = 0x0000003d;
    public static final int attr37 = 0x00000043;
    public static final int attr38 = 0x00000044;
    public static final int attr39 = 0x00000001;
    public static final int attr40 = 0x00000004;
    public static final int attr41 = 0x0000000f;
    public static final int attr42 = 0x00000039;
    public static final int attr43 = 0x0000001a;
    public static final int attr44 = 0x00000002;
    public static final int attr45 = 0x00000069;
    public static final int attr46 = 0x00000018;
    public static final int attr47 = 0x0000002a;
    public static final int attr48 = 0x0000001b;
    public static final int attr49 = 0x00000019;
    public static final int attr50 = 0x0000004a;
    public static final int attr51 = 0x00000078;
    public static final int attr52 = 0x0000004f;
    public static final int attr53 = 0x0000005a;
    public static final int attr54 = 0x00000048;
    /**
     * attr55, attr57, attr77, attr80 and attr99 all hold 1, so a comparison against any one of
     * them also matches the other four.
     */
    public static final int attr55 = 0x00000001;
    public static final int attr56 = 0x0000003f;
    public static final int attr57 = 0x00000001;
    public static final int attr58 = 0x00000073;
    public static final int attr59 = 0x00000065;
    public static final int attr60 = 0x0000003f;
    public static final int attr61 = 0x00000052;
    public static final int attr62 = 0x00000021;
    public static final int attr63 = 0x00000032;
    public static final int attr64 = 0x0000001e;
    public static final int attr65 = 0x00000006;
    public static final int attr66 = 0x0000001c;
    public static final int attr67 = 0x0000003f;
    public static final int attr68 = 0x00000002;
    public static final int attr69 = 0x00000046;
    public static final int attr70 = 0x00000003;
    public static final int attr71 = 0x00000007;
    public static final int attr72 = 0x00000060;
    public static final int attr73 = 0x00000039;
    public static final int attr74 = 0x00000040;
    public static final int attr75 = 0x00000031;
    public static final int attr76 = 0x00000068;
    public static final int attr77 = 0x00000001;
    public static final int attr78 = 0x00000055;
    public static final int attr79 = 0x00000063;
    public static final int attr80 = 0x00000001;
    public static final int attr81 = 0x0000003a;
    public static final int attr82 = 0x0000006f;
    public static final int attr83 = 0x00000014;
    public static final int attr84 = 0x00000050;
    public static final int attr85 = 0x0000003b;
    public static final int attr86 = 0x0000001d;
    public static final int attr87 = 0x0000003d;
    public static final int attr88 = 0x00000016;
    public static final int attr89 = 0x0000000b;
    public static final int attr90 = 0x0000004a;
    public static final int attr91 = 0x0000000f;
    public static final int attr92 = 0x00000005;
    public static final int attr93 = 0x00000038;
    public static final int attr94 = 0x00000004;
    public static final int attr95 = 0x00000020;
    public static final int attr96 = 0x00000007;
    public static final int attr97 = 0x00000036;
    public static final int attr98 = 0x00000040;
    public static final int attr99 = 0x00000001;
    public static final int attr100 = 0x0000001a;
    public static final int attr101 = 0x00000041;
    public static final int attr102 = 0x00000019;
    public static final int attr103 = 0x00000071;
    public static final int attr104 = 0x0000003c;
    public static final int attr105 = 0x00000045;
    public static final int attr106 = 0x0000003b;
    public static final int attr107 = 0x0000001c;
    public static final int attr108 = 0x00000060;
    public static final int attr109 = 0x00000048;
    public static final int attr110 = 0x0000004a;
    public static final int attr111 = 0x00000011;
    public static final int attr112 = 0x0000004b;
    public static final int attr113 = 0x0000006a;
    public static final int attr114 = 0x00000015;
    public static final int attr115 = 0x00000009;
    public static final int attr116 = 0x00000010;
    public static final int attr117 = 0x00000006;
    public static final int attr118 = 0x00000063;
    public static final int attr119 = 0x00000035;
    public static final int attr120 = 0x0000005d;
    public static final int attr121 = 0x00000035;
    public static final int attr122 = 0x00000020;
    public static final int attr123 = 0x00000017;
    public static final int attr124 = 0x00000000;
    public static final int attr125 = 0x00000060;
    public static final int attr126 = 0x00000043;
    public static final int attr127 = 0x00000050;
    public static final int attr128 = 0x00000007;
    public static final int attr129 = 0x00000010;
    public static final int attr130 = 0x0000004d;
    public static final int attr131 = 0x00000041;
    public static final int attr132 = 0x0000004e;
    public static final int attr133 = 0x00000029;
    public static final int attr134 = 0x00000042;
    public static final int attr135 = 0x00000054;
    public static final int attr136 = 0x00000009;
    public static final int attr137 = 0x00000000;
    public static final int attr138 = 0x00000005;
    public static final int attr139 = 0x0000005b;
    public static final int attr140 = 0x0000001f;
    public static final int attr141 = 0x00000021;
    public static final int attr142 = 0x0000005e;
    public static final int attr143 = 0x00000009;
    public static final int attr144 = 0x0000001d;
    public static final int attr145 = 0x0000003e;
    public static final int attr146 = 0x00000037;
    public static final int attr147 = 0x00000047;
    public static final int attr148 = 0x00000003;
    public static final int attr149 = 0x00000006;
    public static final int attr150 = 0x0000006b;
    public static final int attr151 = 0x0000003b;
    public static final int attr152 = 0x00000044;
    public static final int attr153 = 0x0000003d;
    public static final int attr154 = 0x00000047;
    public static final int attr155 = 0x0000000d;
    public static final int attr156 = 0x00000066;
    public static final int attr157 = 0x00000007;
    public static final int attr158 = 0x00000047;
    public static final int attr159 = 0x00000015;
    public static final int attr160 = 0x00000016;
    public static final int attr161 = 0x0000003f;
    public static final int attr162 = 0x0000000a;
    public static final int attr163 = 0x00000004;
    public static final int attr164 = 0x00000000;
    public static final int attr165 = 0x00000019;
    public static final int attr166 = 0x00000064;
    public static final int attr167 = 0x0000000c;
    public static final int attr168 = 0x00000054;
    public static final int attr169 = 0x00000014;
    public static final int attr170 = 0x00000012;
    public static final int attr171 = 0x00000058;
    public static final int attr172 = 0x00000044;
    public static final int attr173 = 0x0000005b;
    public static final int attr174 = 0x00000045;
    public static final int attr175 = 0x00000005;
    public static final int attr176 = 0x00000059;
    public static final int attr177 = 0x00000042;
    public static final int attr178 = 0x00000053;
    public static final int attr179 = 0x00000067;
    public static final int attr180 = 0x00000039;
    public static final int attr181 = 0x00000041;
    /**
     * attr182 and attr183 sit next to each other and both hold 6; neighbouring names are not
     * guaranteed to carry consecutive or even different values.
     */
    public static final int attr182 = 0x00000006;
    public static final int attr183 = 0x00000006;
    public static final int attr184 = 0x00000011;
    public static final int attr185 = 0x0000005d;
    public static final int attr186 = 0x0000004e;
    public static final int attr187 = 0x00000046;
    public static final int attr188 = 0x00000027;
    public static final int attr189 = 0x0000003b;
    public static final int attr190 = 0x00000066;
    public static final int attr191 = 0x0000002d;
    public static final int attr192 = 0x00000030;
    public static final int attr193 = 0x0000004c;
    public static final int attr194 = 0x00000012;
    public static final int attr195 = 0x0000001a;
    public static final int attr196 = 0x00000008;
    public static final int attr197 = 0x0000005c;
    public static final int attr198 = 0x00000003;
    public static final int attr199 = 0x00000056;
    public static final int attr200 = 0x0000005e;
    public static final int attr201 = 0x00000002;
    public static final int attr202 = 0x00000075;
    public static final int attr203 = 0x0000006c;
    public static final int attr204 = 0x0000004c;
    public static final int attr205 = 0x0000001c;
    public static final int attr206 = 0x00000019;
    public static final int attr207 = 0x0000000a;
    public static final int attr208 = 0x00000002;
    public static final int attr209 = 0x00000004;
    public static final int attr210 = 0x0000002f;
    public static final int attr211 = 0x00000000;
    public static final int attr212 = 0x00000051;
    public static final int attr213 = 0x00000004;
    public static final int attr214 = 0x0000005f;
    public static final int attr215 = 0x00000017;
    public static final int attr216 = 0x0000005d;
    public static final int attr217 = 0x00000036;
    public static final int attr218 = 0x00000003;
    public static final int attr219 = 0x00000008;
    public static final int attr220 = 0x00000000;
    public static final int attr221 = 0x00000067;
    public static final int attr222 = 0x0000000e;
    public static final int attr223 = 0x00000017;
    public static final int attr224 = 0x00000057;
    public static final int attr225 = 0x00000064;
    public static final int attr226 = 0x0000003c;
    public static final int attr227 = 0x00000008;
    public static final int attr228 = 0x00000043;
    public static final int attr229 = 0x00000042;
    public static final int attr230 = 0x0000003c;
    public static final int attr231 = 0x00000077;
    public static final int attr232 = 0x00000016;
    public static final int attr233 = 0x00000003;
    public static final int attr234 = 0x00000067;
    public static final int attr235 = 0x00000042;
    public static final int attr236 = 0x0000000b;
    public static final int attr237 = 0x00000007;
    public static final int attr238 = 0x00000010;
    public static final int attr239 = 0x00000022;
    public static final int attr240 = 0x00000069;
    public static final int attr241 = 0x00000022;
    public static final int attr242 = 0x0000005a;
    public static final int attr243 = 0x0000005f;
    public static final int attr244 = 0x00000026;
    public static final int attr245 = 0x00000049;
    public static final int attr246 = 0x0000005a;
    public static final int attr247 = 0x00000007;
    public static final int attr248 = 0x0000000e;
    public static final int attr249 = 0x00000012;
    public static final int attr250 = 0x0000005f;
    public static final int attr251 = 0x0000003a;
    public static final int attr252 = 0x0000001b;
    public static final int attr253 = 0x00000061;
    public static final int attr254 = 0x00000017;
    public static final int attr255 = 0x0000006f;
    public static final int attr256 = 0x00000053;
    public static final int attr257 = 0x0000001f;
    public static final int attr258 = 0x00000024;
    public static final int attr259 = 0x00000000;
    public static final int attr260 = 0x00000037;
    public static final int attr261 = 0x0000000a;
    public static final int attr262 = 0x00000037;
    public static final int attr263 = 0x00000014;
    public static final int attr264 = 0x00000015;
    public static final int attr265 = 0x00000062;
    public static final int attr266 = 0x00000002;
    public static final int attr267 = 0x0000005e;
    public static final int attr268 = 0x0000001a;
    public static final int attr269 = 0x00000016;
    public static final int attr270 = 0x00000057;
    public static final int attr271 = 0x00000052;
    public static final int attr272 = 0x00000023;
    public static final int attr273 = 0x0000006c;
    public static final int attr274 = 0x00000076;
    public static final int attr275 = 0x0000004f;
    public static final int attr276 = 0x00000023;
    public static final int attr277 = 0x00000004;
    public static final int attr278 = 0x00000049;
    public static final int attr279 = 0x00000001;
    public static final int attr280 = 0x00000056;
    public static final int attr281 = 0x00000059;
    public static final int attr282 = 0x00000061;
    public static final int attr283 = 0x0000000d;
    public static final int attr284 = 0x00000011;
    public static final int attr285 = 0x00000064;
    public static final int attr286 = 0x00000000;
    public static final int attr287 = 0x0000001b;
    public static final int attr288 = 0x00000011;
    public static final int attr289 = 0x0000001e;
    public static final int attr290 = 0x0000006d;
    public static final int attr291 = 0x00000079;
    public static final int attr292 = 0x00000005;
    public static final int attr293 = 0x00000038;
    public static final int attr294 = 0x00000046;
    public static final int attr295 = 0x00000068;
    public static final int attr296 = 0x00000062;
    public static final int attr297 = 0x0000006a;
    public static final int attr298 = 0x0000001f;
    public static final int attr299 = 0x00000037;
    public static final int attr300 = 0x0000006e;
    public static final int attr301 = 0x00000010;
    public static final int attr302 = 0x00000000;
    public static final int attr303 = 0x00000070;
    public static final int attr304 = 0x00000036;
    public static final int attr305 = 0x00000016;
    public static final int attr306 = 0x0000005c;
    public static final int attr307 = 0x00000003;
    public static final int attr308 = 0x0000005b;
    public static final int attr309 = 0x00000011;
    public static final int attr310 = 0x0000003e;
    public static final int attr311 = 0x00000040;
    public static final int attr312 = 0x00000001;
    public static final int attr313 = 0x00000012;
    public static final int attr314 = 0x00000065;
    public static final int attr315 = 0x00000021;
    public static final int attr316 = 0x00000056;
    public static final int attr317 = 0x0000006e;
    public static final int attr318 = 0x00000049;
    public static final int attr319 = 0x00000004;
    public static final int attr320 = 0x0000004c;
    public static final int attr321 = 0x00000063;
    public static final int attr322 = 0x00000069;
    public static final int attr323 = 0x00000041;
    public static final int attr324 = 0x0000000d;
    public static final int attr325 = 0x00000044;
    public static final int attr326 = 0x0000002e;
    public static final int attr327 = 0x00000052;
    public static final int attr328 = 0x00000018;
    public static final int attr329 = 0x00000034;
    public static final int attr330 = 0x00000006;
    public static final int attr331 = 0x0000002c;
    public static final int attr332 = 0x00000002;
    public static final int attr333 = 0x00000068;
    public static final int attr334 = 0x00000006;
    public static final int attr335 = 0x00000054;
    public static final int attr336 = 0x00000008;
    public static final int attr337 = 0x0000002b;
    public static final int attr338 = 0x0000000e;
    public static final int attr339 = 0x0000001e;
    public static final int attr340 = 0x0000004e;
    public static final int attr341 = 0x00000009;
    public static final int attr342 = 0x00000013;
    public static final int attr343 = 0x00000040;
    public static final int attr344 = 0x00000001;
    public static final int attr345 = 0x00000043;
    public static final int attr346 = 0x0000006a;
    public static final int attr347 = 0x00000055;
    public static final int attr348 = 0x00000058;
    public static final int attr349 = 0x00000033;
    public static final int attr350 = 0x00000020;
    public static final int attr351 = 0x00000000;
    public static final int attr352 = 0x0000004f;
    public static final int attr353 = 0x0000001c;
    public static final int attr354 = 0x00000038;
    public static final int attr355 = 0x00000065;
    public static final int attr356 = 0x00000013;
    public static final int attr357 = 0x00000001;
    public static final int attr358 = 0x00000018;
    public static final int attr359 = 0x0000003a;
    public static final int attr360 = 0x0000000f;
    public static final int attr361 = 0x00000013;
    public static final int attr362 = 0x00000003;
    /**
     * Last scalar. The suffixes run from attr1 to attr363 with no gaps, one name per line, while
     * the values they hold follow no order, as 0x13, 0x03 and 0x05 in the last three lines show.
     */
    public static final int attr363 = 0x00000005;
    /**
     * Lists 123 ids in strictly ascending order: 27 with the 0x0101 prefix at indices 0 through
     * 26, then 96 with the 0x7f03 prefix at indices 27 through 122. For example, 0x010100dc sits
     * at index 2 here. Being final fixes only the reference, not the contents: the elements stay
     * writable by any code that sees the field. Every reader shares this one array object, so such
     * a write is visible to all of them.
     */
    public static final int[] stateAttrIds = new int[]{0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321,
            0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f030040, 0x7f030041, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f0300a3, 0x7f0300fe, 0x7f0300ff, 0x7f030168, 0x7f0301aa, 0x7f0301ab,
            0x7f0301ac, 0x7f0301ad, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301b8, 0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e,
            0x7f03022f, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f030233, 0x7f030234, 0x7f030235, 0x7f030236, 0x7f030237, 0x7f030238, 0x7f030239, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244,
            0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030254, 0x7f030255, 0x7f030256, 0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b,
            0x7f03025c, 0x7f03025d, 0x7f03025e, 0x7f03025f, 0x7f030260, 0x7f030263, 0x7f030269, 0x7f0302e6, 0x7f0302e7, 0x7f03031a, 0x7f030321, 0x7f030326, 0x7f0304d6, 0x7f0304d7, 0x7f0304d8, 0x7f030641, 0x7f030643, 0x7f030645, 0x7f030655};
    /**
     * Shares its first entry, 0x010100c4, with stateAttrIds and then diverges. It adds 0x010100d5
     * through 0x010100d9, 0x010100f6, 0x010103b3, 0x010103b4, 0x0101053b and 0x0101053c. It omits
     * 0x010100d0, the run 0x0101031f–0x01010328 and 0x010103fa. As a result, 0x010100dc lands at
     * index 6 here (after c4, d5, d6, d7, d8 and d9) rather than at index 2, so an index taken
     * from one of these arrays cannot be reused on the other.
     */
    public static final int[] themeAttrIds = new int[]{0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5,
            0x010103b6, 0x01010440, 0x0101053b, 0x0101053c, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f0300a3, 0x7f0300c5, 0x7f0300c6, 0x7f0300c7, 0x7f0300c8, 0x7f0300c9, 0x7f0300fb, 0x7f0300fe, 0x7f0300ff, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ad, 0x7f0301ae, 0x7f0301af
            , 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301b8, 0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f030221, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231,
            0x7f030232, 0x7f030233, 0x7f030234, 0x7f030235, 0x7f030236, 0x7f030237, 0x7f030238, 0x7f030239, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247,
            0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030254, 0x7f030255, 0x7f030256, 0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d,
            0x7f03025e, 0x7f03025f, 0x7f030260, 0x7f030263, 0x7f030264, 0x7f030269};
    /**
     * Matches stateAttrIds entry for entry through index 33 (0x7f0300fe). The two part at index
     * 34, where stateAttrIds holds 0x7f0300ff and this array already holds 0x7f030168. Further on,
     * this array drops several ids from the 0x7f03022c–0x7f03024e range and adds 0x7f0302e8, which
     * stateAttrIds lacks. Positions past index 33 must therefore be looked up here rather than
     * copied from the other array.
     */
    public static final int[] attrGroup1 = new int[]{0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321,
            0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f030040, 0x7f030041, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f0300a3, 0x7f0300fe, 0x7f030168, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ad, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301b8, 0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022f, 0x7f030233, 0x7f030234, 0x7f030235, 0x7f030238, 0x7f030239, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030246, 0x7f03024b, 0x7f03024c, 0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030254, 0x7f030255, 0x7f030256, 0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d, 0x7f03025e, 0x7f03025f, 0x7f030260, 0x7f030263, 0x7f030269, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f03031a, 0x7f030321, 0x7f030326, 0x7f0304d6, 0x7f0304d7, 0x7f0304d8, 0x7f030641, 0x7f030643, 0x7f030645, 0x7f030655};
    /**
     * Keeps the first 13 entries of stateAttrIds (indices 0–12) and then inserts 0x010101b5 and
     * 0x010101b6. From there on every shared id sits two places later: 0x0101031f is index 13 in
     * stateAttrIds and index 15 here. It also adds 0x7f030000 and 0x7f03015b and leaves out
     * 0x7f03023b and 0x7f030252, which shifts later positions again.
     */
    public static final int[] attrGroup2 = new int[]{0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
            0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6,
            0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440,
            0x7f030000, 0x7f030040, 0x7f030041, 0x7f030060, 0x7f030061, 0x7f030062,
            0x7f0300a3, 0x7f0300fe, 0x7f0300ff, 0x7f03015b,
            0x7f030168, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ad, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6, 0x7f0301b8, 0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d,
            0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f030233, 0x7f030234, 0x7f030235, 0x7f030236, 0x7f030237,
            0x7f030238, 0x7f030239, 0x7f03023a, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242,
            0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b,
            0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030253, 0x7f030254, 0x7f030255,
            0x7f030256, 0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d, 0x7f03025e, 0x7f03025f, 0x7f030260,
            0x7f030263, 0x7f030269, 0x7f0302e6, 0x7f0302e7, 0x7f03031a, 0x7f030321, 0x7f030326, 0x7f0304d8, 0x7f030643, 0x7f030645
    };
    /**
     * All eleven entries carry the 0x7f03 prefix, and none of them recurs in any other array here.
     * Within the run 0x7f030148–0x7f030151 it skips 0x7f03014e, so consecutive positions do not
     * always hold consecutive ids.
     */
    public static final int[] extraAttrIds = new int[]{0x7f030048, 0x7f030148, 0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c,
            0x7f03014d, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f0302be
    };
    /**
     * Holds just nine 0x0101-prefixed ids before its 0x7f03 entries: 0x010100c4, the
     * 0x010100f4–0x010100fa group without 0x010100f6, and 0x010103b5 and 0x010103b6. It ends with
     * 0x7f0302b6, 0x7f0302ba, 0x7f0302c4 and 0x7f0302c8, which no other array here contains. Its
     * 0x7f030229–0x7f030260 run lacks 0x7f03024b, an id present in stateAttrIds and shortAttrIds.
     */
    public static final int[] attrGroup3 = new int[]{0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
            0x010103b5, 0x010103b6, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f0300a3, 0x7f0300fe, 0x7f0300ff,
            0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f, 0x7f030230,
            0x7f030231, 0x7f030232, 0x7f030233, 0x7f030234, 0x7f030235, 0x7f030236, 0x7f030237, 0x7f030238, 0x7f030239, 0x7f03023a, 0x7f03023b, 0x7f03023c,
            0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244,
            0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030251,
            0x7f030252, 0x7f030253, 0x7f030254, 0x7f030255, 0x7f030256, 0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d,
            0x7f03025e, 0x7f03025f, 0x7f030260, 0x7f030263, 0x7f030269, 0x7f0302b6, 0x7f0302ba, 0x7f0302c4, 0x7f0302c8
    };
    /**
     * Ten ids, all with the 0x7f03 prefix, in ascending order. 0x7f0302e5 appears only here. The
     * rest also occur in stateAttrIds, though not at matching positions; 0x7f030168, for example,
     * is index 2 here.
     */
    public static final int[] attrGroup4 = new int[]{
            0x7f030040, 0x7f030041, 0x7f030168, 0x7f0302e5, 0x7f0302e7, 0x7f03031a, 0x7f0304d6, 0x7f0304d7, 0x7f0304d8, 0x7f030643
    };
    /**
     * Two entries, 0x7f0302ff at index 0 and 0x7f030302 at index 1, neither of which appears in
     * any other array here.
     */
    public static final int[] attrGroup5 = new int[]{
            0x7f0302ff, 0x7f030302
    };
    /**
     * Five ids, each also present in both stateAttrIds and attrGroup1. 0x010100dc is index 0 here
     * but index 2 in both of those, so indices differ between arrays even when the ids match.
     */
    public static final int[] shortAttrIds = new int[]{0x010100dc, 0x0101031f, 0x7f03024b, 0x7f0302e6, 0x7f030655};
    /**
     * Pairs 0x010100d0, which stateAttrIds holds at index 1, with 0x7f030100, an id that otherwise
     * appears only as the first entry of tailAttrIds.
     */
    public static final int[] attrGroup6 = new int[]{
            0x010100d0, 0x7f030100
    };
    /**
     * Twelve ids: the nine consecutive ids 0x01010320–0x01010328, then 0x010103fa, 0x01010440 and
     * 0x7f030641. All twelve also occur in stateAttrIds and attrGroup1. attrGroup2 holds the first
     * eleven but not 0x7f030641.
     */
    public static final int[] attrGroup7 = new int[]{
            0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f030641
    };
    /**
     * Five ids in ascending order. 0x7f030100 is index 0 here but index 1 in attrGroup6. It is
     * followed by the consecutive run 0x7f0304e6–0x7f0304e9, which appears in no other array here.
     */
    public static final int[] tailAttrIds = new int[]{0x7f030100, 0x7f0304e6, 0x7f0304e7, 0x7f0304e8, 0x7f0304e9};
}
