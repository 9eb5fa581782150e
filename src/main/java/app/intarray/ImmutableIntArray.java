/*
 * Wraps an int array by keeping the reference the caller passes, with size fixed to the array's
 * length at construction. Equality is element by element. The hash is the usual polynomial with
 * base 31: {1, 2} hashes to (31 + 1) * 31 + 2 = 994.
 */
package app.intarray;

import app.blur.AppUtils;
import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    /**
     * One shared instance with a zero-length array.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
    public final int[] array;
    public final int size;

    public ImmutableIntArray(int[] array) {
        int i = array.length;
        this.array = array;
        this.size = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray immutableIntArray = (ImmutableIntArray) obj;
        // Arrays of different lengths are unequal before any element is compared.
        if (immutableIntArray.size != this.size) {
            return false;
        }
        for (int i = 0; i < this.size; i++) {
            AppUtils.checkElementIndex(i, this.size);
            int i2 = this.array[i];
            AppUtils.checkElementIndex(i, immutableIntArray.size);
            if (i2 != immutableIntArray.array[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int value : this.array) {
            i = (i * 31) + value;
        }
        return i;
    }

    @Override
    public final String toString() {
        int length = this.array.length;
        if (length == 0) {
            return "[]";
        }
        // Reserves about five characters per element, so the buffer seldom has to grow.
        StringBuilder sb = new StringBuilder(length * 5);
        sb.append('[');
        sb.append(this.array[0]);
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(this.array[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
