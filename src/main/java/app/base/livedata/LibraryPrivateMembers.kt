package app.base.livedata

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.google.accompanist.drawablepainter.DrawablePainter
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor
import me.saket.cascade.CascadeState

/*
 * Members that served libraries keep private, protected or internal, reached through Java
 * reflection for SwitchLambda's copies of the libraries' own lambdas (skeletonlayout's list
 * skeletons, cascade's back stack, accompanist's DrawablePainter callback and
 * kotlin-reflect's member scopes and descriptors).
 */

private fun Class<*>.openField(name: String): Field = getDeclaredField(name).apply { isAccessible = true }

private fun Class<*>.openMethod(name: String, vararg types: Class<*>): Method =
    getDeclaredMethod(name, *types).apply { isAccessible = true }

/**
 * The adapter that a list skeleton (skeletonlayout's SkeletonRecyclerView or SkeletonViewPager2,
 * both internal to the library) shows while the skeleton is on.
 */
fun Skeleton.skeletonItemsAdapter(): RecyclerView.Adapter<*> =
    javaClass.openField("skeletonAdapter").get(this) as RecyclerView.Adapter<*>

/** CascadeState's back stack of menu entries (CascadeBackStackEntry, internal to cascade), the top-most last. */
fun CascadeState.backStackEntries(): List<Any?> =
    CascadeState::class.java.openField("backStack").get(this) as List<Any?>

/** A new cascade BackStackSnapshot (internal to cascade) of [topMostEntry] and the back stack size. */
fun backStackSnapshotOf(topMostEntry: Any?, backStackSize: Int): Any {
    val entryClass = Class.forName("me.saket.cascade.CascadeBackStackEntry")
    return Class.forName("me.saket.cascade.BackStackSnapshot")
        .getDeclaredConstructor(entryClass, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .newInstance(topMostEntry, backStackSize)
}

/** A new instance of DrawablePainter's drawable callback (the object its `callback` lazy makes). */
fun drawablePainterCallback(painter: DrawablePainter): Drawable.Callback =
    Class.forName("com.google.accompanist.drawablepainter.DrawablePainter\$callback\$2\$1")
        .getDeclaredConstructor(DrawablePainter::class.java)
        .apply { isAccessible = true }
        .newInstance(painter) as Drawable.Callback

/** GivenFunctionsMemberScope.computeDeclaredFunctions(). */
@Suppress("UNCHECKED_CAST")
fun GivenFunctionsMemberScope.declaredFunctions(): List<FunctionDescriptor> =
    GivenFunctionsMemberScope::class.java.openMethod("computeDeclaredFunctions").invoke(this) as List<FunctionDescriptor>

/** GivenFunctionsMemberScope.containingClass. */
fun GivenFunctionsMemberScope.scopeOwnerClass(): ClassDescriptor =
    GivenFunctionsMemberScope::class.java.openMethod("getContainingClass").invoke(this) as ClassDescriptor

/**
 * The override strategy GivenFunctionsMemberScope uses for its fake overrides: each one gets its
 * visibility resolved and is added to [result]; a conflict is an error.
 */
fun fakeOverrideCollector(result: ArrayList<*>, scope: GivenFunctionsMemberScope): NonReportingOverrideStrategy =
    Class.forName("kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope\$createFakeOverrides\$4")
        .getDeclaredConstructor(ArrayList::class.java, GivenFunctionsMemberScope::class.java)
        .apply { isAccessible = true }
        .newInstance(result, scope) as NonReportingOverrideStrategy

/** The scope that a SubstitutingScope substitutes. */
fun SubstitutingScope.substitutedWorkerScope(): MemberScope =
    SubstitutingScope::class.java.openField("workerScope").get(this) as MemberScope

/** SubstitutingScope.substitute(descriptors): each descriptor with the scope's substitutor applied. */
@Suppress("UNCHECKED_CAST")
fun SubstitutingScope.substituteDescriptors(descriptors: Collection<DeclarationDescriptor>): Collection<DeclarationDescriptor> =
    SubstitutingScope::class.java.openMethod("substitute", Collection::class.java).invoke(this, descriptors) as Collection<DeclarationDescriptor>

/** The DeserializedClassDescriptor that owns an EnumEntryClassDescriptors (its inner-class outer instance). */
fun enumEntriesOwner(enumEntries: Any): DeserializedClassDescriptor =
    enumEntries.javaClass.openField("this\$0").get(enumEntries) as DeserializedClassDescriptor

/** DeserializedMemberScope.getNonDeclaredClassifierNames(): null when they can't be listed. */
@Suppress("UNCHECKED_CAST")
fun DeserializedMemberScope.nonDeclaredClassifierNameSet(): Set<Name>? =
    DeserializedMemberScope::class.java.openMethod("getNonDeclaredClassifierNames").invoke(this) as Set<Name>?

/** DeserializedMemberScope.classNames (internal to kotlin-reflect). */
@Suppress("UNCHECKED_CAST")
fun DeserializedMemberScope.declaredClassNameSet(): Set<Name> =
    DeserializedMemberScope::class.java.getMethod("getClassNames\$deserialization").invoke(this) as Set<Name>

/** The type alias names of a DeserializedMemberScope (its private implementation's typeAliasNames). */
@Suppress("UNCHECKED_CAST")
fun DeserializedMemberScope.typeAliasNameSet(): Set<Name> {
    val impl = DeserializedMemberScope::class.java.openField("impl").get(this)
    val implementation = Class.forName(DeserializedMemberScope::class.java.name + "\$Implementation")
    return implementation.openMethod("getTypeAliasNames").invoke(impl) as Set<Name>
}

/** The deserialization context of a DeserializedTypeParameterDescriptor. */
fun DeserializedTypeParameterDescriptor.deserializationContext(): DeserializationContext =
    DeserializedTypeParameterDescriptor::class.java.openField("c").get(this) as DeserializationContext

/** The type parameter proto a DeserializedTypeParameterDescriptor was read from. */
fun DeserializedTypeParameterDescriptor.typeParameterProto(): ProtoBuf.TypeParameter =
    DeserializedTypeParameterDescriptor::class.java.openField("proto").get(this) as ProtoBuf.TypeParameter
