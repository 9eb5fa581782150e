/*
 * A member scope with no names: each name-set getter returns the shared immutable empty set, which
 * callers cannot add to, and one static instance is shared.
 */
package scope;

import java.util.Collections;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Set;

public final class EmptyMemberScope extends kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl {

    public static final EmptyMemberScope instance = new EmptyMemberScope();

    @Override
    public final Set<Name> getFunctionNames() {
        return Collections.emptySet();
    }

    @Override
    public final Set<Name> getVariableNames() {
        return Collections.emptySet();
    }

    @Override
    public final Set<Name> getClassifierNames() {
        return Collections.emptySet();
    }
}
