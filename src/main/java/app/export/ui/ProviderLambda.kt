/*
 * Packs many small deferred actions into one function object; the kind fixed at construction
 * decides how each invoke uses the held instance. Most kinds call the instance as a no-argument
 * function, either a plain lambda or another ProviderLambda, and cast the result to
 * ViewModelStoreOwner. Others return the instance under a fragment or popup type, build
 * kotlin-reflect type values, create a location helper, dismiss a dialog, or hash a map by
 * content. Each branch casts, so a mismatched instance fails at invoke time.
 */
package app.export.ui

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import com.seldevex.app.location.ALocationHelper
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.MoodFragmentSearchPage
import com.seldevex.app.mood.PostContentFragment
import com.seldevex.app.mood.dialog.SelectCalendarWithMarkPopup
import com.seldevex.v.ui.backup.AppDataManagerFragment
import guide.GuideBuilder
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class ProviderLambda(
    private val instance: Any,
    private val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kinds 0, 7–10, 15–19, 28 and every unlisted kind, negatives included, behave alike.
        0 -> (instance as () -> Any?)() as ViewModelStoreOwner
        // Kinds 1–4 read kotlin-reflect values through ReflectLazyValues; kind 3 instead makes an
        // error type labelled with the eraser's toString text.
        1 -> ReflectLazyValues.supertypes(instance as AbstractTypeConstructor)
        2 -> StarProjectionImplKt.starProjectionType(ReflectLazyValues.typeParameter(instance as StarProjectionImpl))
        3 -> ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (instance as TypeParameterUpperBoundEraser).toString())
        4 -> {
            val producer = ReflectLazyValues.supertypesComputation(instance as NewCapturedTypeConstructor)
            // A null producer yields null instead of a list.
            if (producer != null) producer() as List<*> else null
        }
        5 -> ALocationHelper(instance as Context)
        6 -> {
            (instance as GuideBuilder).dismiss()
            // Returns Unit so this action still yields a value.
            Unit
        }
        7 -> (instance as () -> Any?)() as ViewModelStoreOwner
        8 -> (instance as () -> Any?)() as ViewModelStoreOwner
        9 -> (instance as () -> Any?)() as ViewModelStoreOwner
        10 -> (instance as () -> Any?)() as ViewModelStoreOwner
        // Kinds 11, 13, 20, 22 and 26 only cast and return the instance.
        11 -> instance as MoodFragmentLocationSelect
        // Kinds 12, 14, 21, 23 and 27 chain: the inner ProviderLambda runs its own kind first.
        12 -> (instance as ProviderLambda)() as ViewModelStoreOwner
        13 -> instance as MoodFragmentSearchPage
        14 -> (instance as ProviderLambda)() as ViewModelStoreOwner
        15 -> (instance as () -> Any?)() as ViewModelStoreOwner
        16 -> (instance as () -> Any?)() as ViewModelStoreOwner
        17 -> (instance as () -> Any?)() as ViewModelStoreOwner
        18 -> (instance as () -> Any?)() as ViewModelStoreOwner
        19 -> (instance as () -> Any?)() as ViewModelStoreOwner
        20 -> instance as PostContentFragment
        21 -> (instance as ProviderLambda)() as ViewModelStoreOwner
        22 -> instance as SelectCalendarWithMarkPopup
        23 -> (instance as ProviderLambda)() as ViewModelStoreOwner
        24 -> {
            (instance as ImageViewer).dialog.dismiss()
            Unit
        }
        25 -> {
            // Sum over entries of (127 * key hash) xor content hash of the value
            val map = instance as Map<String, Any>
            var hash = 0
            for ((k, v) in map) {
                // Arrays hash by their elements, so maps holding arrays with equal contents get
                // equal results.
                val valueHash = when (v) {
                    is Array<*> -> v.contentHashCode()
                    is IntArray -> v.contentHashCode()
                    is LongArray -> v.contentHashCode()
                    is FloatArray -> v.contentHashCode()
                    is DoubleArray -> v.contentHashCode()
                    is BooleanArray -> v.contentHashCode()
                    is CharArray -> v.contentHashCode()
                    is ByteArray -> v.contentHashCode()
                    is ShortArray -> v.contentHashCode()
                    else -> v.hashCode()
                }
                // Summing makes the total independent of iteration order, and Int overflow wraps.
                // For example, a key hash of 1 and a value hash of 5 add 5 xor 127 = 122.
                hash += (valueHash xor (k.hashCode() * 127))
            }
            hash
        }
        26 -> instance as AppDataManagerFragment
        27 -> (instance as ProviderLambda)() as ViewModelStoreOwner
        28 -> (instance as () -> Any?)() as ViewModelStoreOwner
        else -> (instance as () -> Any?)() as ViewModelStoreOwner
    }
}
