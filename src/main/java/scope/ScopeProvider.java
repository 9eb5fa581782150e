/*
 * Declares two lookups: a single classifier by name, and all descriptors that pass both a kind
 * filter and a name predicate given as a Kotlin Function1.
 */
package scope;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface ScopeProvider {

    ClassifierDescriptor getContributedClassifier(Name name, NoLookupLocation location);
    Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter);
}
