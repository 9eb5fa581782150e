package app.transform;

import org.dizitart.no2.collection.Document;
import org.dizitart.no2.common.processors.ProcessorChain;
import org.dizitart.no2.common.tuples.Pair;
import org.dizitart.no2.exceptions.InvalidOperationException;

import java.util.Iterator;

/**
 * The document cursor's iterator (Nitrite's DocumentStream.DocumentCursorIterator, package-private in the
 * library): yields a copy of each entry's document, passed through the processor chain when there is one.
 */
public final class MappingIterator implements Iterator {
    private final Iterator iterator;
    private final ProcessorChain processorChain;

    public MappingIterator(Iterator iterator, ProcessorChain processorChain) {
        this.iterator = iterator;
        this.processorChain = processorChain;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        Pair next = (Pair) iterator.next();
        Document document = (Document) next.getSecond();
        if (document == null) {
            return null;
        }
        Document cloned = document.clone();
        return processorChain != null ? processorChain.processAfterRead(cloned) : cloned;
    }

    @Override
    public void remove() {
        throw new InvalidOperationException("remove on cursor is not supported");
    }
}
