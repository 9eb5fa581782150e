/*
 * Yields only those pairs from a source iterator that the filter matches. hasNext and next share a
 * one-element lookahead. Each pulls source pairs until one matches, stores it in pending and sets
 * peeked. next then clears peeked and returns pending. So calling hasNext several times before
 * next neither skips nor repeats a pair, and non-matching pairs are consumed from the source.
 */
package app.iter;

import org.dizitart.no2.common.tuples.Pair;
import org.dizitart.no2.exceptions.InvalidOperationException;
import filter.Filter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {
    /**
     * True while pending holds a matched pair that has not yet been returned.
     */
    public boolean peeked = false;
    public Pair pending;

    public final Filter predicate;

    public final Iterator source;

    public FilteringIterator(Iterator iterator, Filter filter){
        this.source = iterator;
        this.predicate = filter;
    }

    public final boolean hasNext(){
        if(!this.peeked){
            while(true){
                Iterator iterator = this.source;
                if(!(iterator.hasNext())){
                    return false;
                }
                Pair pktkey = (Pair)iterator.next();
                if((this.predicate.matches(pktkey))){
                    this.pending = pktkey;
                    this.peeked = true;
                    break;
                }
            }
        }
        return true;
    }

    public final Object next(){
        if(!this.peeked){
            while(true){
                Iterator iterator = this.source;
                if(!(iterator.hasNext())){
                    // The source ran out before any further pair matched.
                    throw new NoSuchElementException();
                }
                Pair pktkey = (Pair)iterator.next();
                if((this.predicate.matches(pktkey))){
                    this.pending = pktkey;
                    this.peeked = true;
                    break;
                }
            }

        }
        this.peeked = false;
        return this.pending;
    }

    public final void remove(){
        // Removal is passed to the source only when no lookahead is held. Once hasNext has pulled
        // a newer element, the source's remove would act on that element, so an exception is
        // thrown instead.
        if (!this.peeked) {
            this.source.remove();
        } else {
            throw new InvalidOperationException("Remove operation cannot be called here");
        }
    }
}
