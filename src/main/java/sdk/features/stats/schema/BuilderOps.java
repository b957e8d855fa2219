/*
 * Writes one 30-field record table into a caller-supplied builder and builds int vectors for it.
 * createTable opens the table with rac(30), adds every field through its addFieldN helper and
 * closes it with endTable. Each helper forwards a field index, the value and a zero default to a
 * builder call chosen by the value's type. The three vector helpers push an int array and return
 * the int that ee() gives.
 */
package sdk.features.stats.schema;

public final class BuilderOps extends rosrtca.estttn.cTstekk.ocn {
  /**
   * Returns whatever int re() yields for the table being built; createTable hands it straight back
   * to its caller.
   */
  public static int endTable(rosrtca.estttn.cTstekk.ast builder) {
    return builder.re();
  }

  /**
   * Most int fields go through eatksne as (index, value, 0); the index must stay below the 30
   * given to rac in createTable.
   */
  public static void addField0(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(0, value, 0);
  }

  /**
   * The long fields 2, 9, 10, 18 and 19 use estttn with a 0L default, keeping the full 64-bit
   * value.
   */
  public static void addField19(rosrtca.estttn.cTstekk.ast builder, long value) {
    builder.estttn(19, value, 0L);
  }

  public static void addField28(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(28, value, 0);
  }

  public static void addField24(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(24, value, 0);
  }

  /**
   * Fields 7, 13, 14 and 22 are ints too but go through Tsea instead of eatksne; keep that call
   * when editing one of them so it is written as before.
   */
  public static void addField7(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.Tsea(7, value, 0);
  }

  public static void addField23(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(23, value, 0);
  }

  public static void addField21(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(21, value, 0);
  }

  public static void addField8(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(8, value, 0);
  }

  public static void addField26(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(26, value, 0);
  }

  public static void addField11(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(11, value, 0);
  }

  public static void addField1(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(1, value, 0);
  }

  public static void addField16(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(16, value, 0);
  }

  public static void addField6(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(6, value, 0);
  }

  public static void addField12(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(12, value, 0);
  }

  public static void addField29(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(29, value, 0);
  }

  public static void addField2(rosrtca.estttn.cTstekk.ast builder, long value) {
    builder.estttn(2, value, 0L);
  }

  public static void addField10(rosrtca.estttn.cTstekk.ast builder, long value) {
    builder.estttn(10, value, 0L);
  }

  /**
   * aPrkes receives 4, the element count and 4 again before any element is pushed.
   */
  public static int createOffsetVector(rosrtca.estttn.cTstekk.ast builder, int[] values) {
    builder.aPrkes(4, values.length, 4);
    // Elements are pushed from last to first: for {10, 20, 30} usraae sees 30, then 20, then 10.
    // An empty array pushes nothing and still ends the vector through ee().
    for (int n = values.length - 1; n >= 0; n--) builder.usraae(values[n]);
    return builder.ee();
  }

  public static void addField3(rosrtca.estttn.cTstekk.ast builder, short value) {
    builder.secrcoau(3, value, 0);
  }

  public static void addField27(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(27, value, 0);
  }

  public static void addField18(rosrtca.estttn.cTstekk.ast builder, long value) {
    builder.estttn(18, value, 0L);
  }

  /**
   * Field 15 is the only byte field and the only one written through Tseeens.
   */
  public static void addField15(rosrtca.estttn.cTstekk.ast builder, byte value) {
    builder.Tseeens(15, value, 0);
  }

  public static void addField25(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(25, value, 0);
  }

  public static void addField14(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.Tsea(14, value, 0);
  }

  public static void addField22(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.Tsea(22, value, 0);
  }

  public static void addField5(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(5, value, 0);
  }

  public static void addField20(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(20, value, 0);
  }

  public static void addField9(rosrtca.estttn.cTstekk.ast builder, long value) {
    builder.estttn(9, value, 0L);
  }

  /**
   * Same body as createOffsetVector; the three vector helpers differ only by name.
   */
  public static int createSecondOffsetVector(rosrtca.estttn.cTstekk.ast builder, int[] values) {
    builder.aPrkes(4, values.length, 4);
    for (int n = values.length - 1; n >= 0; n--) builder.usraae(values[n]);
    return builder.ee();
  }

  public static void addField17(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(17, value, 0);
  }

  public static void addField13(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.Tsea(13, value, 0);
  }

  public static void addField4(rosrtca.estttn.cTstekk.ast builder, int value) {
    builder.eatksne(4, value, 0);
  }

  public static int createThirdOffsetVector(rosrtca.estttn.cTstekk.ast builder, int[] values) {
    builder.aPrkes(4, values.length, 4);
    for (int n = values.length - 1; n >= 0; n--) builder.usraae(values[n]);
    return builder.ee();
  }

  // Adds all 30 fields of the record, wider values first, and ends the table.
  public static int createTable(rosrtca.estttn.cTstekk.ast builder, int field0, int field1, long field2,
      short field3, int field4, int field5, int field6, int field7, int field8, long field9, long field10,
      int field11, int field12, int field13, int field14, byte field15, int field16, int field17, long field18,
      long field19, int field20, int field21, int field22, int field23, int field24, int field25, int field26,
      int field27, int field28, int field29) {
    // 30 matches the field indices 0 to 29 used by the add calls below.
    builder.rac(30);
    // Order: the five longs, then the ints from 29 down with the Tsea fields mixed in, then the
    // short field 3 and the byte field 15 last; reordering changes the write order inside the
    // builder.
    addField19(builder, field19);
    addField18(builder, field18);
    addField10(builder, field10);
    addField9(builder, field9);
    addField2(builder, field2);
    addField29(builder, field29);
    addField28(builder, field28);
    addField27(builder, field27);
    addField26(builder, field26);
    addField25(builder, field25);
    addField24(builder, field24);
    addField23(builder, field23);
    addField22(builder, field22);
    addField21(builder, field21);
    addField20(builder, field20);
    addField17(builder, field17);
    addField16(builder, field16);
    addField14(builder, field14);
    addField13(builder, field13);
    addField12(builder, field12);
    addField11(builder, field11);
    addField8(builder, field8);
    addField7(builder, field7);
    addField6(builder, field6);
    addField5(builder, field5);
    addField4(builder, field4);
    addField1(builder, field1);
    addField0(builder, field0);
    addField3(builder, field3);
    addField15(builder, field15);
    // Every add must come after rac and before this call.
    return endTable(builder);
  }
}
