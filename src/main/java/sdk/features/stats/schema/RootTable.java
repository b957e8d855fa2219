/*
 * Reads one optional string, slot 4, from the root table of a little-endian buffer.
 */
package sdk.features.stats.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends rosrtca.estttn.cTstekk.ocn {
  public static RootTable fromBuffer(ByteBuffer _bb) {
    RootTable instance = new RootTable();
    readInto(_bb, instance);
    return instance;
  }

  public static RootTable readInto(ByteBuffer _bb, RootTable rootTable) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position plus that position locates the table; the caller's buffer is
    // left set to little-endian.
    rootTable.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    return rootTable;
  }

  public String getLabel() {
    int offset = ocn(4);
    return offset != 0 ? cst(offset + ast) : null;
  }

  public RootTable reset(int _i, ByteBuffer _bb) {
    ast = _i;
    ocn = _bb;
    return this;
  }
}
