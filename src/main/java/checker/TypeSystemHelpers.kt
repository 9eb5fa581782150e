/*
 * Answers the classic type system operations by delegating to kotlin-reflect's shared
 * SimpleClassicTypeSystemContext, with a few exceptions: type equality goes to
 * KotlinTypeChecker.DEFAULT, definite nullability to TypeUtils, normalization to
 * KotlinTypePreparator, and the bound, original, projection and argument-type reads go to the
 * descriptor classes' own properties. Many methods narrow the marker they get to RigidTypeMarker,
 * KotlinType or a concrete result class with an unchecked as, so a marker of another kind fails
 * with ClassCastException rather than a wrong answer. The object keeps no state beyond the context
 * reference; validateType and validateArguments check types up front with require instead.
 */
package checker

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

/**
 * The classic (descriptor-based) type system operations that app.engine.SharedStateHolder's type
 * checking role calls, each answered by kotlin-reflect's own SimpleClassicTypeSystemContext.
 * The context argument some calls carry is the caller's; the classic context needs none.
 */
object TypeSystemHelpers {
    /**
     * The single context every delegating method below calls.
     */
    private val context = SimpleClassicTypeSystemContext.INSTANCE

    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean = context.isAnyConstructor(constructor)

    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean = context.isNothingConstructor(constructor)

    fun isIntegerLiteralConstructor(constructor: TypeConstructorMarker): Boolean =
        context.isIntegerLiteralTypeConstructor(constructor)

    fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean = context.isClassTypeConstructor(constructor)

    fun isFinalClassConstructor(constructor: TypeConstructorMarker): Boolean =
        context.isCommonFinalClassConstructor(constructor)

    fun isDenotable(constructor: TypeConstructorMarker): Boolean = context.isDenotable(constructor)

    fun isIntersection(constructor: TypeConstructorMarker): Boolean = context.isIntersection(constructor)

    /**
     * The context's method takes a TypeArgumentMarker, so the projection is passed as one.
     */
    fun isStarProjection(projection: TypeProjection): Boolean = context.isStarProjection(projection as TypeArgumentMarker)

    fun areEqualConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean =
        context.areEqualTypeConstructors(first, second)

    /**
     * Both markers are cast to KotlinType first, so a marker of another kind throws
     * ClassCastException before any comparison.
     */
    fun areEqualTypes(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean =
        KotlinTypeChecker.DEFAULT.equalTypes(first as KotlinType, second as KotlinType)

    fun parametersCount(constructor: TypeConstructorMarker): Int = context.parametersCount(constructor)

    /**
     * The context returns a parameter marker; the cast makes it a descriptor, as the declared
     * result requires.
     */
    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterDescriptor =
        context.getParameter(constructor, index) as TypeParameterDescriptor

    fun hasRecursiveBounds(parameter: TypeParameterDescriptor, constructor: TypeConstructorMarker): Boolean =
        context.hasRecursiveBounds(parameter, constructor)

    fun supertypes(constructor: TypeConstructorMarker): Collection<*> = context.supertypes(constructor)

    /**
     * The owner argument is ignored; the type is reduced to its constructor, so this equals
     * supertypes(typeConstructor(type)).
     */
    fun supertypesOfType(owner: Any?, type: SimpleTypeMarker): Collection<*> =
        context.supertypes(typeConstructor(type))

    /**
     * The owner is ignored here too; the type must be a RigidTypeMarker or the cast throws.
     */
    fun substitutionSupertypePolicy(owner: Any?, type: SimpleTypeMarker): TypeCheckerState.SupertypesPolicy =
        context.substitutionSupertypePolicy(type as RigidTypeMarker)

    /**
     * The nullable cast lets a null answer through, but a non-null result that isn't a
     * FlexibleType would throw.
     */
    fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? = context.asFlexibleType(type) as FlexibleType?

    fun asSimpleType(type: KotlinTypeMarker): SimpleType? = context.asRigidType(type) as SimpleType?

    fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? =
        context.asDefinitelyNotNullType(type as RigidTypeMarker) as DefinitelyNotNullType?

    fun asNotNullType(type: KotlinTypeMarker): SimpleType? {
        // A type with no rigid form gives null here.
        val simpleType = asSimpleType(type) ?: return null
        // Then nullability decides: a simple String? gives null, while a simple String is returned
        // as it is.
        return if (simpleType.isMarkedNullable) null else simpleType
    }

    fun asCapturedType(owner: Any?, type: SimpleTypeMarker): CapturedTypeMarker? = context.asCapturedType(type)

    fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker = context.asArgumentList(type as RigidTypeMarker)

    fun originalOf(type: DefinitelyNotNullType): SimpleType = type.original

    /**
     * Same context call as typeConstructorOfCaptured below; only the class the result is cast to
     * differs.
     */
    fun typeConstructor(type: KotlinTypeMarker): TypeConstructor = context.typeConstructor(type) as TypeConstructor

    fun typeConstructorOfCaptured(type: CapturedTypeMarker): NewCapturedTypeConstructor =
        context.typeConstructor(type) as NewCapturedTypeConstructor

    fun projectionOf(constructor: CapturedTypeConstructor): TypeProjection = constructor.projection

    fun projectionVariance(projection: TypeProjection): TypeVariance = context.getVariance(projection as TypeArgumentMarker)

    fun argumentsCount(type: KotlinTypeMarker): Int = context.argumentsCount(type)

    fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection = context.getArgument(type, index) as TypeProjection

    /**
     * unwrap turns the projection's KotlinType into its UnwrappedType form, matching the declared
     * result.
     */
    fun getType(projection: TypeProjection): UnwrappedType = projection.type.unwrap()

    fun lowerType(type: CapturedTypeMarker): UnwrappedType = context.lowerType(type) as UnwrappedType

    fun lowerBound(type: FlexibleType): SimpleType = type.lowerBound

    fun upperBound(type: FlexibleType): SimpleType = type.upperBound

    fun isMarkedNullable(type: KotlinTypeMarker): Boolean = context.isMarkedNullable(type)

    fun isNullableType(type: KotlinTypeMarker): Boolean = context.isNullableType(type)

    /**
     * Unlike isNullableType above, this asks TypeUtils about the descriptor type, which needs the
     * KotlinType cast.
     */
    fun isDefinitelyNullable(type: SimpleTypeMarker): Boolean = TypeUtils.isNullableType(type as KotlinType)

    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean = context.isProjectionNotNull(type)

    fun captureStatus(type: CapturedTypeMarker): CaptureStatus = context.captureStatus(type)

    /**
     * Captures with status FOR_SUBTYPING; a null answer from the context passes through the
     * nullable cast.
     */
    fun capture(type: SimpleTypeMarker): SimpleType? =
        context.captureFromArguments(type as RigidTypeMarker, CaptureStatus.FOR_SUBTYPING) as SimpleType?

    fun makeNotNull(type: KotlinTypeMarker): UnwrappedType =
        context.makeDefinitelyNotNullOrNotNull(type) as UnwrappedType

    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType =
        context.withNullability(type as RigidTypeMarker, nullable) as SimpleType

    /**
     * The owner is ignored; both bounds must be rigid markers or the casts throw.
     */
    fun createFlexible(owner: Any?, lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType =
        context.createFlexibleType(lowerBound as RigidTypeMarker, upperBound as RigidTypeMarker) as UnwrappedType

    /**
     * Normalization uses the default KotlinTypePreparator rather than the context, and ignores the
     * owner.
     */
    fun normalize(owner: Any?, type: KotlinTypeMarker): KotlinTypeMarker =
        KotlinTypePreparator.Default.INSTANCE.prepareType(type)

    /** The classic context works on descriptor types only; any other marker is refused. */
    fun validateType(type: SimpleTypeMarker) {
        // require throws IllegalArgumentException whose message names the refused type and its
        // class.
        require(type is SimpleType) { "ClassicTypeSystemContext couldn't handle: $type, ${type::class}" }
    }

    fun validateArguments(type: SimpleTypeMarker) {
        // The type is checked first, so the SimpleType cast below cannot fail.
        validateType(type)
        for (argument in (type as SimpleType).arguments) {
            // Each argument is then checked in order; the first one that is not a TypeProjection
            // throws.
            require(argument is TypeProjection) { "ClassicTypeSystemContext couldn't handle: $argument" }
        }
    }
}
