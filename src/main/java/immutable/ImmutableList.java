package immutable;

import app.collections.IndexedList;
import app.dispatch3.ArrayIndexes;

import java.util.ListIterator;

public final class ImmutableList extends AbstractImmutableList implements IndexedList {
    /**
     * Shared zero-length instance, so an empty list does not need a new array each time.
     */
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);
    public final Object[] elements;

    public ImmutableList(Object[] arr) {
        // The array is stored as given and not copied, so callers must not change it afterwards.
        this.elements = arr;
    }

    @Override
    public final Object get(int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, size());
        return this.elements[index];
    }

    @Override
    public final int getSize() {
        // Size is the backing array length. There is no separate count field.
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object obj) {
        return ArrayIndexes.indexOfElement(obj, this.elements);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ArrayIndexes.lastIndexOfElement(obj, this.elements);
    }

    @Override
    public final ListIterator listIterator(int i) {
        com.google.common.base.Preconditions.checkPositionIndex(i, size());
        return new ImmutableListIterator(this.elements, i, size());
    }
}
