/*
 * Applies results from permission prompts, location requests and activity results to the post
 * editor fragment or its view model. Kinds 1 and the default load the current location through
 * CurrentLocationLoader on the fragment's lifecycleScope. Kind 2 reads a SelectLocation from a
 * returned intent into locationState. Kind 3 saves images on viewModelScope through
 * PostContentSaver.
 */
package app.mood.ui

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.location3.LocationInfo
import app.mood.flow.PostContentSaver
import app.permission.util.RationaleDialogBuilder
import com.seldevex.app.location.LatLong
import com.seldevex.app.mood.PostContentFragment
import com.seldevex.app.mood.SelectLocation
import kotlinx.coroutines.launch

/**
 * The callback is chosen by kind, and the expected argument type depends on kind. A mismatched argument
 * throws at the cast.
 */
class PostContentResultHandler(val fragment: PostContentFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {

            0 -> {
                val dialog = it as RationaleDialogBuilder
                // Granting leads to PostContentAction with kind = 1, which opens location select.
                dialog.onGranted = PostContentAction(fragment, 1)
            }

            1 -> {
                // lifecycleScope cancels the loader once the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(
                    block = CurrentLocationLoader(
                        it as LocationInfo,
                        fragment
                    )
                )
            }

            2 -> {

                val activityResult = it as ActivityResult
                // When the result carries no data intent, locationState stays unchanged.
                val intent: Intent? = activityResult.data

                intent?.let {

                    // On API 33 and later the typed getParcelableExtra is used. Older releases use
                    // the untyped call with a safe cast, so an extra of the wrong type gives null
                    // and nothing is set.
                    val instance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getParcelableExtra("poi", SelectLocation::class.java)
                    else intent.getParcelableExtra<Parcelable>("poi") as? SelectLocation

                    instance?.let {
                        // The address joins city, aname and name with no separator. For example,
                        // A, B and C give ABC.
                        fragment.viewModel.locationState.value = LocationInfo(
                            instance.city, LatLong(it.latitude, it.longitude),
                            address = instance.city + instance.aname + instance.name
                        )
                    }
                }

            }

            3 -> {

                // Any list is accepted here, and its element types are left to PostContentSaver.
                val images = it as List<*>
                val viewModel = fragment.viewModel
                // The save runs on viewModelScope, so it is tied to the view model's lifetime
                // rather than the fragment's.
                viewModel.viewModelScope.launch(
                    block = PostContentSaver(
                        viewModel = viewModel,
                        images = images
                    )
                )
            }

            else -> {
                // This branch does the same as kind = 1.
                fragment.lifecycleScope.launch(
                    block = CurrentLocationLoader(
                        it as LocationInfo, fragment
                    )
                )
            }
        }
    }
}
