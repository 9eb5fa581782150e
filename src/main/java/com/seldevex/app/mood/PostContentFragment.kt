/*
 * Hosts the compose screen for writing a post, backed by a fragment-scoped PostContentViewModel.
 * onCreate wires a photo picker and an activity-result observer, which the screen starts through
 * callbacks. onViewCreated then seeds the view model: the post type, then either the passed image
 * ids or a creation time, and, with location permission, a requested location.
 */
package com.seldevex.app.mood

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.utils.LocationHelper
import com.sollania.app.components.base.AppBaseFragment
import kotlinx.coroutines.launch
import location.LocationProviders
import app.mood.ui.PostContentScreen
import app.permission.util.PermissionHelper
import picker.PictureSelectHelper
import com.blankj.utilcode.util.BarUtils as StatusBarHelper
import app.mood.ui.PostContentResultHandler

class PostContentFragment : AppBaseFragment() {

    /**
     * Set in onCreate from the host activity, so using it earlier throws; results go to a
     * PostContentResultHandler bound to this fragment.
     */
    lateinit var observer: MoodContainerActivity.ActivityResultLifecycleObserver

    val viewModel: PostContentViewModel by viewModels()

    private lateinit var pickLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Read from the arguments on first access; no arguments or no key both give an empty list,
     * which onViewCreated treats as a post without images.
     */
    val imageIds: List<Long> by lazy {
        arguments?.getLongArray("imageIds")?.toList() ?: emptyList()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so absent arguments and an absent key both give
     * 0.
     */
    val type: Int by lazy {
        arguments?.getInt("type") ?: 0
    }

    @Composable
    override fun renderContent() {
        // The first callback opens the picker for images and videos; the second and third both
        // start the result observer.
        PostContentScreen(
            viewModel,
            {
                pickLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                )
            },
            { observer.launch() },
            { observer.launch() },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        StatusBarHelper.transparentStatusBar(requireActivity())
        StatusBarHelper.setStatusBarLightMode(
            requireActivity(),
            !AppPreferences.isNightMode()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any host that is not an AppCompatActivity makes this cast throw.
        val activity = context as AppCompatActivity
        observer = MoodContainerActivity.ActivityResultLifecycleObserver(activity)
        lifecycle.addObserver(observer)
        observer.callbackRef = PostContentResultHandler(this, 2)
        val onPicked = { uris: List<Uri> ->
            viewModel.addImages(uris)
        }
        // registerForActivityResult must run before the fragment starts, hence onCreate. A pick is
        // capped at 9 items. The launcher is also shared on PictureSelectHelper, set again by the
        // fragment that resumes last.
        pickLauncher = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(9)
        ) { uris ->
            onPicked(uris)
        }
        PictureSelectHelper.launcher = pickLauncher
    }

    override fun onResume() {
        super.onResume()
        PictureSelectHelper.launcher = pickLauncher
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null first provider ends in a RuntimeException rather than being skipped.
        val provider = LocationProviders.providers.get(0)
            ?: throw RuntimeException("init LocationManager")
        provider.onRelease()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.type = type
        val model = viewModel
        val imageIds = imageIds
        val empty = imageIds.isEmpty()
        model.hasImages = !empty
        if (empty) {
            // keep an existing creation time, otherwise start from now
            var createTime = model.createTime
            if (createTime == 0L) {
                createTime = System.currentTimeMillis()
            }
            model.createTime = createTime
        } else {
            // The load runs in the view model's scope, so it continues while the view is recreated
            // and stops only when the view model is cleared.
            model.viewModelScope.launch {
                model.loadImages(imageIds)
            }
        }
        // Without permission nothing is requested. With GPS on, the location is requested at once;
        // otherwise the request waits for the GNSS status callback.
        if (PermissionHelper.hasLocationPermission()) {
            if (app.location.GpsState.isEnabled()) {
                LocationProviders.requestLocation {
                    viewModel.updateLocation(it)
                }
            } else {
                LocationHelper.onGnssStatus {
                    LocationProviders.requestLocation {
                        viewModel.updateLocation(it)
                    }
                }
            }
        }
    }
}
