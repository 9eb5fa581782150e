/*
 * Declares lookups of a scope's variables and functions by name, and the sets of function,
 * variable and classifier names, on top of ScopeProvider's classifier and descriptor queries.
 * defaultScope exposes the Kotlin reflection library's own MemberScope companion.
 */
package scope;

import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

import java.util.Collection;
import java.util.Set;

public interface MemberScope extends ScopeProvider {
    kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion defaultScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion;

    Collection getContributedVariables(Name name, LookupLocation location);
    Collection getContributedFunctions(Name name, NoLookupLocation location);
    Set<Name> getFunctionNames();
    Set<Name> getVariableNames();
    Set<Name> getClassifierNames();
}
