/*
 * Chains several record streams into one. Each iterator() call takes a fresh iterator from every
 * stream in list order and queues them for ConcatIterator, which yields them one after another.
 */
package app.iter;

import org.dizitart.no2.common.RecordStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class ConcatIterable implements RecordStream {
    public final ArrayList iterables;

    public ConcatIterable(ArrayList arrayList){
        this.iterables = arrayList;
    }

    public final Iterator iterator(){
        LinkedList linkedList = new LinkedList();
        Iterator iterator = this.iterables.iterator();
        while(iterator.hasNext()){
            linkedList.add(((RecordStream)iterator.next()).iterator());
        }
        return new ConcatIterator(linkedList);
    }
}
