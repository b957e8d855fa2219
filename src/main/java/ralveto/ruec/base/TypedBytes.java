/*
 * Pairs a one-byte type tag with a payload array; toString returns an empty string.
 */
package ralveto.ruec.base;

public class TypedBytes {
    public final byte[] payload;
    public final byte type;

    public TypedBytes(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "";
    }
}
