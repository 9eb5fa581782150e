/*
 * Holds a copied list of filters and cannot test pairs itself: matches always throws
 * FilterException, while toString shows the held list.
 */
package filter;

import org.dizitart.no2.common.tuples.Pair;

import org.dizitart.no2.exceptions.FilterException;

import java.util.ArrayList;
import java.util.Collection;

public final class IndexScanFilter implements Filter {
    public final ArrayList filters;

    @Override
    public boolean matches(Pair pair) {
        throw new FilterException("Index scan filter cannot be applied on collection");
    }

    public String toString() {
        return "IndexScanFilter(filters=" + filters + ")";
    }

    public IndexScanFilter(final Collection filters) {
        // Copies the collection, so later changes to the caller's collection do not reach this
        // filter; a null collection throws NullPointerException.
        this.filters = new ArrayList<>((Collection<?>)filters);
    }
}
