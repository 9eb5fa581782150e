/*
 * Defers all work until iterator() is called, and each call builds a fresh iterator from the
 * stored source and argument. Mapping wraps the source in a MappingIterator with a processor
 * chain. Filtering wraps it in a FilteringIterator. Key pairing hands an id set and a map to
 * ConcatIterator's lookup mode. Sorting builds a KeyComparator from the find plan's blocking sort
 * order.
 */
package app.iter;

import org.dizitart.no2.common.RecordStream;

import app.transform.MappingIterator;
import org.dizitart.no2.common.processors.ProcessorChain;
import filter.Filter;
import org.dizitart.no2.collection.FindPlan;
import app.playservices.AppUtils;
import org.dizitart.no2.store.NitriteMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class TransformIterable implements RecordStream {
    public final int kind;
    public final Object source;
    public final Object argument;

    public TransformIterable(RecordStream traversable, Object obj, int arg){
        this.kind = arg;
        this.source = traversable;
        this.argument = obj;
    }

    /**
     * Takes the same three values in a different order. The untyped source lets the key-pairing
     * kind store a map instead of a record stream.
     */
    public TransformIterable(Object obj, Object traversable, int i){
        this.kind = i;
        this.argument = obj;
        this.source = traversable;
    }

    // Kind 0 maps, 1 filters, 2 pairs keys with stored values, others sort.
    public final Iterator iterator(){
        Iterable iterable;
        Iterator iterator;
        switch(this.kind){
            case 0:
                iterable = (RecordStream)this.source;
                // A null source yields an empty iterator instead of failing.
                if(iterable==null){
                    iterator = Collections.emptyIterator();
                }else{
                    iterator = iterable.iterator();
                }
                return new MappingIterator(iterator, (ProcessorChain)this.argument);
            case 1:
                iterable = (RecordStream)this.source;
                if(iterable==null){
                    iterator = Collections.emptyIterator();
                }else{
                    iterator = iterable.iterator();
                }
                Filter filter = (Filter)this.argument;
                // A null filter, or the always-true filter, returns the source iterator directly
                // and skips the per-element check.
                return (filter!=null) && (filter!=Filter.TRUE_FILTER) ? new FilteringIterator(iterator, filter) : iterator;
            case 2:
                Iterator iterator1 = ((LinkedHashSet)this.argument).iterator();
                NitriteMap documentCollection = (NitriteMap)this.source;
                // Pairs come out in the set's insertion order.
                return new ConcatIterator(iterator1, documentCollection);
            default:
                RecordStream entityIterable = (RecordStream)this.source;
                FindPlan sortableSource = (FindPlan)this.argument;
                sortableSource.getClass();
                KeyComparator comparator = new KeyComparator(sortableSource.getBlockingSortOrder(),0);
                // Sorting reads every record of the source into a list before the first one is
                // returned.
                List list = AppUtils.toListOrCopy(entityIterable);
                Collections.sort(list, comparator);
                return list.iterator();
        }
    }
}
