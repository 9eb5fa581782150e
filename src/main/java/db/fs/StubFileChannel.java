/*
 * Abstract FileChannel that makes lock, map, scatter read, gather write and both transfer methods
 * final, and each of them throws UnsupportedOperationException. Concrete subclasses must still
 * supply the single-buffer read and write, position, size, truncate, force, tryLock and close
 * logic that FileChannel leaves abstract. The kind value is fixed at construction.
 */
package db.fs;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public abstract class StubFileChannel extends FileChannel {
    public final int kind;
    
    public StubFileChannel(int kind) {
        this.kind = kind;
    }

    @Override
    public final FileLock lock(long position, long size, boolean shared) {
        switch (this.kind) {
        default:
        }
        // The switch has only a default case, so every kind reaches the throw and these channels
        // never grant locks.
        throw new UnsupportedOperationException();
    }

    @Override
    public final MappedByteBuffer map(MapMode mode, long position, long size) {
        switch (this.kind) {
        default:
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Scatter reads are refused, so callers must use the single-ByteBuffer read that a concrete
     * subclass implements.
     */
    @Override
    public final long read(ByteBuffer[] dsts, int offset, int length) {
        switch (this.kind) {
        default:
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final long transferFrom(ReadableByteChannel src, long position, long count) {
        switch (this.kind) {
        default:
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final long transferTo(long position, long count, WritableByteChannel target) {
        switch (this.kind) {
        default:
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Gather writes are likewise refused; data must go through the single-buffer write.
     */
    @Override
    public final long write(ByteBuffer[] srcs, int offset, int length) {
        switch (this.kind) {
        default:
        }
        throw new UnsupportedOperationException();
    }
}
