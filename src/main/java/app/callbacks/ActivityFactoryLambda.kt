/*
 * Returns the map preview activity's default ViewModel provider factory as a no-argument function
 * object, reading the property fresh on each call.
 */
package app.callbacks

import com.seldevex.v.ui.details.TripAllMapPreviewActivity

// Lambda: defaultViewModelProviderFactory
class ActivityFactoryLambda(
    private val activity: TripAllMapPreviewActivity
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
