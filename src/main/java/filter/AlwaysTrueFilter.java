/*
 * A filter whose matches accepts every pair and never reads it.
 */
package filter;

import org.dizitart.no2.common.tuples.Pair;

public final class AlwaysTrueFilter implements Filter {
    @Override
    public boolean matches(Pair pair) {
        return true;
    }
}
