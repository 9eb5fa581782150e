package io;

import java.io.IOException;

/**
 * Reads a stream byte by byte: skips, unsigned 8-bit and big-endian 16-bit values. Written from its
 * implementer, StreamByteReader.
 */
public interface ItemBinding {
    long skipBytes(long count) throws IOException;

    short readUInt8() throws IOException;

    int readUInt16() throws IOException;
}
