/*
 * Declares, as abstract members only, the descriptor-based type operations an implementer answers
 * for kotlin-reflect types: tests on type constructors, access to type parameters and arguments,
 * nullability, the flexible, captured and definitely-not-null forms, and supertypes. Most members
 * take the type model's marker interfaces and return concrete descriptor classes such as
 * SimpleType, TypeConstructor or UnwrappedType, so an implementation has to narrow what it
 * receives. Members that return nothing (inspectFlexibleType, onSupertypeVisited and the two
 * validate calls) can only act by side effect or by throwing.
 */
package checker

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * The type-checking role of app.engine.SharedStateHolder: the classic (descriptor-based) type system
 * operations it answers for kotlin-reflect types, as its overrides declare them.
 */
interface TypeSystemContext {
    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean
    fun isStarProjection(projection: TypeProjection): Boolean
    fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean
    fun parametersCount(constructor: TypeConstructorMarker): Int
    fun inspectFlexibleType(type: KotlinTypeMarker)
    fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean
    fun argumentListSize(list: TypeArgumentListMarker): Int
    fun isDenotable(constructor: TypeConstructorMarker): Boolean
    /**
     * The list is an ArrayList of unknown element type, so nothing checks at compile time that it
     * holds types; an implementation must cast each element itself.
     */
    fun intersectTypes(types: ArrayList<*>): UnwrappedType
    fun typeConstructorOf(type: KotlinTypeMarker): TypeConstructor
    fun lowerType(type: CapturedTypeMarker): UnwrappedType
    /**
     * The answer is a TypeCheckerState.SupertypesPolicy, the object the checker state uses while
     * it walks supertypes.
     */
    fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy
    fun isIntersection(constructor: TypeConstructorMarker): Boolean
    fun parameterVariance(receiver: TypeParameterDescriptor): TypeVariance
    fun hasRecursiveBounds(parameter: TypeParameterDescriptor, constructor: TypeConstructorMarker): Boolean
    fun isNullableType(type: SimpleTypeMarker): Boolean
    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterDescriptor
    fun hasAnyConstructor(type: SimpleTypeMarker): Boolean
    /**
     * A nullable result, like the other as-conversions in this interface, so a caller can test and
     * narrow a type in one call.
     */
    fun asFlexibleType(type: KotlinTypeMarker): FlexibleType?
    fun isMarkedNullable(type: SimpleTypeMarker): Boolean
    fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean
    fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker?
    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean
    /**
     * Unlike most conversions here, capturing may yield no type at all, hence the nullable
     * SimpleType.
     */
    fun capture(type: SimpleTypeMarker): SimpleType?
    fun getType(projection: TypeProjection): UnwrappedType
    /**
     * Returns an UnwrappedType, so the result need not be simple, whereas asNotNullType below
     * gives a SimpleType or null.
     */
    fun makeNotNull(type: KotlinTypeMarker): UnwrappedType
    fun asNotNullType(type: KotlinTypeMarker): SimpleType?
    fun supertypesOfType(type: SimpleTypeMarker): Collection<*>
    fun onSupertypeVisited(type: SimpleTypeMarker, constructor: TypeConstructorMarker)
    fun unwrapDefinitelyNotNull(type: SimpleTypeMarker): SimpleTypeMarker
    fun isOldCapturedType(receiver: CapturedTypeMarker): Boolean
    fun getArgument(list: TypeArgumentListMarker, index: Int): TypeProjection
    fun validateType(type: SimpleTypeMarker)
    /**
     * Narrowed to NewCapturedTypeConstructor from the checker package, not the inference package's
     * CapturedTypeConstructor that projectionOf takes.
     */
    fun typeConstructorOfCaptured(type: CapturedTypeMarker): NewCapturedTypeConstructor
    fun projectionVariance(projection: TypeProjection): TypeVariance
    /**
     * Accepts any type, while lowerBoundOf and upperBoundOf need an actual FlexibleType.
     */
    fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType
    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean
    fun isIntegerLiteralConstructor(constructor: TypeConstructorMarker): Boolean
    fun normalize(type: KotlinTypeMarker): KotlinTypeMarker
    fun lowerBoundOf(type: FlexibleType): SimpleType
    fun supertypes(constructor: TypeConstructorMarker): Collection<*>
    fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection?
    fun upperBoundOf(type: FlexibleType): SimpleType
    fun areEqualTypes(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean
    fun createFlexible(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType
    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker
    fun originalOf(type: DefinitelyNotNullType): SimpleType
    fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType
    fun argumentsCount(type: KotlinTypeMarker): Int
    fun isDenotableType(type: SimpleTypeMarker): Boolean
    fun asSimpleType(type: KotlinTypeMarker): SimpleType?
    fun isNothingType(type: SimpleTypeMarker): Boolean
    fun isFinalClassConstructor(constructor: TypeConstructorMarker): Boolean
    fun isCapturedType(type: SimpleTypeMarker): Boolean
    /**
     * Takes the inference package's CapturedTypeConstructor, not the NewCapturedTypeConstructor
     * that typeConstructorOfCaptured returns.
     */
    fun projectionOf(constructor: CapturedTypeConstructor): TypeProjection
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType
    fun typeConstructor(type: SimpleTypeMarker): TypeConstructor
    fun validateArguments(type: SimpleTypeMarker)
    fun argumentAt(type: KotlinTypeMarker, index: Int): TypeProjection
    fun captureStatus(type: CapturedTypeMarker): CaptureStatus
    /**
     * The only member taking an UnwrappedType, so a caller must unwrap a KotlinType before asking.
     */
    fun hasFlexibleNullability(type: UnwrappedType): Boolean
    fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType?
    fun isStubType(receiver: KotlinTypeMarker): Boolean
}
