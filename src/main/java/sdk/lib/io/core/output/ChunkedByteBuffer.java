/*
 * In-memory OutputStream that keeps written bytes in a list of arrays rather than one growing
 * array, so growth never copies earlier data. count is the total number of bytes written, and
 * bufferOffset is how many of them sit in blocks before currentBuffer. Writes fill currentBuffer
 * and call needNewBuffer when it is full. toByteArray joins the blocks into one array of exactly
 * count bytes. Both write methods and toByteArray lock on the instance.
 */
package sdk.lib.io.core.output;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ChunkedByteBuffer extends OutputStream {
    public int bufferIndex;
    public final List<byte[]> buffers;
    public int bufferOffset;
    public int count;
    public byte[] currentBuffer;
    /**
     * Shared zero-length result that toByteArray returns when nothing has been written.
     */
    public static final byte[] EMPTY_BUFFER = new byte[0];

    public ChunkedByteBuffer() {
        this.bufferIndex = 0;
        this.bufferOffset = 0;
        this.count = 0;
        this.buffers = new ArrayList();
        needNewBuffer(1024);
    }

    public ChunkedByteBuffer(int size) {
        this.bufferIndex = 0;
        this.bufferOffset = 0;
        this.count = 0;
        this.buffers = new ArrayList();
        // A size of zero is allowed: the first block is empty, and the first write adds a one-byte
        // block via needNewBuffer(1) = max(0, 1 - 0).
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: " + size);
        }
        synchronized (this) {
            needNewBuffer(size);
        }
    }

    // 优先复用已分配的下一个缓冲块，否则分配一个新块
    public final void needNewBuffer(int minCapacity) {
        if (this.bufferIndex < this.buffers.size() - 1) {
            this.bufferOffset += this.currentBuffer.length;
            this.bufferIndex++;
            this.currentBuffer = (byte[]) this.buffers.get(this.bufferIndex);
            return;
        }
        int newBufferSize;
        if (this.currentBuffer == null) {
            newBufferSize = minCapacity;
            this.bufferOffset = 0;
        } else {
            // A new block at least doubles the last one and is large enough for the remaining
            // bytes. Example: with a full 1024-byte first block and minCapacity 1025, the size is
            // max(2048, 1025 - 0) = 2048, and bufferOffset then moves to 1024.
            newBufferSize = Math.max(this.currentBuffer.length << 1, minCapacity - this.bufferOffset);
            this.bufferOffset += this.currentBuffer.length;
        }
        this.bufferIndex++;
        this.currentBuffer = new byte[newBufferSize];
        this.buffers.add(this.currentBuffer);
    }

    public synchronized byte[] toByteArray() {
        int remaining;
        if (this.count == 0) {
            return EMPTY_BUFFER;
        }
        byte[] newbuf = new byte[this.count];
        int pos = 0;
        remaining = this.count;
        for (byte[] buf : this.buffers) {
            // The last block is usually only partly filled, so copying takes just the remaining
            // bytes and stops once remaining reaches zero.
            int c = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newbuf, pos, c);
            pos += c;
            remaining -= c;
            if (remaining == 0) {
                break;
            }
        }
        return newbuf;
    }

    /**
     * Closing does nothing; the buffer can still be written and read afterwards.
     */
    public void close() {
    }

    @Deprecated
    public String toString() {
        // Decodes with the platform default charset, so the text depends on the device setting.
        return new String(toByteArray(), Charset.defaultCharset());
    }

    public synchronized void write(int b) {
        // Position inside currentBuffer, found by subtracting the bytes held in earlier blocks
        // from the total count.
        int inBufferPos = this.count - this.bufferOffset;
        if (inBufferPos == this.currentBuffer.length) {
            // A full block is replaced only when the next byte arrives, so the buffer can end on
            // an exactly full block.
            needNewBuffer(this.count + 1);
            inBufferPos = 0;
        }
        this.currentBuffer[inBufferPos] = (byte) b;
        this.count++;
    }

    public void write(byte[] b, int off, int len) {
        // Rejects negative offsets or lengths and ranges that run past the array. off + len < 0
        // catches int overflow; for example, off 1 with len Integer.MAX_VALUE wraps negative. A
        // zero length returns without taking the lock.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len != 0) {
            synchronized (this) {
                // newcount is fixed up front and passed to needNewBuffer, so one new block can
                // hold all of the rest.
                int newcount = this.count + len;
                int remaining = len;
                int inBufferPos = this.count - this.bufferOffset;
                while (remaining > 0) {
                    int copyLen = Math.min(remaining, this.currentBuffer.length - inBufferPos);
                    // The source index moves forward by what has already been copied, len -
                    // remaining.
                    System.arraycopy(b, off + (len - remaining), this.currentBuffer, inBufferPos, copyLen);
                    remaining -= copyLen;
                    if (remaining > 0) {
                        needNewBuffer(newcount);
                        inBufferPos = 0;
                    }
                }
                // count changes once, after all the bytes are in place.
                this.count = newcount;
            }
        }
    }
}
