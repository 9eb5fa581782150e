/*
 * Packs many unrelated zero-argument producers into one Function0 class, and the id given at
 * construction selects which one runs. invoke dispatches on id and casts captured to the type that
 * branch expects. Some branches resolve a ViewModelStoreOwner from another producer. Others build
 * a shader gradient, a frame interval or a user-agent string, or collect names and descriptors
 * from kotlin-reflect scopes and metadata. Nothing is cached, so each call repeats the branch's
 * work, and a captured value of the wrong type fails at its cast.
 */
package app.base.livedata

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.view.WindowManager
import androidx.lifecycle.ViewModelStoreOwner
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.accompanist.drawablepainter.DrawablePainter
import com.seldevex.app.export.ExportDataDialogFragment
import com.seldevex.v.view.AirportSelectBottomSheet
import com.seldevex.v.view.SelectDayBottomSheetDialog
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl as DelegateHolder
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl as HolderWrapper
import delegates.ReflectionHolderCompanion
import delegates.ValueLambda
import app.nearby.FragmentGetter
import app.nearby.LazyInitializer
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import app.shimmer.ShimmerDrawer
import com.faltenreich.skeletonlayout.Skeleton
import me.saket.cascade.CascadeState
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt as ReflectCollections

/**
 * id must match the kind of object stored in captured, because each branch casts captured without
 * checking it first.
 */
class SwitchLambda(val id: Int, val captured: Any?) : Function0<Any?> {
    /**
     * Fixes id at 25, the branch that invokes the given function and turns its Iterable result
     * into a Set.
     */
    constructor(function: Function0<*>) : this(25, function)

    override fun invoke(): Any? {
        return when (id) {
            // Ids 0 and 1 run the same code, as do 7 and 13, 8 and 9, and 10 and 11; each fails if
            // the producer's result is not a ViewModelStoreOwner.
            0 -> (captured as OwnerProducerLambda).invoke() as ViewModelStoreOwner
            1 -> (captured as OwnerProducerLambda).invoke() as ViewModelStoreOwner
            2 -> (captured as Array<Any?>).iterator()
            3 -> (captured as List<*>).iterator()
            4 -> {
                // Builds a frozen copy of the wrapper's options. Each instance field's delegate is
                // read against the source, and the value it gives is stored on the copy inside a
                // ValueLambda. The initializer then runs on the copy, after which the copy is
                // locked and wrapped in a new HolderWrapper.
                val initializer = ReflectionHolderCompanion.INSTANCE
                val wrapper = captured as HolderWrapper
                val source = wrapper.options
                val copy = DelegateHolder()
                // declaredFields lists only the fields declared on DelegateHolder itself, not
                // inherited ones.
                val declaredFields = DelegateHolder::class.java.declaredFields
                for (field in declaredFields) {
                    // 8 is the static modifier; only instance fields are copied
                    if ((field.modifiers and 8) == 0) {
                        // Lets get and set reach the field whatever its visibility; without it a
                        // non-public field throws IllegalAccessException.
                        field.isAccessible = true
                        // Fields that are null or are not ReadOnlyProperty delegates are left unset on the
                        // copy.
                        val delegate = field.get(source) as? kotlin.properties.ReadOnlyProperty<Any?, Any?>
                        if (delegate != null) {
                            val name = field.name
                            name.startsWith("is")
                            val propertyName = field.name
                            // For a field named foo, the getter name is getFoo; together with the
                            // field name, it forms the property reference handed to getValue.
                            val getterName = "get" + field.name.replaceFirstChar { it.uppercaseChar() }
                            val value = delegate.getValue(
                                source,
                                kotlin.jvm.internal.PropertyReference1Impl(DelegateHolder::class, propertyName, getterName)
                            )
                            // The copy's field receives a ValueLambda built from the value just
                            // read and the copy itself.
                            field.set(copy, ValueLambda(value, copy, 0))
                        }
                    }
                }
                // The initializer runs before lock(), so any changes it makes happen while the
                // copy is still unlocked.
                initializer.invoke(copy)
                copy.lock()
                HolderWrapper(copy)
            }
            5 -> (captured as TypeProjection).type
            6 -> captured as AirportSelectBottomSheet
            // Chains to another SwitchLambda, whose result must be a ViewModelStoreOwner.
            7 -> (captured as SwitchLambda).invoke() as ViewModelStoreOwner
            8 -> (captured as LazyInitializer).invoke() as ViewModelStoreOwner
            9 -> (captured as LazyInitializer).invoke() as ViewModelStoreOwner
            10 -> (captured as FragmentGetter).invoke() as ViewModelStoreOwner
            11 -> (captured as FragmentGetter).invoke() as ViewModelStoreOwner
            12 -> captured as SelectDayBottomSheetDialog
            13 -> (captured as SwitchLambda).invoke() as ViewModelStoreOwner
            14 -> {
                captured as IntegerLiteralTypeConstructor
                throw NullPointerException()
            }
            15 -> {
                // Frame interval in milliseconds, slightly shorter than one display frame
                val context = (captured as SkeletonLayout).context
                // "window" is the value of Context.WINDOW_SERVICE; a missing service or display
                // falls back to 60 Hz. At 60 Hz, 1000 / 60 * 0.9 is about 15, and toLong drops any
                // fraction.
                val systemService = context.getSystemService("window")
                val manager = systemService as? WindowManager
                val defaultDisplay = manager?.defaultDisplay
                val refreshRate = if (defaultDisplay != null) defaultDisplay.refreshRate else 60.0f
                (1000.0f / refreshRate * 0.9f).toLong()
            }
            16 -> {
                val shimmer = captured as ShimmerDrawer
                // shimmer's angle (repeatCount) is in degrees. The gradient runs from the origin to (cos * w, sin *
                // w), w the layout width, so 0° with w = 100 ends at (100, 0).
                val toRadians = Math.toRadians(shimmer.repeatCount.toDouble())
                // The float round trip keeps the angle at float precision before cos and sin are
                // taken.
                val angle = toRadians.toFloat().toDouble()
                val cos = Math.cos(angle).toFloat()
                val width = shimmer.layoutWidth
                // Only the sine is scaled by width here; the cosine is scaled in the
                // LinearGradient call. At 90° with width 100, the end point is about (0, 100).
                val sin = Math.sin(angle).toFloat() * width
                val edgeColor = shimmer.color
                // The edge color sits at both ends and the base color in the middle; the null
                // positions space the three colors evenly along the line.
                val colors = intArrayOf(edgeColor, shimmer.baseColor, edgeColor)
                // CLAMP extends the end colors past the gradient's end points.
                val tileMode = Shader.TileMode.CLAMP
                LinearGradient(0.0f, 0.0f, cos * width, sin, colors, null, tileMode)
            }
            17 -> {
                val scope = captured as GivenFunctionsMemberScope
                // functions serves twice: it supplies same-name candidates for each function
                // group, and it forms the head of the returned list.
                val functions = scope.declaredFunctions()
                // Members from every supertype scope are grouped by name, then by whether they are
                // FunctionDescriptors. Each group is passed to generateOverridesInFunctionGroup, which adds to
                // result through fakeOverrideCollector.
                val result = ArrayList<Any?>(3)
                val containingClass = scope.scopeOwnerClass()
                val supertypes = containingClass.typeConstructor.supertypes
                val descriptors = ArrayList<Any?>()
                // Descriptors of every kind and name are gathered from each supertype's member
                // scope; a member seen through two supertypes appears twice.
                for (supertype in supertypes as Iterable<KotlinType>) {
                    descriptors.addAll(supertype.memberScope.getContributedDescriptors(DescriptorKindFilter.ALL, (MemberScope.Companion as MemberScope.Companion).getALL_NAME_FILTER()))
                }
                val members = ArrayList<Any?>()
                for (descriptor in descriptors) {
                    // Only callable members go on to override generation; classifiers and other
                    // descriptors are dropped.
                    if (descriptor is CallableMemberDescriptor) {
                        members.add(descriptor)
                    }
                }
                // LinkedHashMap keeps names in the order they were first seen, so groups are
                // handled in supertype order.
                val byName = LinkedHashMap<Name, MutableList<Any?>>()
                for (member in members) {
                    byName.getOrPut((member as CallableMemberDescriptor).name) { ArrayList() }.add(member)
                }
                for ((key, value) in byName) {
                    val byKind = LinkedHashMap<Boolean, MutableList<Any?>>()
                    for (member in value) {
                        byKind.getOrPut(member is FunctionDescriptor) { ArrayList() }.add(member)
                    }
                    for ((isFunction, group) in byKind) {
                        val overridingUtil = OverridingUtil.DEFAULT
                        val fromCurrent: Collection<*> = if (isFunction) {
                            val matching = ArrayList<Any?>()
                            for (function in functions) {
                                if ((function as FunctionDescriptor).name == key) {
                                    matching.add(function)
                                }
                            }
                            matching
                        } else {
                            // Groups that are not FunctionDescriptors are paired with an empty list rather than with
                            // entries from functions.
                            emptyList<Any?>()
                        }
                        overridingUtil.generateOverridesInFunctionGroup(key, group as Collection<CallableMemberDescriptor>, fromCurrent as Collection<CallableMemberDescriptor>, containingClass, fakeOverrideCollector(result, scope))
                    }
                }
                // The result lists the declared functions first, followed by the compacted
                // collected overrides.
                functions + ReflectCollections.compact(result)
            }
            18 -> {
                val scope = captured as SubstitutingScope
                // Every descriptor of the worker scope, of any kind and name, is passed through
                // this scope's substitution.
                scope.substituteDescriptors(scope.substitutedWorkerScope().getContributedDescriptors(DescriptorKindFilter.ALL, (MemberScope.Companion as MemberScope.Companion).getALL_NAME_FILTER()))
            }
            // Creates a new TypeSubstitutor over the same substitution.
            19 -> TypeSubstitutor.create((captured as TypeSubstitutor).substitution)
            20 -> {
                val items = (captured as CascadeState).backStackEntries()
                if (items.lastOrNull() != null) {
                    throw ClassCastException()
                }
                val size = items.size
                backStackSnapshotOf(null, size)
            }
            // Makes the skeleton's adapter rebind all its items; the producer's value is Unit.
            21 -> {
                (captured as Skeleton).skeletonItemsAdapter().notifyDataSetChanged()
                Unit
            }
            22 -> {
                // User agent for the SDK's requests
                val args = arrayOfNulls<Any>(6)
                val context = (captured as app.report.BookmarkDao_Impl).database as Context
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val packageName = packageInfo.packageName
                // The first field is the last part of the package name split at dots. A result looks
                // like "X/1.0 (com.example.app; build:1; Android 14) AliyunpanSDK/0.2.2". A null
                // versionName is formatted as "null".
                args[0] = packageName.split(".").last()
                args[1] = packageInfo.versionName
                args[2] = packageInfo.packageName
                // The build field is always the fixed text "1", not the app's version code.
                args[3] = "1"
                // Build.VERSION.RELEASE is the device's Android version string.
                args[4] = Build.VERSION.RELEASE
                args[5] = "0.2.2"
                // The six %s slots take args in order.
                String.format("%s/%s (%s; build:%s; Android %s) AliyunpanSDK/%s", *args)
            }
            23 -> {
                // The class ids are filtered first and then mapped to short names, keeping their
                // iteration order.
                val classIds = (captured as DeserializedPackageFragmentImpl).classDataFinder.allClassIds
                val visible = ArrayList<Any?>()
                for (key in classIds) {
                    val classId = key as ClassId
                    // A class id is kept only when it is not nested and ClassDeserializer.BLACK_LIST does not
                    // contain it.
                    if (classId.relativeClassName.parent().isRoot && !(ClassDeserializer.Companion as ClassDeserializer.Companion).getBLACK_LIST().contains(classId)) {
                        visible.add(key)
                    }
                }
                val capacity = visible.size
                val result = ArrayList<Any?>(capacity)
                for (classId in visible as ArrayList<ClassId>) {
                    // For a kept top-level id, the short name is the simple class name without its
                    // package.
                    result.add(classId.shortClassName)
                }
                result
            }
            24 -> {
                val context = captured as Any
                // A HashSet, so a name found both in supertypes and in the class's own metadata is
                // kept once.
                val names = HashSet<Any?>()
                val descriptor = enumEntriesOwner(context)
                val supertypes = descriptor.typeConstructor.supertypes.iterator()
                while (supertypes.hasNext()) {
                    for (member in (supertypes.next() as KotlinType).memberScope.getContributedDescriptors(DescriptorKindFilter.ALL, (MemberScope.Companion as MemberScope.Companion).getALL_NAME_FILTER()) as Collection<DeclarationDescriptor>) {
                        // Only function and property members give names.
                        if (member !is SimpleFunctionDescriptor && member !is PropertyDescriptor) {
                            continue
                        }
                        names.add(member.name)
                    }
                }
                // Names declared in the class's own metadata come from resolving each function and
                // property name index through the context's nameResolver.
                val classProto = descriptor.classProto
                for (function in classProto.functionList as Iterable<ProtoBuf.Function>) {
                    names.add(NameResolverUtilKt.getName(descriptor.c.nameResolver, function.name))
                }
                val nameContext = descriptor.c
                for (property in classProto.propertyList as Iterable<ProtoBuf.Property>) {
                    names.add(NameResolverUtilKt.getName(nameContext.nameResolver, property.name))
                }
                names + names
            }
            // toSet collapses duplicates and keeps first-seen order.
            25 -> ((captured as Function0<*>).invoke() as Iterable<*>).toSet()
            26 -> {
                val descriptor = captured as DeserializedMemberScope
                // The result joins the declared class names, the type alias names and this set.
                val set = descriptor.nonDeclaredClassifierNameSet()
                // When the non-declared classifier names are null the whole result is null, not an empty set.
                if (set == null) null else descriptor.declaredClassNameSet() + descriptor.typeAliasNameSet() + set
            }
            27 -> {
                val descriptor = captured as DeserializedTypeParameterDescriptor
                val nameContext = descriptor.deserializationContext()
                // The annotations are loaded from the type parameter's proto through the context's
                // loader and copied into a List.
                nameContext.components.annotationAndConstantLoader.loadTypeParameterAnnotations(descriptor.typeParameterProto(), nameContext.nameResolver).toList()
            }
            28 -> drawablePainterCallback(captured as DrawablePainter)
            else -> captured as ExportDataDialogFragment
        }
    }
}
