package scope;

import kotlin.reflect.jvm.internal.impl.name.Name;

import node.ItemNodeBase;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface ScopeProvider {

    ItemNodeBase getContributedClassifier(Name name, NoLookupLocation location);
    /**
     * Returns only the descriptors that pass both the kind filter and the name predicate.
     */
    Collection getContributedDescriptors(ShareImageEvent kindFilter, Function1 nameFilter);
}
