package checker

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * Extra equalities between type constructors that a type checker accepts beyond the structural
 * ones (kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality under the name its caller uses).
 */
fun interface EqualityAxioms {
    fun areEqual(first: TypeConstructor, second: TypeConstructor): Boolean
}
