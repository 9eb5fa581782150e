/*
 * Declares the loader kotlin-reflect's deserializer asks for the annotations and constants of each
 * declaration. Each method takes the protobuf message of a class, callable, property, parameter,
 * enum entry, type or type parameter. Where needed, it also takes the container that owns that
 * message. It returns the loaded annotation objects or a constant value.
 */
package deserialization

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as EnumEntryProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as TypeParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ValueParameterProto
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class as ClassProtoContainer

/**
 * Loads the annotations and constants that compiled Kotlin metadata stores for declarations
 * (kotlin-reflect's AnnotationAndConstantLoader, with the callable kind as its raw number:
 * 1 function, 2 property, 3 getter, 4 setter).
 */
interface AnnotationLoader {
    /**
     * Returns an ArrayList, as the two type-level loaders do, where the other annotation loaders
     * declare a List.
     */
    fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<Any?>
    /**
     * [kind] is the raw callable kind, so a getter's proto comes with 3, and CallableKinds.ordinal
     * turns that into ordinal 2.
     */
    fun loadCallableAnnotations(container: ProtoContainer, proto: MessageLite, kind: Int): List<Any?>
    fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?>
    /**
     * Reads the default value that an annotation class stores for the parameter described by
     * [proto], shaped by [expectedType].
     */
    fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any?
    fun loadValueParameterAnnotations(container: ProtoContainer, callableProto: MessageLite, kind: Int, parameterIndex: Int, proto: ValueParameterProto): List<Any?>
    fun loadEnumEntryAnnotations(container: ClassProtoContainer, proto: EnumEntryProto): List<Any?>
    fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?>
    /**
     * Takes no container: the type proto and [nameResolver], which turns the proto's stored name
     * indexes into names, are all it is given.
     */
    fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?>
    /**
     * The constant is read for [proto]'s property and shaped by [expectedType], as for annotation
     * defaults.
     */
    fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any?
    fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any?>
    fun loadExtensionReceiverParameterAnnotations(container: ProtoContainer, proto: MessageLite, kind: Int): List<Any?>
}
