package reader;

import java.io.IOException;

/**
 * Reads an image header byte by byte: unsigned 8- and 16-bit values (big-endian), a run of bytes,
 * and skips. Written from its implementer, io.StreamDataReader.
 */
public interface ByteSource {
    long skip(long count) throws IOException;

    short getUInt8() throws IOException;

    int getUInt16() throws IOException;

    int read(byte[] buffer, int length) throws IOException;
}
