package rosrtca.estttn.cTstekk;

import com.google.flatbuffers.Table;

/** FlatBuffers' Table under the names the schema code calls (needs flatbuffers-java on the class path). */
public class ocn extends Table {
    /** bb_pos */
    protected int ast;
    /** bb */
    protected java.nio.ByteBuffer ocn;

    /** __offset */
    protected int ocn(int vtableOffset) {
        __reset(ast, ocn);
        return __offset(vtableOffset);
    }

    /** __string */
    protected String cst(int offset) {
        return __string(offset);
    }

    /** __vector */
    protected int Tseeens(int offset) {
        return __vector(offset);
    }

    /** __indirect */
    protected int ast(int offset) {
        return __indirect(offset);
    }

    /** __vector_len */
    protected int cTstekk(int offset) {
        return __vector_len(offset);
    }
}
