package app.devicepicker

import com.seldevex.v.ui.road.RoadBookRouteBottomDialog

/**
 * The route way chosen in the road book dialog's menu (was ActionLambda2 kind 12): shows its name
 * on the dialog and dismisses it.
 */
class RouteWaySelected(val target: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(param1: Any?, param2: Any?): Any? {
        (param1 as Number).toInt()
        // param1 is cast only to require a Number; its value is discarded.
        val name = param2 as String
        val target = target as RoadBookRouteBottomDialog
        target.mBinding.routeName.text = "路线:" + name
        // The name is shown with a fixed prefix, and the dialog is dismissed right after.
        target.dismiss()
        return Unit
    }
}
