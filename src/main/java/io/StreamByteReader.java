/*
 * Reads an InputStream byte by byte. readUInt16 builds on two calls to readUInt8, and both throw
 * EndOfFileException at end of stream. skipBytes stops early at end of stream rather than
 * throwing.
 */
package io;

import app.image.EndOfFileException;
import java.io.IOException;
import java.io.InputStream;

public final class StreamByteReader implements ItemBinding {
    public final InputStream stream;

    public StreamByteReader(InputStream inputStream) {
        this.stream = inputStream;
    }

    public final long skipBytes(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        // When skip makes no progress, one byte is read. This tells a stream that refuses to skip
        // apart from a stream that has ended.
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
        // Returns the number of bytes actually skipped. For example, a count of 10 with 4 still
        // left at end of stream returns 6.
        return count - remaining;
    }

    public final short readUInt8() throws IOException {
        int read = this.stream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfFileException();
    }

  public final int readUInt16() throws IOException {
    // Big-endian, because the left operand is read first: bytes 0x12 then 0x34 give 0x1234.
    return (this.readUInt8() << 8) | this.readUInt8();
  }
}
