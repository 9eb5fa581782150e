/*
 * Returns the map preview activity's default ViewModel provider factory whenever it is invoked,
 * with the same body as ActivityFactoryLambda.
 */
package app.callbacks

import com.seldevex.v.ui.details.TripAllMapPreviewActivity

// Lambda: defaultViewModelProviderFactory variant
class ActivityFactoryLambdaAlt(
    private val activity: TripAllMapPreviewActivity
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
