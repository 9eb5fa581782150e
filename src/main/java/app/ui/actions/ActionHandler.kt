/*
 * Routes one Function1 call to one of many UI, navigation and serialization callbacks, choosing
 * the branch by the integer kind. Each branch casts the captured target and the single argument to
 * the types it expects. A kind paired with the wrong target or argument type fails with a
 * ClassCastException at the first cast. Branches keep no state of their own; they read and write
 * fields of the target fragment, activity, binding or descriptor, and may start activities, show
 * dialogs or toasts, or register listeners. Most branches return Unit, while kinds 2, 10, 19 and
 * 20 return a string, boolean or key that the caller uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.actions

import app.ui.ConfirmDialogs
import com.blankj.utilcode.util.ToastUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import app.base.livedata.LaunchBlock
import app.base.livedata.LiveDataObserverWrapper
import app.blur.AppUtils
import app.callbacks.HotelDayFlagsLambda
import app.collectors.FlightNavigationClickListener
import app.collectors.HotelNavigationClickListener
import app.converter.MediaPayload
import dimens.dp
import dimens.dpToPx
import app.playservices.AppUtils.eventChannel
import app.devicepicker.SettingMode
import app.ui2.BooleanExt
import app.lang.openAboutPage
import app.core2.CoreUtils
import app.layout.setTopMargin
import app.map.AnchorOffset
import app.mood.CheckedChangeHandler
import app.mood.flow.DiaryNote
import app.mood.ui.PostContentAction
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import sh.calvin.reorderable.LazyCollectionItemInfo
import app.mood.callbacks.DispatchingLambda
import app.share.AboutDestination
import app.share.DataManagementDestination
import app.share.Destination
import app.share.FeedbackDestination
import app.share.GuideDestination
import app.share.ItineraryDestination
import app.share.JoinChannelDestination
import app.share.LabDestination
import app.share.MoreSettingsDestination
import app.share.NotificationDestination
import app.share.RulesDestination
import app.share.SettingsDestination
import app.share.SupportMeDestination
import app.share.GalveDexDestination
import app.share.TripTipsHistoryDestination
import app.share.QqGroupLauncher.joinQqGroup as joinChannel
import app.textlayout.DateUtils2
import util.AppContext as ScreenUtils
import app.travel.TravelSiteRegistry
import app.travel.schedule.MapItem
import app.travel.schedule.TripPlanCollectContinuation
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.ui.edit.CityTabConfigurator
import app.ui.edit.TouchAreaExpander
import app.ui.cell.HotelMapLocateClickListener
import app.ui2.Failure
import app.ui2.OpenAppAction
import app.ui2.Otherwise
import app.ui2.Result
import app.ui2.SuccessResult
import app.ui2.WithData
import app.ui.outline.getTopInset
import app.ui.outline.setGone as gone
import app.ui.outline.setVisibleWithAnimation
import razerdp.basepopup.BasePopupWindow
import app.map2.LoadingDialogHelper
import coil.disk.DiskLruCache
import com.amap.api.services.core.LatLonPoint
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.seldevex.android.base.data.City
import com.seldevex.android.base.popup.CommonSelectTimeBottomSheet
import com.seldevex.app.mood.databinding.MoodFragmentMarkSharePreviewLayoutBinding
import com.seldevex.app.mood.screen.MoodScreenContainerFragment
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MonthDayVO
import com.seldevex.app.galvedex.GalveDexMainActivity
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TripTipsEntity
import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.CollectContentActivity
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityCityPickerLayoutBinding
import com.seldevex.v.databinding.FragmentEditTravelDestLayoutBinding
import com.seldevex.v.databinding.FragmentFlightMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentHotelMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentSelectPoiContainerBinding
import com.seldevex.v.ui.CityPickerActivity
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.SettingActivity
import com.seldevex.v.ui.SupportMeActivity
import com.seldevex.v.ui.TripWebViewActivity
import com.seldevex.v.ui.WebViewActivity
import com.seldevex.v.ui.city.OtherCityFragment
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.edit.FlightMapViewFragment
import com.seldevex.v.ui.edit.HotelMapViewFragment
import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import com.seldevex.v.ui.settings.SettingsContainerActivity
import com.seldevex.v.ui.user.UserProfileV2Fragment
import com.seldevex.v.ui.vip.VipPackageFragment
import com.seldevex.v.view.CreateCollectBottomSheetDialog
import com.seldevex.v.view.CreateTripTipsBaseInfoFragment
import com.seldevex.v.view.SelectTimeBottomSheet
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

// Single Function1 that runs one of several callbacks, selected by kind, against the captured target.
class ActionHandler(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The argument p is whatever the receiving API hands to a one-argument lambda. Any kind
     * outside 0..28, including negative values, falls into the else branch, which expects a list
     * of cities and a SelectPoiContainerSearchFragment.
     */
    override fun invoke(p: Any?): Any? {
        return when(kind){
            0->{
                val nav=p as NavGraphBuilder
                val dispatcher=target as LambdaDispatcher
                // Registers the "main" route, whose composable content renders MainRouteContent
                // with the captured dispatcher, so the dispatcher is shared by everything that
                // screen triggers.
                nav.composable("main"){
                    MainRouteContent(dispatcher)
                }
                Unit
            }
            1->{
                // Kind 1 ignores both the argument and the target and returns Unit.
                Unit
            }
            2->{
                // Describes the element at the given index as "name: serialName". For example, an
                // element named "first" whose descriptor is for Int gives "first: kotlin.Int". An
                // index outside the descriptor's element range throws.
                val index=p as Int
                val descriptor=target as PluginGeneratedSerialDescriptor
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            3->{
                val builder=p as ClassSerialDescriptorBuilder
                val serializer=target as TripleSerializer<*, *, *>
                // Elements are declared in the order first, second, third, and that order fixes
                // their indices in the class descriptor. Each element's descriptor is read from
                // the matching private part serializer through part().
                builder.element("first", serializer.part("aSerializer"))
                builder.element("second", serializer.part("bSerializer"))
                builder.element("third", serializer.part("cSerializer"))
                Unit
            }
            4->{
                // Forwards the device to the two-argument callback, always with POWER_SAVING as
                // the mode, and discards the callback's return value.
                val it=p as DeviceInfo
                val callback=target as (SettingMode, DeviceInfo) -> Any?
                callback.invoke(SettingMode.POWER_SAVING,it)
                Unit
            }
            5->{
                val destination=p as Destination
                val fragment=target as UserProfileV2Fragment
                // requireContext throws if the fragment is not attached, so this branch must only
                // run while the profile fragment is on screen.
                val context: Context = fragment.requireContext()
                when(destination) {
                    AboutDestination -> {
                        context.openAboutPage()
                    }

                    DataManagementDestination -> {
                        CoreUtils.startContainerWithArgs(context, MediaPayload(2131361932, bundleOf()))
                    }

                    NotificationDestination -> {
                        // This action opens the system's notification settings for one app, and
                        // the package-name extra tells the settings screen which app that is.
                        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        ContextCompat.startActivity(context, intent, null)
                    }

                    FeedbackDestination -> {
                        val uri = Uri.parse("https://support.qq.com/product/PRODUCT_ID")
                        ContextCompat.startActivity(context, Intent("android.intent.action.VIEW", uri), null)
                    }

                    SupportMeDestination -> {
                        ContextCompat.startActivity(context, Intent(context, SupportMeActivity::class.java), null)
                    }

                    RulesDestination -> {
                        AppUtils.openWebView(context, "https://www.travel-app.example/rule.html", true)
                    }

                    GuideDestination -> {
                        AppUtils.openWebView(context, "https://docs.qq.com/doc/p/DOCUMENT_ID", true)
                    }

                    ItineraryDestination -> {
                        // The context is cast to Activity before starting the history list, so the
                        // fragment must be hosted by an Activity context or the cast throws.
                        val activity = context as Activity
                        val intent = Intent(activity, TripPlanHistoryListActivity::class.java)
                        ContextCompat.startActivity(activity, intent, null)
                    }

                    GalveDexDestination -> {
                        // The current user's uid becomes the linkId extra, bundled together with
                        // the start destination id that the started activity reads.
                        val linkId = UserSession.getUid()
                        val intent = Intent(context, GalveDexMainActivity::class.java)
                        intent.putExtras(bundleOf("startDestination" to 2131362459, "linkId" to linkId))
                        ContextCompat.startActivity(context, intent, null)
                    }

                    TripTipsHistoryDestination -> {
                        val activity = context as Activity
                        val intent = Intent(activity, TripTipsHistoryListActivity::class.java)
                        ContextCompat.startActivity(activity, intent, null)
                    }

                    SettingsDestination -> {
                        ContextCompat.startActivity(context, Intent(context, SettingActivity::class.java), null)
                    }

                    JoinChannelDestination -> {
                        joinChannel(context)
                    }

                    // Lab and MoreSettings both start SettingsContainerActivity with no extras.
                    LabDestination -> {
                        ContextCompat.startActivity(context, Intent(context, SettingsContainerActivity::class.java), null)
                    }

                    MoreSettingsDestination -> {
                        ContextCompat.startActivity(context, Intent(context, SettingsContainerActivity::class.java), null)
                    }
                }
                Unit
            }
            6->{
                val v=p as ApiResult<String>
                val fragment=target as VipPackageFragment
                // On success, a coroutine is launched in the fragment's lifecycleScope, so it is
                // cancelled when the fragment is destroyed.
                if(v is ApiSuccess) {
                    val payload: String = v.value
                    fragment.lifecycleScope.launch(block = LaunchBlock(2, null))
                }
                if(v is ApiFailure){
                    (LoadingDialogHelper.currentDialog?.get() as BasePopupWindow?)?.dismiss()
                }
                Unit
            }
            7->{
                val longValue=p as Long
                val fragment=target as CommonSelectTimeBottomSheet
                // The chosen millis are stored before the label is rebuilt, so the field and the
                // weekday-formatted text always describe the same time.
                fragment.timeMillis=longValue
                fragment.binding.tvTime.text=DateUtils2.format(longValue,DateUtils2.weekdayNameFormat)
                Unit
            }
            8->{
                val result = p as ApiResult<TripTipsEntity>
                val fragment = target as CreateTripTipsBaseInfoFragment
                if (result is ApiSuccess) {
                    // The home refresh event is posted before the sheet is dismissed and the
                    // detail screen opens, so the home list reloads the new trip.
                    eventChannel("HomeEvent").post("com.telvavan.travel.event.refresh")
                    fragment.dismiss()
                    val context = fragment.requireContext()
                    val entity = result.value
                    // The new entity's tipsId is passed under the key "travelId", along with its
                    // name, for the detail screen to load.
                    val args = bundleOf("travelId" to entity.tipsId, "name" to entity.name)
                    // 打开行程表详情
                    val activity = context as Activity
                    val intent = Intent(activity, ContainerActivity::class.java)
                    // putExtras is called twice, and each call merges its bundle into the intent's
                    // extras, so the start destination and the trip arguments both arrive.
                    intent.putExtras(bundleOf("startDestination" to R.id.createOrEditTripTipsFragment))
                    intent.putExtras(args)
                    ContextCompat.startActivity(activity, intent, null)

                    // 关闭当前页面
                    activity.finishAfterTransition()

                } else {
                    // Any result other than ApiSuccess shows the creation-failed toast and closes
                    // the sheet without opening anything.
                    ToastUtils.showShort("创建行程失败")
                    fragment.dismiss()
                }
                Unit
            }
            9->{
                val fragment= target as SelectTimeBottomSheet
                val longValue=p as Long
                // The arrival label's selected state decides which end of the range is set. When
                // it is selected, only endMillis and the arrival text change; otherwise only
                // startMillis and the start text change.
                if(fragment.binding.tvArrivalTime.isSelected){
                    fragment.endMillis=longValue
                    fragment.binding.tvArrivalTime.text=   fragment.buildTimeTitle(longValue,"到达时间")
                }else{
                    fragment.startMillis=longValue
                    fragment.binding.tvStartTime.text= fragment.buildTimeTitle(longValue,"起始时间")
                }
                Unit
            }
            10 -> {
                val item = p as LazyCollectionItemInfo<*>
                val draggingItem = target as LazyCollectionItemInfo<*>
                // Items are compared by index, so every item except the one being dragged returns
                // true. For example, while index 3 is dragged, item 3 gives false and item 4 gives
                // true.
                item.index != draggingItem.index
            }
            11->{
                val keyword=p as String
                val activity=target as CollectContentActivity
                // A non-empty keyword hides the content and opens the create-collect sheet at
                // offset 0 with the keyword. An empty keyword yields Otherwise, which shows a
                // failure toast and finishes the activity.
                val outcome: BooleanExt<Unit> = if (keyword.isNotEmpty()) {
                    activity.binding.contentView.setVisibleWithAnimation(false)
                    val sup= activity.supportFragmentManager
                    CreateCollectBottomSheetDialog().apply {
                        arguments= bundleOf("offset" to 0,"keyWord" to keyword)
                    }.show(sup,"CreateCollectBottomSheetDialog")
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (outcome) {
                    is Otherwise -> {
                        ToastUtils.showShort("收藏失败")
                        activity.finish()
                    }
                    is WithData -> outcome.data
                }
                Unit
            }
            12->{
                val insets=p as WindowInsetsCompat
                val binding=target as MoodFragmentMarkSharePreviewLayoutBinding
                // The top padding is the toolbar height plus the top inset truncated to Int. For
                // example, a height of 168 and an inset of 72.5 give 240.
                val topInset = ScreenUtils.toolbarHeight() + insets.getTopInset().toInt()
                val contentLayout = binding.root
                // Only the top edge gets padding; dpToPx(0) makes the bottom padding zero.
                contentLayout.setPadding(0, topInset, 0, dpToPx(0))
                Unit
            }
            13->{
                val suc=p as Boolean
                val action=target as PostContentAction
                // The loading dialog is dismissed for both outcomes, but the post action only runs
                // when the result is true.
                LoadingDialogHelper.dismissLoading()
                if(suc)action.invoke()
                Unit
            }
            14->{
                val paged=p as List<City>
                val activity=target as CityPickerActivity
                // The adapter is cleared before the new page is submitted, and the inserted range
                // is reported from position 0 to the list size. The selected list is shown only
                // while the adapter has items, so an empty page hides it.
                activity.mSelectAdapter.clear()
                activity.mSelectAdapter.submitList(paged)
                activity.mSelectAdapter.notifyItemRangeInserted(0, paged.size)
                (activity.binding as ActivityCityPickerLayoutBinding).rvSelected
                    .setVisibleWithAnimation(activity.mSelectAdapter.itemCount > 0)
                Unit
            }
            15->{
                val url=p as String?
                val activity=target as TripWebViewActivity
                // A null or empty URL does nothing. Otherwise the dialog names the first
                // comma-separated part of the matched site name and uses OpenAppAction kind 4 to
                // open the URL.
                url?.takeIf { it.isNotEmpty() }?.run{
                    ConfirmDialogs.show(
                        activity,
                        "是否打开${TravelSiteRegistry.findSiteName(this).split(",").get(0)}App",
                        null,
                        OpenAppAction(this, activity, 4)
                    )
                }
                Unit
            }
            16->{
                val url=p as String?
                val activity=target as WebViewActivity
                url?.takeIf { it.isEmpty().not() }?.run{
                    // split always returns at least one element, even for an empty name, so it[0]
                    // exists and the dialog uses OpenAppAction kind 5.
                    TravelSiteRegistry.findSiteName(this).split(",").takeIf { it.isNotEmpty() }?.let {
                        ConfirmDialogs.show(activity, "是否打开${it[0]}App", null, OpenAppAction(this, activity, 5))
                    }
                }
                Unit
            }
            17->{
                // Sets the target cache's private hasJournalErrors flag to true through
                // reflection, because the field is not reachable from here. setBoolean returns
                // Unit, which becomes the result.
                DiskLruCache::class.java.getDeclaredField("hasJournalErrors").also { it.isAccessible = true }.setBoolean(target as DiskLruCache, true)
            }
            18->{
                val list=p as List<City>
                val host=(target as OtherCityFragment)
                // The incoming list is cast, not copied, so the selection helper and the caller
                // share one list instance. notifyDataSetChanged then rebinds every row.
                host.selectionHand.selectList = list as MutableList<City>
                host.mAdapter2.notifyDataSetChanged()
                Unit
            }
            19->{
                // The key joins the day's time with the event's hash code. For example, time 20
                // and event "a", whose hash code is 97, give "20_97". Two events with equal hash
                // codes on one day share a key.
                val event=p as String
                val dayVo=target as MonthDayVO
                "${dayVo.time}_${event.run { hashCode() }}"
            }
            20->{
                // p serves as the index into the month list held by the State; reading value
                // inside composition lets the caller recompose when the list changes. An index
                // beyond the list throws.
                val month=p.run { target as State<List<MonthDataVO>>}.value.get(p as Int)
                month.key
            }
            21->{
                val item=p as DiaryNote
                val host=target as MoodScreenContainerFragment
                // Requests the helper's required permissions with rationale kind 5. A
                // LambdaDispatcher of kind 27, carrying the note and this host, is passed as the
                // callback.
                PermissionHelper.request(
                    host.requireContext(),
                    PermissionRationale(5),
                    PermissionHelper.requiredPermissions,
                    false,
                    LambdaDispatcher(item, host, 27)
                )
                Unit
            }
            22->{
                val result=p as kotlin.Result<LatLonPoint>
                val host=target as TripAllMapPreviewActivity
                // Only a successful lookup moves the map; a failed Result is ignored silently.
                result.onSuccess { point ->
                    host.binding.mapView.moveMapCenter(point.run { LocationPoint(latitude,longitude) })
                }
                Unit
            }
            // Kind 23 stores the argument string as the map item's cover.
            23->{
                (target as MapItem).cover=p as String
                Unit
            }
            24->{
                val result=p as kotlin.Result<LatLonPoint?>
                val host=target as TripTipsMapPreviewFragment
                // A failure and a successful null point both leave the map where it is.
                if (result.isSuccess) {
                    result.getOrNull()?.run{
                        host.mMapView.moveMapCenter(LocationPoint(latitude,longitude))
                    }
                }
                Unit
            }
            25->{
                val city=p as City
                val cityNameText=target as MaterialTextView
                // Shows the selected city's name in the captured text view.
                cityNameText.text=city.name
                Unit
            }
            26->{
                val result=p as Result<*>
                val fragment=target as EditTipsDestRecordFragment
                // On success, the form is filled from the loaded destination and the day list is
                // reset to that destination's single day. Results that are neither SuccessResult
                // nor Failure change nothing.
                if (result is SuccessResult) {
                    val data = result.item as ScheduleDestination
                    val binding = (fragment.binding as FragmentEditTravelDestLayoutBinding)
                    binding.form.tvAddress.text =data.address
                    binding.form.tvPrice.text =data.price

                    fragment.days.run {
                        clear()
                        add(data.day.toInt())
                    }
                    fragment.setupTodoList(false)
                    (fragment.binding as FragmentEditTravelDestLayoutBinding).form.btnSubmit.setEnabled(fragment.isFormComplete())
                    fragment.scheduleDestination = data

                    // locationPoint must be assigned here, because the marker and the map center
                    // below both read it from the fragment.
                    fragment.locationPoint = LocationPoint(data.longLat.latitude, data.longLat.longitude)

                    (fragment.binding as FragmentEditTravelDestLayoutBinding).mapView
                        .addMarker(fragment.locationPoint, AnchorOffset(), null)
                    (fragment.binding as FragmentEditTravelDestLayoutBinding).mapView
                        .moveMapCenter(fragment.locationPoint)
                }

                // A failed query shows a toast and closes the edit screen.
                if(result is Failure){
                    ToastUtils.showShort("查询数据失败,请稍后再试")
                    fragment.close()
                }
                Unit
            }
            27->{
                val result=p as Result<*>
                val fragment=target as FlightMapViewFragment
                if (result is SuccessResult) {
                    val data = result.item as ScheduleFlight
                    val card = (fragment.binding as FragmentFlightMapviewLayoutBinding)
                    // The flight line joins the flight number, boarding value and start date,
                    // separated by single spaces.
                    card.tvFlightInfo.text = data.run {
                        "$flightNumber $broading $startDate"
                    }
                    card.tvStartTime.text = data.startTime
                    card.tvEndTime.text = data.endTime
                    card.tvStartAddress.text = data.startAddress
                    card.tvEndAddress.text = data.endAddress
                    val detailButton = card.btnDetail
                    val parent = detailButton.parent as ViewGroup
                    // The touch-area expansion is posted to the parent's queue, so it runs after
                    // the current layout work, once the button has bounds.
                    parent.post(TouchAreaExpander(0, detailButton, parent))
                    detailButton.setOnClickListener(FlightNavigationClickListener(data, fragment))
                    // The start point comes before the end point. When the map finishes loading, a
                    // DispatchingLambda of kind 26 receives this list and the fragment.
                    val points = arrayListOf(
                        LocationPoint(data.startLongLat.latitude, data.startLongLat.longitude),
                        LocationPoint(data.endLongLat.latitude, data.endLongLat.longitude)
                    )
                    (fragment.binding as FragmentFlightMapviewLayoutBinding).mapView
                        .setOnMapLoadedListener { DispatchingLambda(points, fragment, 26)() }
                }

                if(result is Failure){
                    ToastUtils.showShort("未查询到数据")
                    // On failure, the fragment shows a toast and navigates up, leaving the map
                    // view.
                    fragment.findNavController().navigateUp()
                }
                Unit
            }
            28->{
                val result=p as Result<*>
                val fragment=target as HotelMapViewFragment
                if (result is SuccessResult) {
                    val data = result.item as ScheduleHotel
                    val card = (fragment.binding as FragmentHotelMapviewLayoutBinding)
                    card.tvHotelName.text = data.address
                    card.tvHotelAddress.text = data.addressByLocation
                    // The price is shown with a yuan prefix, and the view is hidden when the raw
                    // price is empty.
                    card.tvPrice.text = "¥${data.price}"
                    card.tvDate.text = data.startDate
                    if (data.price.isEmpty()) card.tvPrice.gone()
                    val detailButton = card.btnDetail
                    val parent = detailButton.parent as ViewGroup
                    parent.post(TouchAreaExpander(1, detailButton, parent))
                    detailButton.setOnClickListener(HotelNavigationClickListener(data, fragment))
                    fragment.mScheduleHotel = data

                    val address = data.address
                    fragment.selectedLocation = LocationPoint(data.longLat.latitude, data.longLat.longitude)
                    val viewModel = fragment.tripPlanViewModel
                    val tripId = fragment.travelId
                    // The liveData block runs TripPlanCollectContinuation only while it is
                    // observed. It observes through the view lifecycle, so it stops when the
                    // fragment's view is destroyed. The captured address goes to the observer that
                    // sets the day flags.
                    val tripPlanData = liveData<Any?>(block = { TripPlanCollectContinuation(tripId, viewModel).run(this) })
                    tripPlanData.observe(
                        fragment.viewLifecycleOwner,
                        LiveDataObserverWrapper(HotelDayFlagsLambda(fragment, address), 18)
                    )
                    (fragment.binding as FragmentHotelMapviewLayoutBinding).btnEdit
                        .setOnClickListener(HotelMapLocateClickListener(fragment))
                    (fragment.binding as FragmentHotelMapviewLayoutBinding).cbTodo
                        .setOnCheckedChangeListener(CheckedChangeHandler(fragment, 4))
                }

                // On failure, the fragment shows a toast and navigates up, just as the flight
                // branch does.
                if(result is Failure){
                    ToastUtils.showShort("未查询到数据")
                    fragment.findNavController().navigateUp()
                }
                Unit
            }
            else->{
                // A null or empty list leaves the tabs and pager untouched. A non-empty list
                // pushes the tabs 30dp down and builds one page per city.
                val list=p as List<City>?
                val fragment=target as SelectPoiContainerSearchFragment
                if(list.isNullOrEmpty().not()) {
                    val binding = fragment.binding as FragmentSelectPoiContainerBinding
                    binding.tabLayout.setTopMargin(dp(30f))

                    binding.viewPager.setAdapter(
                            fragment.ScreenCitySlidePagerAdapter(
                                fragment.childFragmentManager,
                                fragment.lifecycle,
                                list!!
                            )
                        )
                        // The pager adapter is set before the mediator is attached; attach throws
                        // if the pager has no adapter. CityTabConfigurator labels each tab from
                        // the same list.
                        TabLayoutMediator(
                            (fragment.binding as FragmentSelectPoiContainerBinding).tabLayout,
                            (fragment.binding as FragmentSelectPoiContainerBinding).viewPager,
                            CityTabConfigurator(list, 1)
                        ).attach()
                }
                Unit
            }

        }
    }
}

/** The descriptor of one of the triple's private part serializers (read by reflection: a private member of a
 * library class can't be reached from compiled code here). */
private fun TripleSerializer<*, *, *>.part(name: String) =
    (TripleSerializer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as kotlinx.serialization.KSerializer<*>).descriptor
