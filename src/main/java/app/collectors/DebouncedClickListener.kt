/*
 * Handles clicks for login, trip planning, notes, map navigation, file export and checklist
 * screens in one listener whose integer kind picks a when branch. target and payload are untyped,
 * and each branch casts them to the screen, binding, model or helper it needs, so the caller must
 * pair a kind with objects of matching types. Every branch follows the same order: haptic
 * feedback, a debounce check against lastClickTime, validation that may show a toast and return
 * early, the real action, then a fresh timestamp. Long-running work such as login, code sending
 * and record submission is handed to coroutines in the owning fragment's lifecycleScope rather
 * than run on the click.
 */
package app.collectors

import android.view.Gravity
import app.ui.ConfirmDialogs
import strings.orDefault
import com.blankj.utilcode.util.KeyboardUtils
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox

import com.seldevex.android.base.SelectionHand
import com.seldevex.android.base.data.City
import com.seldevex.android.base.popup.BottomListMenu
import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.MoodFragmentSearchPage
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.FragmentNoteBottomMenuLayoutBinding
import com.seldevex.app.mood.databinding.LayoutMysteryBoxesBinding
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import com.seldevex.datasource.UserSession
import com.seldevex.v.CollectContentActivity
import com.seldevex.v.databinding.ActivityTripWebViewBinding
import com.seldevex.v.databinding.FragmentEditTravelDestLayoutBinding
import com.seldevex.v.databinding.FragmentNewTripTipsMapPreviewLayoutBinding
import com.seldevex.v.databinding.LayoutNewLoginBinding
import com.seldevex.v.databinding.TodoInputBoxLayoutBinding
import com.seldevex.v.menu.EditLocationPositionPopupMenu
import com.seldevex.v.ui.SettingActivity
import com.seldevex.v.ui.TripWebViewActivity
import com.seldevex.v.ui.cells.ItineraryHotelCellView
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.edit.FlightMapViewFragment
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.edit.TrainMapViewFragment
import com.seldevex.v.ui.export.ExportFileListActivity
import app.checklist.AddListClickListener
import com.seldevex.v.ui.list.CancelListClickListener
import app.checklist.ItemList
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.popup.PopupRouteWay
import com.seldevex.v.ui.road.RoadBookRouteBottomDialog
import com.seldevex.v.ui.user.LoginFragment
import com.seldevex.v.ui.user.OtherLoginFragment
import com.seldevex.v.utils.CodeCountDownTimer
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment

import razerdp.util.animation.ScaleConfig
import app.base.livedata.LiveDataObserverWrapper
import app.blur.AppUtils
import app.bookmark.model.ItineraryItem
import app.callbacks.CheckListCallback
import com.blankj.utilcode.util.ToastUtils
import app.devicepicker.ActionLambda2
import app.edit.submitDestRecord
import app.html.CalendarDayClickCallback
import app.location.LocationWorkScheduler
import app.map.menu.MapPopupCellView
import app.map2.LoadingDialogHelper
import app.mood.ui.ComposeActionContent
import app.mood.ui.NotesActionHandler
import app.mood.ui.SearchResultObserver
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import razerdp.util.animation.AnimationHelper
import com.seldevex.v.ui.user.startLogin
import com.seldevex.v.ui.user.startOtherLogin
import com.seldevex.v.ui.user.loginWithEmail
import app.textlayout.MapNavigator
import android.text.SpannableStringBuilder
import app.ui.outline.MediaFolderCheckAction
import util.AppContext
import com.blankj.utilcode.util.RegexUtils
import webdav.ui.ArgumentProvider

import java.io.File

import kotlinx.coroutines.launch

import razerdp.basepopup.QuickPopupConfig

/**
 * Click listener shared by several screens; [kind] selects the action.
 * Each click gives haptic feedback, and clicks within 200 ms of the last handled one are ignored.
 */
class DebouncedClickListener(
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Time of the last handled click, from SystemClock.elapsedRealtime, kept per listener
     * instance. Because elapsedRealtime counts from boot, the initial 0 lets the first click
     * through. A click returned early by the debounce check does not update it. So with a handled
     * click at 1000 ms, a click at 1150 (150 < 200) is dropped and the stamp stays 1000, and a
     * click at 1210 (210) is handled.
     */
    var lastClickTime: Long = 0

    /**
     * Haptic feedback fires before the debounce check in every branch, so even dropped clicks
     * vibrate. Validation failures that return early still stamp lastClickTime, so a rejected tap
     * also starts a new 200 ms window. An exception thrown partway through a branch leaves the
     * stamp unchanged.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val frag = target as LoginFragment
                val b = frag.binding as LayoutNewLoginBinding
                // Login only starts when the agreement checkbox is ticked. Otherwise the checkbox
                // pulses and a toast asks the user to tick it.
                if (!b.cbAgreement.isChecked) {
                    AppUtils.playPulseAnimation(b.cbAgreement)
                    ToastUtils.showShort("请勾选《用户协议》和《隐私政策》")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                // Branches 0 and 1 are identical except for this call: kind 0 runs startLogin and
                // kind 1 runs startOtherLogin.
                startLogin(frag)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            1 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val frag = target as LoginFragment
                val b = frag.binding as LayoutNewLoginBinding
                if (!b.cbAgreement.isChecked) {
                    AppUtils.playPulseAnimation(b.cbAgreement)
                    ToastUtils.showShort("请勾选《用户协议》和《隐私政策》")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                startOtherLogin(frag)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            2 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val frag = target as OtherLoginFragment
                val b = frag.binding
                // payload must be the countdown timer for the code button. It is handed to
                // sendVerificationCode along with the fragment.
                val timer = payload as CodeCountDownTimer
                // The request runs in the fragment's lifecycleScope, so it is cancelled if that
                // lifecycle is destroyed. The click itself returns at once and stamps the time
                // without waiting.
                frag.lifecycleScope.launch {
                    com.seldevex.v.ui.user.sendVerificationCode(frag, timer)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            3 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // In this branch target is the agreement checkbox and payload is the fragment, the
                // reverse of what kinds 0 and 1 expect.
                val cb = target as MaterialCheckBox
                if (!cb.isChecked) {
                    AppUtils.playPulseAnimation(cb)
                    ToastUtils.showShort("请勾选《用户协议》和《隐私政策》")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                val frag = payload as OtherLoginFragment
                val b = frag.binding
                val username = b.etEmail.editableText.toString()
                val password = b.secondInput.editableText.toString()
                val code = b.firstInput.editableText.toString()
                // Checks run in a fixed order: agreement, empty account or password, email
                // pattern, then the code. The first failure wins, and the loading popup is
                // dismissed in case one is still showing.
                if (AppUtils.isNullOrEmpty(username) || AppUtils.isNullOrEmpty(password)) {
                    LoadingDialogHelper.dismissLoading()
                    ToastUtils.showShort("账号/密码不正确")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                if (!RegexUtils.isMatch("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$", username)) {
                    LoadingDialogHelper.dismissLoading()
                    ToastUtils.showShort("邮箱格式不正确")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                // An empty code is rejected only while the code input layout is visible. When that
                // layout is hidden, an empty code is passed on to loginWithEmail.
                if (AppUtils.isNullOrEmpty(code) && b.uiCodeLayout.visibility == View.VISIBLE) {
                    LoadingDialogHelper.dismissLoading()
                    ToastUtils.showShort("验证码不能为空")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                // The loading popup is shown before the coroutine starts. Closing it on success or
                // failure happens inside the login flow, not here.
                LoadingDialogHelper.showFragmentLoadingPopup(frag)
                frag.lifecycleScope.launch {
                    loginWithEmail(frag, username, password, code)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            4 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // payload must be a collection of City with at least one element, since first()
                // below throws NoSuchElementException on an empty list.
                val selectedCities = (payload as Collection<City>).toMutableList()
                val frag = target as CreateTripTipsBaseInfoFragment
                val b = frag.binding
                val title = b.etTitle.text.toString()
                // Only a day count of exactly 0 is rejected here. Any other value goes on to the
                // save flow.
                if (frag.dayCount == 0) {
                    ToastUtils.showShort("请输入有效出行天数")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                // The loading popup is requested with a 500 ms delay, so a fast response may
                // finish before it appears.
                LoadingDialogHelper.showFragmentLoadingDelayed(frag, 500L)
                // City data is fetched for the first selected city only. The callback still
                // receives the title and the full city list, and the observer is tied to the view
                // lifecycle so it stops when the fragment's view is destroyed.
                com.seldevex.v.ui.vm.MapViewModel.fetchCityData(selectedCities.first().name).observe(
                    frag.viewLifecycleOwner,
                    LiveDataObserverWrapper(CitiesTripSaveCallback(frag, title, selectedCities), 3),
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }
            5 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val frag = target as FragmentMoodMysteryBoxes
                // Existing boxes are cleared before observeData reloads them through the layout
                // binding passed as payload, so old and new results are not mixed.
                frag.adapter.clear()
                frag.observeData(payload as LayoutMysteryBoxesBinding)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            6 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val searchInput = (target as MoodFragmentSearchLayoutBinding).etSearch
                val query = searchInput.editableText.toString()
                val frag = payload as MoodFragmentSearchPage
                // With an empty query only a toast is shown. Otherwise the keyword is saved under
                // the "search_key_list" key before the search runs.
                if (query.length == 0) {
                    ToastUtils.showShort("请输入要搜索的内容")
                } else {
                    frag.viewModel.saveKeyword(query, "search_key_list")
                    frag.viewModel.searchLocation(query).observe(
                        frag.viewLifecycleOwner,
                        LiveDataObserverWrapper(SearchResultObserver(frag, 0), 6),
                    )
                }
                // The soft keyboard is hidden whether or not a search was started.
                KeyboardUtils.hideSoftInput(searchInput)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            7 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val message = payload as String
                val frag = target as NotesFragmentA
                // The match on "GPS" is case-sensitive. Such a message opens the system location
                // settings; any other message goes down the runtime permission path.
                if (message.contains("GPS")) {
                    val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                    // The activity is started from the application context rather than an
                    // activity, which is why FLAG_ACTIVITY_NEW_TASK is added.
                    AppContext.application().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    PermissionHelper.requestPermissions(
                        frag.requireActivity(),
                        rationale = PermissionRationale(3),
                        callback = NotesActionHandler(frag, 10),
                    )
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            8 -> {
                v.performHapticFeedback(6)
                val b = target as FragmentNoteBottomMenuLayoutBinding
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // Nothing changes while GPS is off: the switch is left as it is and only a toast
                // is shown.
                if (!app.location.GpsState.isEnabled()) {
                    ToastUtils.showShort("请开启GPS功能,轨迹才能正确记录")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                val trackSwitch = b.materialSwitch
                // The switch's current checked state decides the path. Unchecked turns
                // auto-marking off and reschedules location work. Checked asks for permissions
                // first, and NotesActionHandler with code 6 carries on afterwards.
                val isAutoMark = trackSwitch.isChecked
                val frag = payload as NotesFragmentA
                if (!isAutoMark) {
                    trackSwitch.isChecked = false
                    UserSession.setAutoMark(false)
                    LocationWorkScheduler.scheduleLocationWork()
                } else {
                    PermissionHelper.requestPermissions(
                        frag.requireContext(),
                        true,
                        callback = NotesActionHandler(frag, 6),
                    )
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            9 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val cell = target as MapPopupCellView
                // The item is read at the cell's absolute adapter position and may be null. The
                // click is passed on before the popup menu given as payload is dismissed.
                val item = cell.getItem(cell.absoluteAdapterPosition) as Int?
                cell.dispatchItemClick(v, cell.absoluteAdapterPosition, item)
                (payload as EditLocationPositionPopupMenu).dismiss()
                lastClickTime = SystemClock.elapsedRealtime()
            }
            10 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val selected = target as SelectionHand<Any?>
                // At least one directory must be selected before the media-location permission is
                // requested. MediaFolderCheckAction then gets both the dialog and the selection.
                if (selected.selectList.isEmpty()) {
                    ToastUtils.showShort("请选择目录")
                    lastClickTime = SystemClock.elapsedRealtime()
                    return
                }
                val dialog = payload as SelectMediaFolderNeedImports
                PermissionHelper.requestMediaLocation(
                    dialog.hostFragment.requireActivity(),
                    MediaFolderCheckAction(dialog, selected),
                )
                lastClickTime = SystemClock.elapsedRealtime()
            }
            11 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val content = payload as SpannableStringBuilder
                val settings = target as SettingActivity
                // ArgumentProvider with code 1 is passed as the confirmation handler. The dialog
                // body is the styled text that the caller supplied as payload.
                val provider = ArgumentProvider(settings, 1)
                ConfirmDialogs.show(settings, "注销账号", content, true, null, provider)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            12 -> {
                v.performHapticFeedback(6)
                val b = target as ActivityTripWebViewBinding
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // Nothing is launched when the web view has no URL yet, but the debounce stamp is
                // still set.
                val url = b.webView.url
                if (url != null) {
                    val activity = payload as TripWebViewActivity
                    // The current URL is sent as plain-text ACTION_SEND to CollectContentActivity
                    // directly rather than through a chooser, with "skip" set to false.
                    val intent = Intent(activity, CollectContentActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setAction("android.intent.action.SEND")
                    intent.putExtra(Intent.EXTRA_TEXT, url)
                    intent.putExtra("skip", false)
                    intent.setType("text/plain")
                    ContextCompat.startActivity(activity, intent, null)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            13 -> {
                v.performHapticFeedback(6)
                val launcher = target as ActivityResultLauncher<Intent>
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // The picker opens any document type, one at a time. The result comes back through
                // the ActivityResultLauncher passed as target, which the caller must have
                // registered.
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.setType("*/*")
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                // The one-item picker limit is added only on API 30 and above, and only when
                // the R SDK extension is at least 2. Otherwise only EXTRA_ALLOW_MULTIPLE = false limits the
                // selection.
                if (Build.VERSION.SDK_INT >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", 1)
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, listOf("*/*").toTypedArray())
                launcher.launch(intent)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            14 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val hotelCell = target as ItineraryHotelCellView
                // The hotel comes from the cell's current adapter position, and its data must be a
                // ScheduleHotel. Coordinates are turned into strings for the menu callback.
                val hotel = hotelCell.getItem(hotelCell.absoluteAdapterPosition) as ItineraryItem
                val longLat = (hotel.data as ScheduleHotel).longLat
                val lat = longLat.latitude.toString()
                val lng = longLat.longitude.toString()
                val address = (hotel.data as ScheduleHotel).address.orDefault("终点")
                val frag = payload as Fragment
                // Both menu entries are always listed, in a fixed order. Only the label text
                // changes when the app's package is not installed, so the callback sees the same
                // positions either way.
                val baidu = if (AppContext.isInstalled("com.baidu.BaiduMap")) "百度地图" else "百度地图(未安装)"
                val gaode = if (AppContext.isInstalled("com.autonavi.minimap")) "高德地图" else "高德地图(未安装)"
                val menu = BottomListMenu(frag, arrayOf(baidu, gaode), CalendarDayClickCallback(frag, lat, lng, address, 1))
                menu.showPopupWindow()
                lastClickTime = SystemClock.elapsedRealtime()
            }
            15 -> {
                v.performHapticFeedback(6)
                val binding = payload as FragmentNewTripTipsMapPreviewLayoutBinding
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // The current route label minus its prefix becomes the popup's selected tab, with
                // a fallback name supplied through orDefault.
                val tabText = binding.tvRouteWay.text?.toString()?.replace("路线:", "").orDefault("骑行路线")
                val frag = target as TripTipsMapPreviewFragment
                // No extra menu entries are passed. The choice is handled by ComposeActionContent
                // with code 4, which also receives the layout binding.
                val popup = PopupRouteWay(frag, tabText, emptyList())
                popup.selectionListener = ComposeActionContent(frag, binding, 4)
                popup.showPopupWindow(v)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            16 -> {
                v.performHapticFeedback(6)
                val behavior = payload as BottomSheetBehavior<*>
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val frag = target as EditTipsDestRecordFragment
                val binding = frag.binding as FragmentEditTravelDestLayoutBinding
                // Focus is cleared from the name field before submitting, so any pending edit on
                // it is settled first.
                binding.editLayout.etName.clearFocus()
                // submitDestRecord runs as a suspend call in the fragment's lifecycleScope and
                // receives the bottom sheet behavior from payload.
                frag.lifecycleScope.launch {
                    submitDestRecord(frag, behavior)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            17 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val flight = target as ScheduleFlight
                // Kinds 17 to 19 open map navigation at a schedule item's coordinates as strings.
                // Flights and trains use their start coordinates, and hotels use their own
                // location.
                val longLat = flight.startLongLat
                val lat = longLat.latitude.toString()
                val lng = longLat.longitude.toString()
                val frag = payload as FlightMapViewFragment
                MapNavigator.openMapNavigation(frag, lat, lng)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            18 -> {
                v.performHapticFeedback(6)
                val hotel = target as ScheduleHotel
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val longLat = hotel.longLat
                val lat = longLat.latitude.toString()
                val lng = longLat.longitude.toString()
                val frag = payload as HotelMapViewFragment
                MapNavigator.openMapNavigation(frag, lat, lng)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            19 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val train = target as ScheduleTrain
                val longLat = train.startLongLat
                val lat = longLat.latitude.toString()
                val lng = longLat.longitude.toString()
                val frag = payload as TrainMapViewFragment
                MapNavigator.openMapNavigation(frag, lat, lng)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            20 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val cell = payload as ExportFileListActivity.ExportFileCellView
                // The exported file at the cell's position is shared through a content URI from
                // AppContext.fileUri. Its MIME type is taken from the content resolver.
                val file = cell.getItem(cell.absoluteAdapterPosition) as File
                val uri = AppContext.fileUri(File(file.absolutePath))
                val resolver = AppContext.application().contentResolver
                val intent = Intent("android.intent.action.SEND")
                // Read and write URI grants let the receiving app open the shared URI. The chooser
                // title is empty.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(uri, resolver.getType(uri))
                intent.setDataAndType(uri, resolver.getType(uri))
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                val chooser = Intent.createChooser(intent, "")
                (target as ExportFileListActivity).startActivity(chooser)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            21 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val activity = target as TodoCheckListActivity
                // The activity is marked disabled before the add-list popup is shown.
                activity.enabled = false
                val builder = razerdp.basepopup.QuickPopupBuilder(activity)
                builder.contentView(2131558785)
                // The popup cannot be dismissed by touching outside it, so it closes only through
                // its own buttons.
                val config = QuickPopupConfig().outSideDismiss(false).outSideTouchable(false)
                val showAnimation = AnimationHelper.asAnimation()
                val preset = ScaleConfig.CENTER
                // ScaleConfig.CENTER is a shared preset object. Its duration is saved, set to 250
                // ms for the show and dismiss scale animations, and put back once the builder is
                // configured.
                val previousDuration = preset.duration
                preset.duration = 250L
                showAnimation.withScale(preset)
                val showConfig = config.withShowAnimation(showAnimation.toShow())
                val dismissAnimation = AnimationHelper.asAnimation()
                preset.duration = 250L
                dismissAnimation.withScale(preset)
                builder.config(showConfig.withDismissAnimation(dismissAnimation.toDismiss()).gravity(Gravity.CENTER).fadeInAndOut(true))
                preset.duration = previousDuration
                val popup = builder.show()
                val editText = popup.findViewById<AppCompatEditText>(2131363163)
                val confirmBtn = popup.findViewById<MaterialButton>(2131362011)
                val selection = payload as SelectionHand<Any?>
                // The confirm and cancel buttons get listeners built from the same input,
                // activity, popup and selection. Which one is used decides how the popup is
                // closed.
                confirmBtn.setOnClickListener(
                    AddListClickListener(
                        editText,
                        activity,
                        popup,
                        activity,
                        selection,
                    )
                )
                val cancelBtn = popup.findViewById<MaterialButton>(2131362001)
                cancelBtn.setOnClickListener(
                    CancelListClickListener(
                        editText,
                        activity,
                        popup,
                        activity,
                        selection,
                    )
                )
                // The keyboard is raised for the popup's input field right after it is shown.
                KeyboardUtils.showSoftInput(editText)
                lastClickTime = SystemClock.elapsedRealtime()
            }
            22 -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                val b = target as TodoInputBoxLayoutBinding
                val input = b.etInput
                // The input's tag holds the name of the category being added to. Nothing happens
                // unless both the tag and the typed text are present.
                val categoryName = input.tag
                val query = input.text.toString()
                if (!AppUtils.isNullOrEmpty(query) && categoryName != null) {
                    val activity = payload as TodoCheckListActivity
                    val categories = activity.mAdapter.currentItems()
                    // The category is found by exact equality of its cat field with the tag. If no
                    // category matches, the input is just cleared.
                    val category = categories.find {
                        (it as ItemList).cat == categoryName
                    } as ItemList?
                    if (category != null) {
                        // A duplicate is an existing check with exactly the same text, and only a
                        // toast is shown for it. Otherwise the item is inserted for the category's
                        // catId and the adapter is refreshed through CheckListCallback.
                        val items = category.checks
                            .filter { it?.text == query }
                        if (items.isNotEmpty()) {
                            ToastUtils.showShort("已经有相同内容")
                        } else {
                            val adapter = activity.mAdapter
                            activity.viewModel.insertCheckItem(query, category.catId).observe(
                                activity,
                                LiveDataObserverWrapper(CheckListCallback(category, adapter, 13), 25),
                            )
                            // The input is cleared as soon as the insert is requested, without
                            // waiting for the result.
                            input.setText("")
                        }
                    } else {
                        input.setText("")
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
            else -> {
                v.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
                // Any kind above 22 lands here. payload may be a null map entry, and its key is
                // used as the selected tab name, falling back to a default through orDefault.
                val entry = payload as Map.Entry<*, *>?
                val tabText = (entry?.key as String?).orDefault("骑行路线")
                // Unlike kind 15, this popup gets two fixed extra entries, and ActionLambda2 with
                // code 12 handles the selection on the route dialog.
                val menuItems = arrayListOf("公交路线", "步行路线")
                val dialog = target as RoadBookRouteBottomDialog
                val popup = PopupRouteWay(dialog, tabText, menuItems)
                popup.selectionListener = ActionLambda2(dialog, 12)
                popup.showPopupWindow(v)
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
