package app.devicepicker

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

// Private members of kotlin-reflect classes that MultiCaseLambda's copied kinds (20 to 23, copies of
// LazyJavaClassMemberScope, LazyJavaPackageScope and the type-qualifier lookup) read. kotlin-reflect
// keeps them private, so they are reached through Java reflection.

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun LazyJavaClassMemberScope.callPrivate(name: String, argument: Name): Any? =
    LazyJavaClassMemberScope::class.java.getDeclaredMethod(name, Name::class.java)
        .apply { isAccessible = true }.invoke(this, argument)

/** The class whose members this scope holds (LazyJavaClassMemberScope.ownerDescriptor). */
internal val LazyJavaClassMemberScope.ownerDescriptor: ClassDescriptor
    get() = privateField(LazyJavaClassMemberScope::class.java, "ownerDescriptor") as ClassDescriptor

/** The names of the Java class's nested classes (LazyJavaClassMemberScope.nestedClassIndex). */
@Suppress("UNCHECKED_CAST")
internal val LazyJavaClassMemberScope.nestedClassNames: NotNullLazyValue<Set<Name>>
    get() = privateField(LazyJavaClassMemberScope::class.java, "nestedClassIndex") as NotNullLazyValue<Set<Name>>

/** The names of nested classes that synthetic parts generate (LazyJavaClassMemberScope.generatedNestedClassNames). */
@Suppress("UNCHECKED_CAST")
internal val LazyJavaClassMemberScope.generatedClassNames: NotNullLazyValue<Set<Name>>
    get() = privateField(LazyJavaClassMemberScope::class.java, "generatedNestedClassNames") as NotNullLazyValue<Set<Name>>

/** The enum entries of the Java class by name (LazyJavaClassMemberScope.enumEntryIndex). */
@Suppress("UNCHECKED_CAST")
internal val LazyJavaClassMemberScope.enumEntries: NotNullLazyValue<Map<Name, JavaField>>
    get() = privateField(LazyJavaClassMemberScope::class.java, "enumEntryIndex") as NotNullLazyValue<Map<Name, JavaField>>

/** The class's own functions of [name] (LazyJavaClassMemberScope.searchMethodsByNameWithoutBuiltinMagic). */
@Suppress("UNCHECKED_CAST")
internal fun LazyJavaClassMemberScope.declaredFunctionsNamed(name: Name): Collection<SimpleFunctionDescriptor> =
    callPrivate("searchMethodsByNameWithoutBuiltinMagic", name) as Collection<SimpleFunctionDescriptor>

/** The functions of [name] of the supertypes (LazyJavaClassMemberScope.searchMethodsInSupertypesWithoutBuiltinMagic). */
@Suppress("UNCHECKED_CAST")
internal fun LazyJavaClassMemberScope.inheritedFunctionsNamed(name: Name): Collection<SimpleFunctionDescriptor> =
    callPrivate("searchMethodsInSupertypesWithoutBuiltinMagic", name) as Collection<SimpleFunctionDescriptor>

/** The finder of Java classes (JavaResolverComponents.finder). */
internal val JavaResolverComponents.classFinder: JavaClassFinder
    get() = finder

/** The class loader a runtime Java class finder loads from (ReflectJavaClassFinder.classLoader). */
internal val JavaClassFinder.classLoader: ClassLoader
    get() = privateField(javaClass, "classLoader") as ClassLoader

/** The class loader a runtime Kotlin class finder loads from (ReflectKotlinClassFinder.classLoader). */
internal val KotlinClassFinder.classLoader: ClassLoader
    get() = privateField(javaClass, "classLoader") as ClassLoader

/** JavaTypeQualifiers.NONE: no nullability or mutability qualifier. */
internal fun javaTypeQualifiersNone(): JavaTypeQualifiers =
    JavaTypeQualifiers::class.java.getDeclaredField("NONE").apply { isAccessible = true }.get(null) as JavaTypeQualifiers
