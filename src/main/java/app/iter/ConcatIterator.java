/*
 * Works in one of two modes fixed by the constructor. Mode 0 drains a queue of iterators in order
 * and skips those already exhausted. Mode 1 walks an iterator of ids, looks up each id in a map
 * and returns the id paired with its document. In mode 0 both hasNext and next call advance first,
 * so either may be called first and repeated hasNext calls do not move the position.
 */
package app.iter;

import org.dizitart.no2.collection.Document;
import org.dizitart.no2.collection.NitriteId;
import org.dizitart.no2.store.NitriteMap;
import org.dizitart.no2.common.tuples.Pair;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public final class ConcatIterator implements Iterator {
    public final int mode;
    /**
     * In mode 0 this starts null and advance fills it from the queue. In mode 1 it is the id
     * iterator from the start.
     */
    public Iterator current;
    public final Object source;

    public ConcatIterator(LinkedList linkedList){
        this.mode = 0;
        this.source = linkedList;
    }

    public ConcatIterator(Iterator iterator, NitriteMap documentCollection){
        this.mode = 1;
        this.current = iterator;
        this.source = documentCollection;
    }

    // Moves on to the next queued iterator that still has elements.
    public void advance(){
        Iterator iterator = this.current;
        LinkedList linkedList = (LinkedList)this.source;
        if(iterator==null){
            if(linkedList.isEmpty()){
                iterator = Collections.emptyIterator();
            }else{
                iterator = (Iterator)linkedList.remove();
            }
            this.current = iterator;
        }
        while(true){
            iterator = this.current;
            // Stops at the first iterator that has elements, or when the queue is drained. For
            // example, the queue [empty, empty, [a]] leaves current at [a]. An initially empty
            // queue gives an empty iterator, so hasNext returns false.
            if((iterator.hasNext()) || (linkedList.isEmpty())){
                break;
            }else{
                this.current = (Iterator)linkedList.remove();
            }
        }
    }

    public final boolean hasNext(){
        switch(this.mode){
            case 0:
                this.advance();
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    public final Object next(){
        switch(this.mode){
            case 0:
                this.advance();
                return (Pair)((Iterator)this.current).next();
            default:
                NitriteId key = (NitriteId)((Iterator)this.current).next();
                // Each next() makes one map lookup for the id it reads.
                Object value = ((NitriteMap)this.source).get(key);
                return Pair.pair(key, (Document)value);
        }
    }
}
