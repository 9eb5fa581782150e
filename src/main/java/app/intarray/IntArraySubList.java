/*
 * List of Integer that views the range [start, end) of a backing int array. Reads and writes go
 * straight to that array, with list indices shifted by start, so a change through one view shows
 * in every view over the same array. subList returns another view over the same array rather than
 * a copy. The hash follows the List rule, so it agrees with other list types that hold the same
 * values.
 */
package app.intarray;

import app.blur.AppUtils;
import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int end;
    public final int start;

    public IntArraySubList(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-Integer argument returns false without scanning.
        return (obj instanceof Integer) && indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        int i;
        if (obj == this) {
            return true;
        }
        // A view of the same type is compared value by value through both offsets; any other
        // object uses the AbstractList comparison.
        if (obj instanceof IntArraySubList) {
            IntArraySubList intArraySubList = (IntArraySubList) obj;
            int size = size();
            if (intArraySubList.size() != size) {
                return false;
            }
            for (i = 0; i < size; i++) {
                if (this.array[this.start + i] != intArraySubList.array[intArraySubList.start + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the view's size, not the array's length, so a view cannot
        // reach array cells outside its range.
        AppUtils.checkElementIndex(i, size());
        return this.array[this.start + i];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        // Equals List.hashCode for Integer elements: a view holding {3, 4} gives (31 + 3) * 31 + 4
        // = 1058.
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i = -1;
            int i2 = this.start;
            int i3 = i2;
            while (true) {
                if (i3 >= this.end) {
                    i3 = -1;
                    break;
                } else if (this.array[i3] == intValue) {
                    break;
                } else {
                    i3++;
                }
            }
            if (i3 >= 0) {
                i = i3 - i2;
            }
            return i;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i = this.end;
            int i2;
            while (true) {
                i--;
                i2 = this.start;
                if (i < i2) {
                    i = -1;
                    break;
                } else if (this.array[i] == intValue) {
                    break;
                }
            }
            return i >= 0 ? i - i2 : -1;
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        Integer integer = (Integer) obj;
        AppUtils.checkElementIndex(i, size());
        int i2 = this.start + i;
        int[] values = this.array;
        int i3 = values[i2];
        values[i2] = integer.intValue();
        return Integer.valueOf(i3);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int i, int i2) {
        AppUtils.checkPositionIndexes(i, i2, size());
        // Equal bounds return the shared empty list instead of a view.
        if (i == i2) {
            return Collections.emptyList();
        }
        int[] values = this.array;
        int i3 = this.start;
        // Bounds are relative to this view: with start 2, subList(1, 3) covers array positions 3
        // to 4.
        return new IntArraySubList(values, i + i3, i3 + i2);
    }

    @Override
    public final String toString() {
        // Reserves about five characters per element for the text.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(Integer.toString(this.array[this.start]));
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(Integer.toString(this.array[i]));
        }
        sb.append(']');
        return sb.toString();
    }
}
