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

/**
 * One Function0 whose behaviour is chosen by id; captured must be of the type that id casts it to,
 * or invoke throws ClassCastException.
 */
class SwitchLambda(val id: Int, val captured: Any?) : Function0<Any?> {
    /**
     * A bare function gets id 25, so invoke calls it and passes its result on as an Iterable.
     */
    constructor(function: Function0<*>) : this(25, function)

    override fun invoke(): Any? {
        // Any id outside 0..28 falls to the else branch and returns captured as an
        // ExportDataDialogFragment.
        return when (id) {
            0 -> (captured as OwnerProducerLambda).invoke() as ViewModelStoreOwner
            1 -> (captured as OwnerProducerLambda).invoke() as ViewModelStoreOwner
            2 -> (captured as Array<Any?>).iterator()
            3 -> (captured as List<*>).iterator()
            4 -> {
                val initializer = ReflectionHolderCompanion.INSTANCE
                val wrapper = captured as HolderWrapper
                val source = wrapper.options
                val copy = DelegateHolder()
                // Builds a new DelegateHolder. Each delegated instance field of the source is read
                // once, and the copy gets the result wrapped in ValueLambda instead of the
                // source's delegate object.
                val declaredFields = DelegateHolder::class.java.declaredFields
                for (field in declaredFields) {
                    // 8 is the static modifier; only instance fields are copied
                    if ((field.modifiers and 8) == 0) {
                        // Needed so that private fields can be read and written through
                        // reflection.
                        field.isAccessible = true
                        // Fields that are null or are not U6.a_2 delegates are left unset on the
                        // copy.
                        val delegate = field.get(source) as? kotlin.properties.ReadOnlyProperty<Any?, Any?>
                        if (delegate != null) {
                            val name = field.name
                            name.startsWith("is")
                            val propertyName = field.name
                            // The first character is upper-cased, so field "title" gives
                            // "getTitle".
                            val getterName = "get" + field.name.replaceFirstChar { it.uppercaseChar() }
                            val value = delegate.getValue(
                                source,
                                kotlin.jvm.internal.PropertyReference1Impl(DelegateHolder::class, propertyName, getterName)
                            )
                            field.set(copy, ValueLambda(value, copy, 0))
                        }
                    }
                }
                // The initializer sees the copy before initialized is set, and the flag becomes
                // true only after it returns.
                initializer.invoke(copy)
                copy.lock()
                HolderWrapper(copy)
            }
            5 -> (captured as TypeProjection).type
            6 -> captured as AirportSelectBottomSheet
            // The producer may be another SwitchLambda, so owner lookups can chain through several
            // ids.
            7 -> (captured as SwitchLambda).invoke() as ViewModelStoreOwner
            8 -> (captured as LazyInitializer).invoke() as ViewModelStoreOwner
            9 -> (captured as LazyInitializer).invoke() as ViewModelStoreOwner
            10 -> (captured as FragmentGetter).invoke() as ViewModelStoreOwner
            11 -> (captured as FragmentGetter).invoke() as ViewModelStoreOwner
            12 -> captured as SelectDayBottomSheetDialog
            13 -> (captured as SwitchLambda).invoke() as ViewModelStoreOwner
            14 -> {
                captured as J7.n_2
                throw NullPointerException()
            }
            15 -> {
                // Frame interval in milliseconds, slightly shorter than one display frame
                val context = (captured as SkeletonLayout).context
                val systemService = context.getSystemService("window")
                val manager = systemService as? WindowManager
                val defaultDisplay = manager?.defaultDisplay
                // Falls back to 60 Hz when there is no WindowManager or display. 60 Hz gives 1000
                // / 60 * 0.9 = 15 ms, and 120 Hz gives 7.5, truncated to 7 ms.
                val refreshRate = if (defaultDisplay != null) defaultDisplay.refreshRate else 60.0f
                (1000.0f / refreshRate * 0.9f).toLong()
            }
            16 -> {
                val shimmer = captured as O0.c_2
                // shimmer.i is in degrees. The gradient runs from the origin to (cos * k, sin *
                // k), so 0° with k = 100 ends at (100, 0).
                val toRadians = Math.toRadians(shimmer.i.toDouble())
                val angle = toRadians.toFloat().toDouble()
                val cos = Math.cos(angle).toFloat()
                val width = shimmer.k
                val sin = Math.sin(angle).toFloat() * width
                val edgeColor = shimmer.b_3
                // With null positions the three colors sit at 0, 0.5 and 1. CLAMP repeats the edge
                // color past both ends.
                val colors = intArrayOf(edgeColor, shimmer.f, edgeColor)
                val tileMode = Shader.TileMode.CLAMP
                LinearGradient(0.0f, 0.0f, cos * width, sin, colors, null, tileMode)
            }
            17 -> {
                val scope = captured as O7.h_2
                val functions = scope.h()
                // Members from every supertype scope are grouped by name, then by whether they are
                // g7.v_2. Each group is passed to overridingUtil.h, which adds to result through
                // O7.g_2.
                val result = ArrayList<Any?>(3)
                val containingClass = scope.b
                val supertypes = containingClass.l().e()
                val descriptors = ArrayList<Any?>()
                for (supertype in supertypes as Iterable<V7.y_2>) {
                    F6.C_2.n0(d1.a_2.x(supertype.u(), null, 3) as Iterable<*>, descriptors)
                }
                val members = ArrayList<Any?>()
                for (descriptor in descriptors) {
                    if (descriptor is g7.c_2) {
                        members.add(descriptor)
                    }
                }
                // LinkedHashMap keeps first-seen order, so groups are always visited in supertype
                // order.
                val byName = LinkedHashMap<E7.f, MutableList<Any?>>()
                for (member in members) {
                    byName.getOrPut((member as g7.c_2).name) { ArrayList() }.add(member)
                }
                for ((key, value) in byName) {
                    val byKind = LinkedHashMap<Boolean, MutableList<Any?>>()
                    for (member in value) {
                        byKind.getOrPut(member is g7.v_2) { ArrayList() }.add(member)
                    }
                    for ((isFunction, group) in byKind) {
                        val overridingUtil = H7.n_2.c
                        val fromCurrent: Collection<*> = if (isFunction) {
                            val matching = ArrayList<Any?>()
                            for (function in functions) {
                                if ((function as g7.v_2 as j7.l).name == key) {
                                    matching.add(function)
                                }
                            }
                            matching
                        } else {
                            // Groups that are not g7.v_2 are paired with F6.E_2.a rather than with
                            // entries from functions.
                            F6.E_2.a
                        }
                        overridingUtil.h(key, group, fromCurrent, containingClass, O7.g_2(result, scope))
                    }
                }
                F6.w_2.Z0(e8.k.d(result), functions)
            }
            18 -> {
                val scope = captured as O7.t_2
                scope.i(d1.a_2.x(scope.b_3, null, 3))
            }
            19 -> TypeSubstitutor.create((captured as TypeSubstitutor).substitution)
            20 -> {
                val items = (captured as O8.s_2).a
                if (F6.w_2.S0(items) != null) {
                    throw ClassCastException()
                }
                val size = items.size
                O8.a_2(size)
            }
            21 -> {
                (captured as P0.a_2).d.notifyDataSetChanged()
                Unit
            }
            22 -> {
                // User agent for the SDK's requests
                val args = arrayOfNulls<Any>(6)
                val context = (captured as app.report.BookmarkDao_Impl).database as Context
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val packageName = packageInfo.packageName
                // The first field is F6.w_2.R0 of the package name split at dots. A result looks
                // like "X/1.0 (com.example.app; build:1; Android 14) AliyunpanSDK/0.2.2". A null
                // versionName is formatted as "null".
                args[0] = packageName.split(".").last()
                args[1] = packageInfo.versionName
                args[2] = packageInfo.packageName
                args[3] = "1"
                args[4] = Build.VERSION.RELEASE
                args[5] = "0.2.2"
                String.format("%s/%s (%s; build:%s; Android %s) AliyunpanSDK/%s", *args)
            }
            23 -> {
                val classIds = (captured as DeserializedPackageFragmentImpl).classDataFinder.allClassIds
                val visible = ArrayList<Any?>()
                for (key in classIds) {
                    val classId = key as ClassId
                    // A class id is kept only when classId.b.e().d() holds and R7.g_2.c does not
                    // contain it.
                    if (classId.relativeClassName.parent().isRoot && !ClassDeserializer.Companion.BLACK_LIST.contains(classId)) {
                        visible.add(key)
                    }
                }
                val capacity = visible.size
                val result = ArrayList<Any?>(capacity)
                for (classId in visible as ArrayList<ClassId>) {
                    result.add(classId.shortClassName)
                }
                result
            }
            24 -> {
                val context = captured as v4.k
                // A HashSet, so a name found in several supertypes, functions or properties is
                // kept once.
                val names = HashSet<Any?>()
                val descriptor = context.d as T7.j_2
                val supertypes = descriptor.n.e().iterator()
                while (supertypes.hasNext()) {
                    for (member in d1.a_2.x((supertypes.next() as V7.y_2).u(), null, 3) as Collection<g7.k>) {
                        // Only K_2 and N_2 members give names.
                        if (member !is app.descriptor.fragment.K_2 && member !is g7.N_2) {
                            continue
                        }
                        names.add(member.name)
                    }
                }
                val classProto = descriptor.e_3
                for (function in classProto.q as Iterable<z7.x_2>) {
                    names.add(com.bumptech.glide.e.O(descriptor.l.b as B7.f, function.f))
                }
                val nameContext = descriptor.l
                for (property in classProto.r as Iterable<z7.F_2>) {
                    names.add(com.bumptech.glide.e.O(nameContext.b as B7.f, property.f))
                }
                names + names
            }
            25 -> ((captured as Function0<*>).invoke() as Iterable<*>).toSet()
            26 -> {
                val descriptor = captured as T7.r_2
                val set = descriptor.n()
                // When n() returns null the whole result is null, not an empty set.
                if (set == null) null else F6.S_2.N(F6.S_2.N(descriptor.m(), descriptor.c.c.keys as Iterable<*>), set as Iterable<*>)
            }
            27 -> {
                val descriptor = captured as T7.w_2
                val nameContext = descriptor.l
                F6.w_2.S((nameContext.a as R7.i).e.s0(descriptor.m, nameContext.b as B7.f))
            }
            28 -> G8.a_2(captured as DrawablePainter, 1)
            else -> captured as ExportDataDialogFragment
        }
    }
}
