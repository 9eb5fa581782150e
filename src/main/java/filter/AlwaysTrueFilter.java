package filter;

import store.KeyValuePair;

/**
 * Matches every pair without reading it. It is the shared TRUE_FILTER.
 */
public final class AlwaysTrueFilter implements Filter {
    @Override
    public boolean matches(KeyValuePair pair) {
        return true;
    }
}
