/*
 * Combines child filters with logical AND, and prints them as one parenthesized expression joined
 * by &&.
 */
package filter;

import org.dizitart.no2.common.tuples.Pair;

import java.util.List;

public final class AndFilter extends CompositeFilter{
    public AndFilter(Filter[] filters) {
        super(filters);
    }

    @Override
    public boolean matches(Pair pair) {
        // Stops at the first child that rejects the pair, so later children are not evaluated;
        // with no children the loop is skipped and the result is true.
        for (Filter subFilter : (List<Filter>) children) {
            boolean matches = subFilter.matches(pair);
            if (!matches)
                return false;
        }
        return true;
    }

    /**
     * Example: children printing (a == 1) and (b == 2) give ((a == 1) && (b == 2)); an empty list
     * gives ().
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        final int size = children.size();
        final List l = children;
        for (int i = 0 ; i < size ; i++) {
            Filter f = (Filter) l.get(i);
            if (i > 0) {
                builder.append(" && ");
            }
            builder.append(f.toString());
        }
        builder.append(")");
        return builder.toString();
    }
}
