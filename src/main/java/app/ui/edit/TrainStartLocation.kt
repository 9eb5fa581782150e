package app.ui.edit

import app.location3.requestSingleLocation
import app.permission.util.PermissionHelper
import com.seldevex.v.ui.edit.CreateTripTrainFragment

/**
 * The train form's start location, written from its caller (TrainFragmentCallback): without
 * [requestPermission] the location permission is asked first, and once it is granted
 * (TrainFragmentCallback kind 0) this runs again with [requestPermission] set, which fetches the
 * position once; TrainFragmentCallback kind 1 then fills the departure city.
 */
internal fun CreateTripTrainFragment.showStartLocationPop(requestPermission: Boolean) {
    if (!requestPermission) {
        PermissionHelper.requestPermissions(requireActivity(), callback = TrainFragmentCallback(this, 0))
        return
    }
    // The hint tells the user the current location is being fetched until the callback fills it in.
    binding.tvLocation.hint = "当前位置获取中..."
    requestSingleLocation(TrainFragmentCallback(this, 1))
}
