package scope;

import app.dispatch3.EmptySets;

import naming.Name;

import java.util.Set;

/**
 * Scope with no members. Every name query returns the same shared empty set, and there is one
 * shared instance.
 */
public final class EmptyMemberScope extends AbstractMemberScope {

    public static final EmptyMemberScope instance = new EmptyMemberScope();

    @Override
    public final Set<Name> getFunctionNames() {
        return EmptySets.EMPTY;
    }

    @Override
    public final Set<Name> getVariableNames() {
        return EmptySets.EMPTY;
    }

    @Override
    public final Set<Name> getClassifierNames() {
        return EmptySets.EMPTY;
    }
}
