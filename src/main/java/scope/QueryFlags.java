/*
 * Supplies a descriptor-kind exclusion for Kotlin reflection scope filters. The static block
 * computes the mask once, and getFullyExcludedDescriptorKinds returns it on every call through the
 * shared instance.
 */
package scope;

public final class QueryFlags extends kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude {

    QueryFlags() {
    }

    public static final int mask;

    static {
        int k = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter.Companion.getALL_KINDS_MASK();
        int j = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter.Companion.getSINGLETON_CLASSIFIERS_MASK();
        int i = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter.Companion.getNON_SINGLETON_CLASSIFIERS_MASK();


        int base = k;

        // Clears both classifier bits from the all-kinds mask, so every kind except singleton and
        // non-singleton classifiers is reported as fully excluded.
        base &= ~(i | j);
        mask = base;
    }


    @Override
    public final int getFullyExcludedDescriptorKinds() {
        return mask;
    }

    public static final QueryFlags instance = new QueryFlags();
}
