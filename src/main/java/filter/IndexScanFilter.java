package filter;

import store.KeyValuePair;

import errors.RemoveNotAllowedException;

import java.util.ArrayList;
import java.util.Collection;

public final class IndexScanFilter implements Filter {
    public final ArrayList filters;

    @Override
    public boolean matches(KeyValuePair pair) {
        // Only carries filters for an index scan. Evaluating it against a pair always throws.
        throw new RemoveNotAllowedException("Index scan filter cannot be applied on collection");
    }

    public String toString() {
        return "IndexScanFilter(filters=" + filters + ")";
    }

    public IndexScanFilter(final Collection filters) {
        // Copies the input, so later changes to the caller's collection do not reach this list.
        this.filters = new ArrayList<>((Collection<?>)filters);
    }
}
