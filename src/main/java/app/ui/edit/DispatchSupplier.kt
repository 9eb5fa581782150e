/*
 * Implements a zero-argument function whose result depends on the integer id fixed at
 * construction. Most branches cast owner to a fragment type and return it, while others call a
 * nested supplier or provider and cast its result to ViewModelStoreOwner. A few branches compute
 * values from compiler settings, annotation descriptors or view resources. Instances can be
 * chained, because several branches expect owner to be another DispatchSupplier and return
 * whatever that instance's own id produces. Every branch casts owner unchecked, so a mismatch
 * between id and owner type throws ClassCastException when invoke runs, not at construction.
 */
package app.ui.edit

import com.seldevex.app.R
import androidx.lifecycle.ViewModelStoreOwner
import app.popup2.ListFragmentProvider
import app.home.tips.ActivityStoreProvider
import app.home.tips.TripTipsHomeLambda
import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.v.ui.edit.TrainMapViewFragment
import com.seldevex.v.ui.main.BookmarkFragment
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import com.seldevex.v.ui.schedule.FragmentScheduleList
import codes.side.andcolorpicker.view.picker.ColorSeekBar
import app.reflectjvm.libraryLambda
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope

// One supplier class shared by several lambdas; [id] selects which one runs.
class DispatchSupplier(
    val owner: Any,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Ids with no branch, including negatives and anything above 20, fall into else and are
        // handled as a chained DispatchSupplier.
        return when (id) {
            0 -> owner as TrainMapViewFragment
            // Chained case: with an id-0 supplier as owner, this returns that supplier's
            // TrainMapViewFragment, viewed as a ViewModelStoreOwner.
            1 -> (owner as DispatchSupplier).invoke() as ViewModelStoreOwner
            2 -> owner as FragmentTravelNoteCreate
            3 -> (owner as DispatchSupplier).invoke() as ViewModelStoreOwner
            4 -> owner as FragmentTravelNoteHome
            5 -> (owner as DispatchSupplier).invoke() as ViewModelStoreOwner
            6 -> (owner as ListFragmentProvider).invoke() as ViewModelStoreOwner
            7 -> (owner as ListFragmentProvider).invoke() as ViewModelStoreOwner
            8 -> {
                val settings = owner as Jsr305Settings
                // Builds one string per level. With global description G, migration M and one
                // entry K to L, the array is G, under-migration:M, @K:L. Without a migration level
                // the middle item is left out.
                buildList {
                    add(settings.globalLevel.description)
                    val migrationLevel = settings.migrationLevel
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for ((key, level) in settings.userDefinedLevelForSpecificAnnotation) {
                        add("@" + key + ":" + level.description)
                    }
                }.toTypedArray()
            }

            9 -> (owner as JavaRetentionAnnotationDescriptor).allValueArguments

            10 -> (owner as JavaTargetAnnotationDescriptor).allValueArguments

            11 -> owner as BookmarkFragment
            12 -> (owner as DispatchSupplier).invoke() as ViewModelStoreOwner
            13 -> (owner as ActivityStoreProvider).invoke() as ViewModelStoreOwner
            14 -> (owner as ActivityStoreProvider).invoke() as ViewModelStoreOwner
            15 -> (owner as TripTipsHomeLambda).invoke() as ViewModelStoreOwner
            16 -> libraryLambda(owner as JvmPackageScope, JvmPackageScope::class.java, "accessor\$JvmPackageScope\$lambda0")

            // The result is a boxed Int pixel offset read from the view's resources.
            17 -> {
                (owner as ColorSeekBar).resources.getDimensionPixelOffset(R.dimen.space_sm)
            }

            18 -> owner as FragmentScheduleCreate
            19 -> (owner as DispatchSupplier).invoke() as ViewModelStoreOwner
            20 -> owner as FragmentScheduleList
            else -> (owner as DispatchSupplier).invoke() as ViewModelStoreOwner
        }
    }
}
