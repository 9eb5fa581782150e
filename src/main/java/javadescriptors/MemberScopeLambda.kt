package javadescriptors

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name

// Written from its caller (app.devicepicker.MultiCaseLambda kind 21, a copy of kotlin-reflect's
// LazyJavaClassMemberScope): the lazy member names of an enum entry class, that is the function and
// variable names of the enum's member scope. Kind 2 is the only kind its caller builds.
class MemberScopeLambda(
    private val scope: LazyJavaClassMemberScope,
    @Suppress("unused") private val kind: Int,
) : () -> Set<Name> {
    override fun invoke(): Set<Name> = scope.getFunctionNames() + scope.getVariableNames()
}
