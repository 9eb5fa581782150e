/*
 * Immutable value that describes one chunk of a task by index, start offset and size. Equality,
 * hashing and the text form all use these three fields.
 */
package app.task2;

public final class TaskChunk {
    public final int chunkIndex;

    public final long chunkStart;

    public final long chunkSize;

    public TaskChunk(int chunkIndex, long chunkStart, long chunkSize) {
        this.chunkIndex = chunkIndex;
        this.chunkStart = chunkStart;
        this.chunkSize = chunkSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskChunk)) {
            return false;
        }
        TaskChunk other = (TaskChunk) o;
        if (chunkIndex != other.chunkIndex) {
            return false;
        }
        if (chunkStart != other.chunkStart) {
            return false;
        }
        // Equality requires all three fields to match, and these are the same fields that are
        // hashed, so equal chunks share a hash code.
        return chunkSize == other.chunkSize;
    }

    @Override
    public int hashCode() {
        // The combination is (h(index)*31 + h(start))*31 + h(size); for index 0, start 1 and size
        // 2, this gives 31 + 2 = 33.
        int hash = (Integer.hashCode(chunkIndex) * 31 + Long.hashCode(chunkStart)) * 31;
        return Long.hashCode(chunkSize) + hash;
    }

    @Override
    public String toString() {
        return "TaskChunk(chunkIndex=" + chunkIndex + ", chunkStart=" + chunkStart + ", chunkSize=" + chunkSize + ")";
    }
}
