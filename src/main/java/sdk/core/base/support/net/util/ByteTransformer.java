/*
 * Builds byte payloads by transforming the public data array in place: each method reads data,
 * writes a new array through a stream, stores it back and returns this, so calls chain. The order
 * of calls decides the layout, so deflate followed by addLengthPrefix prefixes the compressed size
 * rather than the original one.
 */
package sdk.core.base.support.net.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import support.io.core.impl.StreamCloser;

public class ByteTransformer {

    public byte[] data;

    public ByteTransformer(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Output is 9 framing bytes plus the payload: for 3 input bytes, 1 type byte, a big-endian
     * length of 3, the CRC32 of the XORed bytes, then the 3 XORed bytes, 12 in all. Only the low 8
     * bits of header and xorKey take effect.
     */
    public ByteTransformer encryptWithHeader(int header, int xorKey) {
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        
        try {
            
            // 自定义格式:[型別(1 byte) | 長度(4 byte) | CRC(4 byte) | encrypted data]
            dos.write(header);
            
            int len = data.length;
            dos.writeInt(len);
            
            // Cloning keeps the XOR below from altering the array the caller passed in.
            data = data.clone();
            for (int i = 0; i < len; i++) {
                data[i] ^= xorKey;
            }

            CRC32 crc32 = new CRC32();
            crc32.update(data);
            dos.writeInt((int) crc32.getValue());
            
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            handleError(e);
        } finally {
            StreamCloser.closeOutput(baos);
            StreamCloser.closeOutput(dos);
        }
        
        this.data = baos.toByteArray();
        return this;
    }
    
    public ByteTransformer addLengthPrefix() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // Only the low 16 bits are kept, so a 70000-byte input is written with length 4464.
            int len = data.length & 0xffff;
            dos.writeShort(len);
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            handleError(e);
        } finally {
            StreamCloser.closeOutput(baos);
            StreamCloser.closeOutput(dos);
        }
        this.data = baos.toByteArray();
        return this;
    }
    
    public ByteTransformer deflate() {
        // true selects raw deflate with no zlib header or trailer, so the reading side has to
        // inflate with the same setting.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater);
        try {
            dos.write(data);
        } catch (Exception e) {
            handleError(e);
        }
        try {
            // finish must run before toByteArray so the last compressed block reaches baos.
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            handleError(e);
        } finally {
            StreamCloser.closeOutput(dos);
            StreamCloser.closeOutput(baos);
            // A Deflater passed in explicitly is not ended when the stream closes, so its native
            // memory is released here.
            deflater.end();
        }
        this.data = baos.toByteArray();
        return this;
    }

    public static void handleError(Throwable t) {

    }
}
