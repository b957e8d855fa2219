package rosrtca.estttn.cTstekk;

import com.google.flatbuffers.FlatBufferBuilder;

/** FlatBuffers' FlatBufferBuilder under the names the schema code calls (needs flatbuffers-java on the class path). */
public class ast extends FlatBufferBuilder {
    public ast(int initialSize) {
        super(initialSize);
    }

    /** startTable */
    public void rac(int numFields) {
        startTable(numFields);
    }

    /** endTable */
    public int re() {
        return endTable();
    }

    /** addOffset(field, offset, default) */
    public void eatksne(int field, int offset, int defaultValue) {
        addOffset(field, offset, defaultValue);
    }

    /** addInt(field, value, default) */
    public void Tsea(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }

    /** addLong(field, value, default) */
    public void estttn(int field, long value, long defaultValue) {
        addLong(field, value, defaultValue);
    }

    /** addByte(field, value, default) */
    public void Tseeens(int field, byte value, int defaultValue) {
        addByte(field, value, defaultValue);
    }

    /** addShort(field, value, default) */
    public void secrcoau(int field, short value, int defaultValue) {
        addShort(field, value, defaultValue);
    }

    /** startVector */
    public void aPrkes(int elemSize, int numElems, int alignment) {
        startVector(elemSize, numElems, alignment);
    }

    /** addOffset (vector element) */
    public void usraae(int offset) {
        addOffset(offset);
    }

    /** endVector */
    public int ee() {
        return endVector();
    }
}
