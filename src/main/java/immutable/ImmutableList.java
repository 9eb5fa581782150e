/*
 * A read-only list that sits directly on an Object array and serves both Kotlin's AbstractList and
 * the kotlinx ImmutableList interface. Reads, searches and iteration all go straight to that one
 * array, with Guava checks on indexes and a buffer iterator for traversal.
 */
package immutable;

import kotlinx.collections.immutable.implementations.immutableList.BufferIterator;
import kotlin.collections.ArraysKt;

import java.util.ListIterator;

public final class ImmutableList extends kotlin.collections.AbstractList implements kotlinx.collections.immutable.ImmutableList {
    /**
     * One shared empty list over a zero-length array.
     */
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);
    public final Object[] elements;

    /**
     * Stores the array as given, so later writes to that array show through this list.
     */
    public ImmutableList(Object[] arr) {
        this.elements = arr;
    }

    @Override
    public final Object get(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size; with three elements, get(3)
        // fails.
        com.google.common.base.Preconditions.checkElementIndex(index, size());
        return this.elements[index];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object obj) {
        // Both searches compare with equals through the array helpers and return -1 when nothing
        // matches.
        return ArraysKt.indexOf(this.elements, obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ArraysKt.lastIndexOf(this.elements, obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        // A position may equal size, so listIterator(3) on three elements is allowed and starts
        // past the last element.
        com.google.common.base.Preconditions.checkPositionIndex(i, size());
        return new BufferIterator(this.elements, i, size());
    }

    @Override
    public final kotlinx.collections.immutable.ImmutableList subList(int fromIndex, int toIndex) {
        // Uses the interface's default sub-list built over this list.
        return kotlinx.collections.immutable.ImmutableList.DefaultImpls.subList(this, fromIndex, toIndex);
    }
}
