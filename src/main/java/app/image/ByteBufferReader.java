/*
 * Reads big-endian unsigned values, byte runs and skips from a ByteBuffer, advancing its position
 * as it goes. It also serves as a Glide cache-key updater that hashes a key followed by an
 * integer. The no-argument constructor makes a four-byte scratch buffer, which update reuses to
 * encode that integer. The other constructors wrap the caller's data.
 */
package app.image;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import com.bumptech.glide.load.Option.CacheKeyUpdater;

import reader.ByteSource;

public final class ByteBufferReader implements ByteSource, CacheKeyUpdater {

    public final ByteBuffer buffer;

    public ByteBufferReader() {
        buffer = ByteBuffer.allocate(4);
    }

    public ByteBufferReader(byte[] data, int length) {
        this(ByteBuffer.wrap(data));
        // The limit caps reads at length even when the array is longer.
        buffer.limit(length);
    }

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * @param byteOffset  <p>An arbitrary offset.
     */
    public short getShortAt(int byteOffset) {
        // Returns -1 when remaining() minus byteOffset is below 2; otherwise it reads at that
        // absolute index without moving the position.
        if (buffer.remaining() - byteOffset >= 2) {
            return buffer.getShort(byteOffset);
        } else {
            return (short) -1;
        }
    }


    @Override
    public void update(byte[] sk, Object lu, MessageDigest ms) {
        Integer sizeInt = (Integer) lu;
        // When the value is null, nothing is hashed, not even the key bytes.
        if(sizeInt!=null){
            ms.update(sk);
            // The lock guards the shared scratch buffer, whose position is reset and rewritten on
            // every call. putInt fills the four bytes big-endian, so a size of 256 hashes as 00 00
            // 01 00.
            synchronized (buffer){
                buffer.position(0);
                ms.update(buffer.putInt(sizeInt).array());
            }
        }
    }

    @Override
    public int getUInt16() throws EndOfFileException {
        // The first byte becomes the high byte: bytes 0x12 then 0x34 give 0x1234.
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public short getUInt8() throws EndOfFileException {
        if (buffer.remaining() < 1) {
            throw new EndOfFileException();
        } else {
            // Masking turns the signed byte into 0 to 255, so -1 becomes 255.
            return (short) (buffer.get() & 0xFF);
        }
    }


    @Override
    public int read(byte[] dest, int byteCount) {
        // Returns -1 when nothing remains or byteCount is 0; otherwise it returns the number of
        // bytes actually copied.
        int toRead = Math.min(byteCount, buffer.remaining());
        if (toRead == 0) {
            return -1;
        }
        buffer.get(dest, 0 /*offset*/, toRead);
        return toRead;
    }


    @Override
    public long skip(final long total) {
        // Clamped to remaining() so the position never passes the limit; the returned value is the
        // count actually skipped.
        int toSkip = (int) Math.min(buffer.remaining(), total);
        buffer.position(buffer.position() + toSkip);
        return toSkip;
    }
}
