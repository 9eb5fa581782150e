/*
 * Base for combining filters; keeps the given filters as a fixed-size list backed by the passed
 * array.
 */
package filter;

import java.util.Arrays;
import java.util.List;

public abstract class CompositeFilter extends BaseFilter{
    public final List<Filter> children;

    public CompositeFilter(Filter... filters) {
        this.children = Arrays.asList(filters);
    }
}
