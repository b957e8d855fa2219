/*
 * Reads two optional strings, slots 4 and 6, from the table at ast in buffer ocn; absent ones give
 * null.
 */
package sdk.features.stats.schema;

import java.nio.ByteBuffer;

public final class NameTable extends rosrtca.estttn.cTstekk.ocn {
  public String getTitle() {
    int offset = ocn(4);
    return offset != 0 ? cst(offset + ast) : null;
  }

  public String getName() {
    int offset = ocn(6);
    return offset != 0 ? cst(offset + ast) : null;
  }

  public NameTable reset(int _i, ByteBuffer _bb) {
    ast = _i;
    ocn = _bb;
    return this;
  }
}
