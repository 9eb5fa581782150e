package app.callbacks

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/*
 * ViewModelOwnerDispatcher kinds 10 to 13 are lazy-value bodies of kotlin-reflect classes (served
 * library): the private fields they read, reached on the real objects through Java reflection.
 */

private fun Any.field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** JvmBuiltIns' one-shot settings computation (cleared once it has run). */
@Suppress("UNCHECKED_CAST")
var JvmBuiltIns.settingsComputation: (() -> JvmBuiltIns.Settings)?
    get() = field(JvmBuiltIns::class.java, "settingsComputation").get(this) as (() -> JvmBuiltIns.Settings)?
    set(value) = field(JvmBuiltIns::class.java, "settingsComputation").set(this, value)

/** The factory that builds a class's member scope for a type refiner. */
val ScopesHolderForClass<*>.scopeFactory: Any
    get() = field(ScopesHolderForClass::class.java, "scopeFactory").get(this)

/** The built-ins an annotation of a built-in class belongs to. */
val BuiltInAnnotationDescriptor.builtIns: KotlinBuiltIns
    get() = field(BuiltInAnnotationDescriptor::class.java, "builtIns").get(this) as KotlinBuiltIns

fun KotlinBuiltIns.getBuiltInClass(fqName: FqName): ClassDescriptor = getBuiltInClassByFqName(fqName)

/** The storage manager of a type alias (a protected property of kotlin-reflect's AbstractTypeAliasDescriptor). */
fun typeAliasStorageManager(descriptor: AbstractTypeAliasDescriptor): StorageManager =
    descriptor.field(AbstractTypeAliasDescriptor::class.java, "storageManager").get(descriptor) as StorageManager

/** kotlin-reflect's TypeAliasConstructorDescriptorImpl, through its private constructor (as its createIfAvailable does). */
fun newTypeAliasConstructor(
    storageManager: StorageManager,
    typeAlias: TypeAliasDescriptor,
    underlyingConstructor: ClassConstructorDescriptor,
    original: TypeAliasConstructorDescriptor?,
    annotations: Annotations,
    kind: CallableMemberDescriptor.Kind,
    source: SourceElement,
): TypeAliasConstructorDescriptorImpl =
    TypeAliasConstructorDescriptorImpl::class.java.getDeclaredConstructor(
        StorageManager::class.java, TypeAliasDescriptor::class.java, ClassConstructorDescriptor::class.java,
        TypeAliasConstructorDescriptor::class.java, Annotations::class.java, CallableMemberDescriptor.Kind::class.java,
        SourceElement::class.java,
    ).apply { isAccessible = true }.newInstance(storageManager, typeAlias, underlyingConstructor, original, annotations, kind, source)
