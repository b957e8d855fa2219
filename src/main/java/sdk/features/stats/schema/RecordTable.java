/*
 * Reads a record table from a little-endian buffer: strings at slots 4 and 10, a short at 6, an
 * int at 12 and NameTable entries at slot 8. Missing fields give null or 0. Getters read from
 * whatever reset last set.
 */
package sdk.features.stats.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable extends rosrtca.estttn.cTstekk.ocn {
  public static RecordTable fromBuffer(ByteBuffer _bb) {
    RecordTable builder = new RecordTable();
    readInto(_bb, builder);
    return builder;
  }

  public static RecordTable readInto(ByteBuffer buffer, RecordTable ossimBuilder) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // Example: position 16 holding 12 puts the table at 28; getInt is absolute, so the position is
    // not moved.
    ossimBuilder.reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    return ossimBuilder;
  }

  public String getLabel() {
    int offset = ocn(4);
    return offset != 0 ? cst(offset + ast) : null;
  }

  public String getDescription() {
    int offset = ocn(10);
    return offset != 0 ? cst(offset + ast) : null;
  }

  public NameTable readEntry(NameTable nameTable, int j) {
    int offset = ocn(8);
    // Entry j sits 4 bytes after entry j-1, so j = 2 reads at Tseeens(offset) + 8; the passed
    // NameTable is reused rather than allocated.
    return offset != 0 ? nameTable.reset(ast(Tseeens(offset) + j * 4), ocn) : null;
  }

  public short getVersion() {
    int offset = ocn(6);
    return offset != 0 ? ocn.getShort(offset + ast) : 0;
  }

  public RecordTable reset(int _i, ByteBuffer _bb) {
    ast = _i;
    ocn = _bb;
    return this;
  }

  public int getCode() {
    int offset = ocn(12);
    return offset != 0 ? ocn.getInt(offset + ast) : 0;
  }

  public int getSize() {
    int offset = ocn(8);
    return offset != 0 ? cTstekk(offset) : 0;
  }

  public NameTable getEntryAt(int j) {
    return readEntry(new NameTable(), j);
  }
}
