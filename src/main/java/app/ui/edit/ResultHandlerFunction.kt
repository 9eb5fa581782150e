/*
 * Packs many unrelated one-argument callbacks into one Function1. code picks the branch, data is
 * the captured target and input is the value passed at call time, and each is cast to the type
 * that branch expects, so a mismatch throws ClassCastException. The branches cover a train ticket
 * screen, inset-driven padding for several list screens, dialog and list updates, DAO relation
 * loading, kotlinx.serialization descriptor building and finishing schedule creation. Codes
 * outside 0 to 15 fall through to the trailing radio-group block. Every branch returns Unit except
 * 14, which returns a String.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.edit

import android.view.ViewGroup
import kotlinx.serialization.builtins.serializer
import androidx.collection.LongSparseArray
import androidx.lifecycle.viewModelScope
import app.backup.TripTipsDaoImpl
import app.collectors.TrainNavigationClickListener
import dimens.dp
import com.jeremyliao.liveeventbus.LiveEventBus
import app.home.event.ProgrammeUpdateEvent
import app.home.tips.WorkSpaceHomeAction
import app.location3.LocationInfo
import app.mood.callbacks.DispatchingLambda
import app.mood.flow.MoodDiaryDetailsLoader
import app.permission.util.RationaleDialogBuilder
import app.playservices.AppUtils
import app.report.CheckDaoImpl
import app.ui.outline.setGone
import app.ui2.Failure
import app.ui2.Result
import app.ui2.SuccessResult
import util.AppContext
import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel
import com.seldevex.app.galvedex.databinding.FragmentTravelNoteHomeLayoutBinding
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.databinding.ExpandLayoutChildBinding
import com.seldevex.v.databinding.FragmentBookmarkLayoutBinding
import com.seldevex.v.databinding.FragmentProgrammeHomeV2LayoutBinding
import com.seldevex.v.databinding.FragmentTrainMapviewLayoutBinding
import com.seldevex.v.databinding.FragmentTripTipsHomeLayoutBinding
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.edit.TrainMapViewFragment
import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog
import com.seldevex.v.ui.list.TodoCheckListHomeActivity
import com.seldevex.v.ui.location.LocationSelectFragment
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds only the two constructor values, so each instance is one fixed callback.
 */
class ResultHandlerFunction(
    val data: Any,
    val code: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (code) {
            0 -> {
                // Both casts run before the result is tested, so a non-Result input or the wrong
                // data type throws here.
                val result: Result<*> = input as Result<*>
                val trainInfo = data as TrainMapViewFragment
                if (result is SuccessResult) {
                    val train = result.item as ScheduleTrain
                    val binding = trainInfo.binding as FragmentTrainMapviewLayoutBinding
                    val trainSchedule = binding.ticketView
                    // Uppercased with the default locale; a null trainNumber sets the text to
                    // null.
                    trainSchedule.priceText.text = train.trainNumber?.uppercase(Locale.getDefault())
                    trainSchedule.dateText.text = train.startAddress
                    trainSchedule.departureText.text = train.endAddress
                    trainSchedule.trainNumberText.text = train.startTime
                    trainSchedule.arrivalText.text = train.endTime
                    trainSchedule.seatText.text = train.startDate
                    // An empty or null price hides durationText, and the text is still assigned
                    // afterwards.
                    if (train.price.isNullOrEmpty()) {
                        trainSchedule.durationText.setGone()
                    }
                    trainSchedule.durationText.text = "¥" + train.price
                    val imageView = trainSchedule.imageView
                    val root = imageView.parent as ViewGroup
                    // Posted to the parent rather than run at once, so it runs after the current
                    // layout pass has sized the image.
                    root.post(TouchAreaExpander(2, imageView, root))
                    imageView.setOnClickListener(TrainNavigationClickListener(train, trainInfo))
                    // LocationPoint takes latitude first, so each LongLat is unpacked in that
                    // order.
                    val positions = arrayListOf(
                        LocationPoint(train.startLongLat.latitude, train.startLongLat.longitude),
                        LocationPoint(train.endLongLat.latitude, train.endLongLat.longitude)
                    )
                    val mapBinding = trainInfo.binding as FragmentTrainMapviewLayoutBinding
                    val listener = DispatchingLambda(positions, trainInfo, 27)
                    // The two points reach DispatchingLambda with code 27 only once the map
                    // reports that it has loaded.
                    mapBinding.mapView.setOnMapLoadedListener { listener() }
                }
                // Success and Failure are tested separately, and any other Result leaves the
                // screen unchanged.
                if (result is Failure) {
                    AppUtils.logIfNotEmpty("未查询到数据")
                    trainInfo.finishWithTransition()
                }
                return Unit
            }

            1 -> {
                // input is only type-checked as a Long, and the reload uses the ViewModel's own
                // diaryId.
                input as Long
                val vm = data as MoodDiaryDetailsViewModel
                // viewModelScope cancels the load if the ViewModel is cleared first.
                vm.viewModelScope.launch(block = { MoodDiaryDetailsLoader(vm.diaryId, vm)() })
                return Unit
            }

            2 -> {
                val offsetX = input as Int
                val binding = data as FragmentTravelNoteHomeLayoutBinding
                // Example: offsetX 30 at density 3 gives 120 + 60 = 180 px. That value ends both
                // the refresh spinner's travel and the list's top padding.
                val topOffset = 40.dp + offsetX * 2
                binding.refreshLayout
                    .setProgressViewOffset(true, 16 + 4, topOffset)
                val noteListView = binding.noteListView
                noteListView.setPadding(16.dp, topOffset, 16.dp, AppContext.getNavBarHeight())
                return Unit
            }

            3 -> {
                val title = input as String
                val dialog = data as CreateTodoClassifyBottomDialog
                dialog.mBinding.classifyNameText.setText(title)
                return Unit
            }

            4 -> {
                val items = input as List<Any?>?
                val activity = data as TodoCheckListHomeActivity
                activity.adapter.submitList(items)
                return Unit
            }

            5 -> {
                val info = input as LocationInfo
                val longitude = info.latLong.longitude
                val latitude = info.latLong.latitude
                val point = LocationPoint(latitude, longitude)
                val fragment = data as LocationSelectFragment
                fragment.showLocation(point)
                fragment.selectedPoint = point
                fragment.updateLocation(point)
                return Unit
            }

            6 -> {
                val offsetX = input as Int
                val binding = data as FragmentBookmarkLayoutBinding
                // Example: offset 100, nav bar 48 and status bar 72 give 76. The spinner then ends
                // at 76 + 40.dp and the container's top padding is 76 + 10.dp.
                val statusBarHeight = (offsetX + AppContext.getNavBarHeight() - AppContext.getStatusBarHeight())
                val topOffset = statusBarHeight + 40.dp
                binding.refreshLayout.setProgressViewOffset(true, 16 + 4, topOffset)
                val container = binding.rootContainer
                container.setPadding(0, statusBarHeight + 10.dp, 0, AppContext.getNavBarHeight())
                return Unit
            }

            7 -> {
                val event = input as ProgrammeUpdateEvent
                val fragment = data as FragmentProgrammeHomeV2
                FragmentProgrammeHomeV2.loadTrips(fragment, false)
                return Unit
            }
            8 -> {
                val offsetX = input as Int
                val binding = data as FragmentProgrammeHomeV2LayoutBinding
                // Same scheme as code 2: 40 dp plus twice the offset, applied to the recent-trip
                // list and the spinner end.
                val calculatedOffset = offsetX * 2
                val rv = binding.rvRecentTrip
                rv.setPadding(0, 40.dp + calculatedOffset, 0, AppContext.getNavBarHeight())
                binding.refreshLayout.setProgressViewOffset(true, 16 + 4, 40.dp + calculatedOffset)
                return Unit
            }

            9 -> {
                val offsetX = input as Int
                val binding = data as FragmentTripTipsHomeLayoutBinding
                // Integer division halves the nav bar. Example: offset 50, nav bar 75 and status
                // bar 60 give 50 + 37 + 60 = 147 px of top padding.
                val navOffset = (offsetX + AppContext.getNavBarHeight() / 2)
                val statusHeight = (navOffset + AppContext.getStatusBarHeight())
                val topOffset = statusHeight + 40.dp
                binding.refreshLayout.setProgressViewOffset(true, 16 + 4, topOffset)
                val container = binding.uiTripTipsList
                container.setPadding(0, statusHeight, 0, AppContext.getNavBarHeight())
                return Unit
            }

            10 -> {
                val dialogBuilder = input as RationaleDialogBuilder
                val wallpaper = data as FragmentWorkSpaceHome
                // 2 + 3 passes code 5 to WorkSpaceHomeAction.
                dialogBuilder.onPositive = WorkSpaceHomeAction(wallpaper, 2 + 3)
                return Unit
            }

            11 -> {
                // Only LongSparseArray is checked at runtime because the element type is erased,
                // so wrong contents fail later, when they are read.
                val response = input as LongSparseArray<ArrayList<com.seldevex.datasource.local.entities.TripDestinationCity>>
                val viewModel = data as TripTipsDaoImpl
                viewModel.loadCities(response)
                return Unit
            }

            12 -> {
                val response = input as LongSparseArray<ArrayList<com.seldevex.datasource.local.entities.CheckItemEntity>>
                val viewModel = data as CheckDaoImpl
                viewModel.__fetchRelationshipcheckItemsAscomSeldevexDatasourceLocalEntitiesCheckItemEntity(response)
                return Unit
            }
            13 -> {
                // Describes a polymorphic value as two elements: a "type" string and a contextual
                // "value".
                val builder = input as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                val serializer = data as kotlinx.serialization.PolymorphicSerializer<*>
                builder.element("type", String.serializer().descriptor)
                // Example: a base class with simpleName Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>". A null simpleName appears as "null".
                val name = ("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">")
                builder.element(
                    "value",
                    kotlinx.serialization.descriptors.buildSerialDescriptor(name, kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL)
                )
                return Unit
            }

            14 -> {
                val index = input as Int
                val descriptor = data as kotlinx.serialization.descriptors.SerialDescriptor
                val elementName = descriptor.getElementName(index)
                val elementDescriptor = descriptor.getElementDescriptor(index)
                // Example: an element named "type" with the String serializer's descriptor gives
                // "type: kotlin.String".
                return elementName + ": " + elementDescriptor.serialName
            }

            15 -> {
                val created = input as Boolean
                val create = data as FragmentScheduleCreate
                // When nothing was created, nothing is posted and the screen stays open.
                if (created) {
                    val event = ProgrammeUpdateEvent(startTime = create.schedule.startTime)
                    // Listeners on this bus key receive the new schedule's start time.
                    LiveEventBus.get<Any>("com.telvavan.travel.event.schedule.refresh").post(event)
                    // A schedule saved with auto check-in on: the location service reloads the schedules it watches,
                    // as the details' auto check-in switch has it do (MultiCaseCallback).
                    if (create.schedule.isAutoLocation) {
                        AppContext.startServiceCompat(android.content.Intent(AppContext.context(), com.seldevex.datasource.service.LocationCenterService::class.java).putExtra("auto", "GeoFence"))
                    }
                    create.finishWithTransition()
                }
                return Unit
            }
        }
        // Reached by any code without a branch above. The Boolean is only type-checked.
        val expanded = input as Boolean
        val binding = data as ExpandLayoutChildBinding
        // Passes id 0 to check whatever the expanded value is.
        binding.radioGroup.check(0)
        return Unit
    }
}
