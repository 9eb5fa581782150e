/*
 * A single FlowCollector class routes values emitted by many different flows to the screen, view
 * model, adapter or channel given as target, with the integer kind choosing the branch. Each
 * branch casts both the value and the target to the types that branch expects. Typical branches
 * dismiss the shared loading dialog, then either navigate, fill views or submit lists to adapters.
 * Two kinds hand off to helper methods: one renders a captured picture into a bitmap for a waiting
 * deferred, and one looks up a cloud download url before publishing configs.
 */
package app.collectors

import com.blankj.utilcode.util.ThreadUtils

import com.jeremyliao.liveeventbus.LiveEventBus

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.sollania.app.components.capturable.CapturableModifierNode as CaptureNode
import com.sollania.app.components.capturable.CaptureRequest
import app.ui2.submitCells
import app.cloud.DiaryStorage
import app.cloud.CloudConfigRegistry
import app.cloud.UrlCallback
import app.map2.LoadingDialogHelper
import app.playservices.AppUtils
import app.schedule.loadHotelSchedule
import app.trip.net.ApiCompleted
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.ui.edit.HotelSearchResultHandler
import app.ui.outline.setVisibleWithAnimation
import com.blankj.utilcode.util.SPUtils
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.app.widget.TripPlanWidgetConfigureActivity
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.MainActivity
import com.seldevex.v.databinding.ActivityCommonListLayoutBinding
import com.seldevex.v.databinding.ActivityWebdavAccountManagerLayoutBinding
import com.seldevex.v.databinding.FragmentCreateEdtiTripTipsLayoutBinding
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import com.seldevex.v.ui.city.HotCityFragment
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.edit.SearchHotelSelectFragment
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import com.seldevex.v.ui.schedule.FragmentScheduleList
import com.seldevex.v.ui.user.LoginFragment
import com.seldevex.v.ui.user.OtherLoginFragment
import com.seldevex.v.view.CreateTripPlanBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Flow collector shared by several screens; [kind] selects how an emitted value is handled.
 */
class StateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * The kind passed to the constructor must match both the target's type and the flow's element
     * type, because every branch casts unconditionally and a mismatch throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ApiResult<*>
                LoadingDialogHelper.dismissLoading()
                // Success means either a successful result while a non-empty token is stored, or
                // an ApiCompleted result with code 200; any other ApiFailure only logs its
                // message.
                val ok = ApiHelper.isSuccess(result) && AppPreferences.getString("token", "").isNotEmpty() ||
                    result is ApiCompleted && result.code == 200
                if (ok) {
                    // The refresh event is posted before navigation, so listeners on the login
                    // event can reload before MainActivity starts.
                    LiveEventBus.get<String>("com.telvavan.login.event.refresh").post("")
                    val f = target as LoginFragment
                    val intent = Intent(f.requireContext(), MainActivity::class.java)
                    intent.putExtra("loginState", true)
                    f.startActivity(intent)
                    f.finishWithTransition()
                } else if (result is ApiFailure) {
                    AppUtils.logIfNotEmpty(result.msg)
                }
            }

            // This branch mirrors kind 0, but leaves through the back-press dispatcher instead of
            // finishWithTransition.
            1 -> {
                val result = value as ApiResult<*>
                val f = target as OtherLoginFragment
                LoadingDialogHelper.dismissLoading()
                val ok = ApiHelper.isSuccess(result) && AppPreferences.getString("token", "").isNotEmpty() ||
                    result is ApiCompleted && result.code == 200
                if (ok) {
                    LiveEventBus.get<String>("com.telvavan.login.event.refresh").post("")
                    val intent = Intent(f.requireContext(), MainActivity::class.java)
                    intent.putExtra("loginState", true)
                    f.startActivity(intent)
                    f.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else if (result is ApiFailure) {
                    AppUtils.logIfNotEmpty(result.msg)
                    // A failure with code 1001 also resets the login type selector to position 0,
                    // with the second argument set to true.
                    if (result.code == 1001) {
                        f.binding.loginTypeGroup.setPosition(0, true)
                    }
                }
            }

            // Copies the address and both credential fields from the emitted config into the
            // account editor's three text fields.
            2 -> {
                val config = value as CloudConfig
                val binding = target as ActivityWebdavAccountManagerLayoutBinding
                binding.addressEdit.setText(config.address)
                binding.secretIdEdit.setText(config.secretId)
                binding.secretKeyEdit.setText(config.secretKey)
            }

            3 -> {
                val result = value as ApiResult<*>
                LoadingDialogHelper.dismissLoading()
                // The success value must be a number above zero; for example a returned 0 takes
                // the else branch and logs the fixed failure message.
                if (ApiHelper.isSuccess(result) && ((result as ApiSuccess).value as Number).toLong() > 0L) {
                    val dialog = target as CreateTripPlanBottomSheetDialog
                    // The dialog's adapter callback receives the chosen period's start and end
                    // times before the dialog is dismissed.
                    dialog.adapter?.invoke(
                        dialog.selectedPeriod!!.startTime,
                        dialog.selectedPeriod!!.endTime
                    )
                    dialog.dismiss()
                } else {
                    AppUtils.logIfNotEmpty("创建失败")
                }
            }

            4 -> {
                val items = value as List<*>
                val adapter = target as SimpleCellDelegateAdapter
                adapter.setDataList(items)
                // Notifies insertion from position 0, so a list of 5 items reports positions 0 to
                // 4 as new.
                adapter.notifyItemRangeInserted(0, items.size)
            }

            5 -> captureImage(value as CaptureRequest)
            6 -> resolveCloudUrls(value as List<RemoteConfigEntity>)
            7 -> {
                val items = value as List<*>
                val handler = (target as HotCityFragment).handler
                // Pending callbacks on both the fragment handler and the loading helper's handler
                // are dropped first, so stale delayed work cannot run after the new list arrives.
                handler.removeCallbacksAndMessages(null)
                LoadingDialogHelper.mainHandler.removeCallbacksAndMessages(null)
                val dialogRef = LoadingDialogHelper.currentDialog
                if (dialogRef != null) {
                    val dialog = dialogRef.get()
                    if (dialog != null) {
                        // The dialog is hidden only if the reference still holds one, and only
                        // after a 500 ms delay.
                        ThreadUtils.runOnUiThreadDelayed({ dialog.hide() }, 500L)
                    }
                }
                // The adapter is cleared before the new list is submitted, and the whole data set
                // is then marked changed.
                target.adapter.clear()
                target.adapter.submitList(items)
                target.adapter.notifyDataSetChanged()
            }

            8 -> {
                val items = value as List<*>
                val f = target as CreateOrEditTripTipsFragment
                f.tipsPopup?.dismiss()
                // After the tips popup closes, the list is shown with animation only when the
                // adapter ends up with at least one item.
                f.submitData(items)
                (f.binding as FragmentCreateEdtiTripTipsLayoutBinding)
                    .rvTips.setVisibleWithAnimation(f.mAdapter.itemCount > 0)
            }

            9 -> {
                val hotel = value as ScheduleHotel
                val f = target as SearchHotelSelectFragment
                val viewModel = f.viewModel.value as TravelEditScheduleViewModel
                val tripId = f.tripIdLazy.value
                // The hotel schedule is loaded inside a liveData block tied to the view lifecycle
                // owner, so the handler is called only while the fragment's view is alive.
                val liveData = liveData {
                    emit(loadHotelSchedule(viewModel, hotel, tripId))
                }
                liveData.observe(
                    f.viewLifecycleOwner,
                    Observer(HotelSearchResultHandler(f, 1))
                )
            }

            10 -> {
                // null values travel through the channel as the NULL symbol
                (target as ProducerScope<Any?>).channel.send(value ?: NULL)
            }

            // Failed results are ignored here; nothing is logged or shown.
            11 -> {
                val result = value as ApiResult<*>
                if (ApiHelper.isSuccess(result)) {
                    val items = (result as ApiSuccess).value as List<*>
                    val adapter = (target as TripPlanWidgetConfigureActivity).adapter!!
                    adapter.submitList(items)
                    adapter.notifyItemRangeInserted(0, items.size)
                }
            }


            else -> {
                // Every kind outside 0 to 11 lands here; it stops the refresh indicator, and for
                // an empty list it shows the empty view.
                val items = value as List<*>
                val f = target as FragmentScheduleList
                val binding = f.binding as ActivityCommonListLayoutBinding
                binding.recyclerView.submitCells(items)
                binding.refreshLayout.isRefreshing = false
                f.setEmptyVisible(items.isEmpty())
            }
        }
    }

    /**
     * Completes the request's deferred with the captured image, or with the thrown error, so the
     * waiting caller gets a result either way.
     */
    suspend fun captureImage(request: CaptureRequest) {
        val deferred = request.deferred
        try {
            val picture = (target as CaptureNode).capturePicture()
            // The picture is taken on the caller's dispatcher, and only the bitmap conversion runs
            // on Dispatchers.Default.
            val bitmap = withContext(Dispatchers.Default) {
                Bitmap.createBitmap(picture, picture.width, picture.height, request.config)
            }
            deferred.complete(bitmap.asImageBitmap())
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
        }
    }

    suspend fun resolveCloudUrls(configs: List<RemoteConfigEntity>) {
        // only the config with flag 4 needs its download url looked up
        val entity = configs.firstOrNull { it.configs.configFlag == 4 }
        if (entity != null) {
            val secretId = entity.configs.secretId
            // The coroutine suspends until one of the two UrlCallback instances, which share the
            // same continuation, resumes it; the folder id falls back to an empty string when none
            // is stored.
            entity.url = suspendCancellableCoroutine<String> { continuation ->
                val folderId = SPUtils.getInstance().getString("aliyun_folder_id", "")
                DiaryStorage.getClient().getDownloadUrl(
                    secretId, folderId,
                    UrlCallback(continuation, 0),
                    UrlCallback(continuation, 2)
                )
            }
        }
        // The url is assigned before the configs are registered and emitted, so both the registry
        // and the view model's flow see the looked-up value.
        CloudConfigRegistry.setConfigs(configs.map { it.configs })
        (target as AppRemoteCloudConfigViewModel).configsFlow.emit(configs)
    }

}
