/*
 * Tests a pair; TRUE_FILTER is one shared instance that accepts everything.
 */
package filter;

import org.dizitart.no2.common.tuples.Pair;

public interface Filter{

    AlwaysTrueFilter TRUE_FILTER = new AlwaysTrueFilter();

    boolean matches(Pair pair);

}
