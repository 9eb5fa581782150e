package app.iter;

import app.collection.Traversable;

import app.transform.MappingIterator;
import app.mapper.Mapper;
import filter.Filter;
import app.engine.SortableSource;
import app.playservices.AppUtils;
import app.storage.DocumentCollection;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class TransformIterable implements Traversable {
    public final int kind;
    public final Object source;
    public final Object argument;

    public TransformIterable(Traversable traversable, Object obj, int arg){
        this.kind = arg;
        this.source = traversable;
        this.argument = obj;
    }

    /**
     * The other constructor's arguments in swapped order; source is cast only later, in
     * iterator().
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
                iterable = (Traversable)this.source;
                // A null source is treated as empty instead of failing.
                if(iterable==null){
                    iterator = Collections.emptyIterator();
                }else{
                    iterator = iterable.iterator();
                }
                return new MappingIterator(iterator, (Mapper)this.argument);
            case 1:
                iterable = (Traversable)this.source;
                if(iterable==null){
                    iterator = Collections.emptyIterator();
                }else{
                    iterator = iterable.iterator();
                }
                Filter filter = (Filter)this.argument;
                // A null filter or the always-true filter passes elements through without
                // wrapping.
                return (filter!=null) && (filter!=Filter.TRUE_FILTER) ? new FilteringIterator(iterator, filter) : iterator;
            case 2:
                // Keys come in the LinkedHashSet's insertion order.
                Iterator iterator1 = ((LinkedHashSet)this.argument).iterator();
                DocumentCollection documentCollection = (DocumentCollection)this.source;
                return new ConcatIterator(iterator1, documentCollection);
            default:
                Traversable entityIterable = (Traversable)this.source;
                SortableSource sortableSource = (SortableSource)this.argument;
                // getClass() throws on a null argument before sortKeys is read.
                sortableSource.getClass();
                KeyComparator comparator = new KeyComparator(sortableSource.sortKeys,0);
                // Every element is collected and sorted before the first one is returned, on every
                // call. Collections.sort is stable, so equal keys keep source order.
                List list = AppUtils.toListOrCopy(entityIterable);
                Collections.sort(list, comparator);
                return list.iterator();
        }
    }
}
