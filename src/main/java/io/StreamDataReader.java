/*
 * Implements ByteSource over an InputStream. skip moves forward as far as the stream allows.
 * getUInt8 and getUInt16 throw EndOfFileException at end of stream. read fills a buffer and
 * returns a short count rather than throwing when the stream ends partway.
 */
package io;

import java.io.IOException;
import java.io.InputStream;
import reader.ByteSource;
import app.image.EndOfFileException;

public final class StreamDataReader implements ByteSource {
    public final InputStream stream;

    public StreamDataReader(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override
    public final long skip(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        // If skip returns 0, a single read either ends the loop at end of stream or counts one
        // byte as skipped.
        while (remaining > 0) {
            long skip = this.stream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else {
                if (this.stream.read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        // Returns the bytes actually passed over. A negative count returns 0 without touching the
        // stream.
        return count - remaining;
    }

    @Override
    public final short getUInt8() throws IOException {
        int read = this.stream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfFileException();
    }

    @Override
    public final int getUInt16() throws IOException {
        // Big-endian: the first byte becomes the high byte, so 0x01 then 0x02 give 258.
        return (this.getUInt8() << 8) | this.getUInt8();
    }

    @Override
    public final int read(byte[] buffer, int length) throws IOException {
        int lastRead = 0;

        int totalBytesRead = 0;
        // Keeps reading until length bytes are in the buffer or the stream reports end, because
        // one read call may return fewer bytes than asked.
        while (totalBytesRead < length && (lastRead = this.stream.read(buffer, totalBytesRead, length - totalBytesRead)) != -1) {
            totalBytesRead += lastRead;
        }
        // Throws only when nothing was read and the stream had ended. If 5 of 8 bytes arrive, it
        // returns 5. A length of 0 returns 0, because lastRead stays 0.
        if (totalBytesRead != 0 || lastRead != -1) {
            return totalBytesRead;
        }
        throw new EndOfFileException();
    }
}
