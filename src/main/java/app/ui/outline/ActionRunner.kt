/*
 * Implements a zero-argument function whose body is picked by opcode in one when expression, so
 * one class can be handed around as many different callbacks. Each branch casts target and extra
 * to the types it needs, so a wrong pairing fails with ClassCastException only when invoked, not
 * when constructed. Most branches run a side effect and return Unit: launching a coroutine in a
 * lifecycle or ViewModel scope, starting an activity, or updating state. Opcodes 0, 1, 14 and 15
 * return a value instead. Any opcode without its own branch falls to the final branch, which
 * collects tips for a history screen.
 */
package app.ui.outline

import com.blankj.utilcode.util.LogUtils

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ui.backup.RemoteConfigCallbacks
import app.ui.backup.restoreDataCoroutine
import extensions.orEmpty as orEmptyBundle
import app.ui.callbacks.PlanDeleteAction
import com.seldevex.datasource.repos.CheckListRepository
import app.checklist.ItemList
import com.blankj.utilcode.util.KeyboardUtils
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.location.LatLong
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.databinding.DialogSelectHotelConfirmViewBinding
import com.seldevex.v.ui.TripWebViewActivity
import com.seldevex.v.ui.WebViewActivity
import com.seldevex.v.ui.backup.DataBackupActivity
import com.seldevex.v.ui.details.TripTipsFeedsFragment
import com.seldevex.v.ui.details.template.ShareTemplateOneComponent
import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import com.seldevex.v.ui.list.CheckListViewModel
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import com.seldevex.v.ui.main.FragmentTripTipsHome
import com.seldevex.v.ui.main.vm.Itinerary
import com.seldevex.v.ui.main.vm.MainViewModel
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import app.ui.callbacks.ConfigItemCallback as RemoteConfigAction
import app.mood.SelectionFolderCheckCoroutine
import app.ui.history.TipsLifecycleCollectCoroutine
import app.bookmark.model.ItineraryItem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mood.flow.FourTuple
import app.home.tips.TipsHomeAction
import app.location3.LocationInfo
import app.ui.cell.TripMapPreview
import scopes.MemberScopeProvider
import share.template.ShareOneMarkdownCoroutine
import share.template.ShareTwoMarkdownCoroutine
import app.trip.TripTipsVo
import util.AppContext as AppFiles
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * Bundles several callbacks in one class; [opcode] selects the one that runs.
 */
class ActionRunner(
    val target: Any?,
    val extra: Any?,
    val opcode: Int
) : () -> Any? {

    /**
     * Takes the descriptor first and forwards it as extra, so the descriptor can lead the argument
     * list while invoke still reads it from extra.
     */
    constructor(extra: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor, target: Any?, opcode: Int) : this(target, extra, opcode)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (opcode) {
        // Builds the location from the POI: the city name, the coordinates, and a label made by
        // joining cityname, adname and name with no separator, e.g. "A", "B" and "C" give "ABC".
        2 -> {
            val item = extra as PoiInfoItem
            target as PostContentViewModel
            target.locationState.value = LocationInfo(
                item.cityname,
                LatLong(item.latitude, item.longitude),
                item.cityname + item.adname + item.name
            )
            Unit
        }
        3 -> {
            target as SelectMediaFolderNeedImports
            // Runs the folder check in the host fragment's lifecycleScope, so it is cancelled when
            // that fragment's lifecycle is destroyed.
            target.hostFragment.lifecycleScope.launch(
                block = { SelectionFolderCheckCoroutine(extra as SelectionHand<Any?>, target)() }
            )
            Unit
        }
        11 -> {
            val data = (target as FourTuple<*, *, *, *>).fourth as Long
            // Only a strictly positive fourth element reaches the callback: 42L calls extra(42L),
            // while 0L or a negative value is dropped.
            if (data > 0L) {
                (extra as (Long) -> Any?).invoke(data)
            }
            Unit
        }
        // Opcodes 12 and 13 launch the share coroutine object itself as the block in the
        // activity's lifecycleScope, with null as its second argument.
        12 -> {
            (target as AppCompatActivity).lifecycleScope.launch(
                block = ShareOneMarkdownCoroutine(
                    extra as ShareTemplateOneComponent,
                    null
                )
            )
            Unit
        }
        13 -> {
            (target as AppCompatActivity).lifecycleScope.launch(
                block = ShareTwoMarkdownCoroutine(
                    extra as ShareTemplateTwoComponent,
                    null
                )
            )
            Unit
        }
        14 -> {
            // Opcode 14 builds a non-nullable simple type with no type arguments from the type
            // parameter's constructor. Its member scope is produced lazily by the provider through
            // LazyScopeAdapter, and NO_LOCKS computes that lazy value without synchronization.
            val attributes = ReflectTypeAttributes.empty()
            val constructor = (extra as AbstractTypeParameterDescriptor).typeConstructor
            val scopeProvider = MemberScopeProvider(extra, 7)
            val storageManager = LockBasedStorageManager.NO_LOCKS
            KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(attributes, constructor, emptyList(), false, LazyScopeAdapter(storageManager, scopeProvider))
        }
        15 -> {
            // Substitutes each overridden descriptor with the TypeSubstitutor in target, keeping
            // their order; a function that overrides nothing yields an empty list.
            val result = SmartList<Any?>()
            for (descriptor in (extra as FunctionDescriptorImpl).overriddenDescriptors) {
                result.add(descriptor.substitute(target as TypeSubstitutor))
            }
            result
        }
        // Opens the intent URI outside this screen. Adding CATEGORY_BROWSABLE and clearing the
        // component and selector stop the parsed intent from naming a particular component, so
        // only activities reachable from a browser link can handle it. The activity finishes only
        // after startActivity succeeds; a malformed URI or a missing handler is logged and the
        // page stays open.
        4 -> {
            val activity = extra as TripWebViewActivity
            try {
                val intent = Intent.parseUri(target as String, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                LogUtils.d("external app does not exist")
            }
            Unit
        }
        // Same handling as opcode 4, for the plain WebViewActivity.
        5 -> {
            val activity = extra as WebViewActivity
            try {
                val intent = Intent.parseUri(target as String, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                LogUtils.d("external app does not exist")
            }
            Unit
        }
        6 -> {
            // Restores data using the string extra, in the backup activity's lifecycleScope, so
            // the work stops if that activity is destroyed.
            val activity = target as DataBackupActivity
            activity.lifecycleScope.launch(
                block = { restoreDataCoroutine(
                    activity,
                    extra as String
                ) }
            )
            Unit
        }
        // Opcode 7 hands the entity to RemoteConfigCallbacks; opcodes 8 to 10 each hand it to the
        // ConfigItemCallback imported as RemoteConfigAction.
        7 -> {
            (target as RemoteConfigCallbacks).invoke(extra as RemoteConfigEntity)
            Unit
        }
        8 -> {
            (target as RemoteConfigAction).invoke(extra as RemoteConfigEntity)
            Unit
        }
        9 -> {
            (target as RemoteConfigAction).invoke(extra as RemoteConfigEntity)
            Unit
        }
        10 -> {
            (target as RemoteConfigAction).invoke(extra as RemoteConfigEntity)
            Unit
        }
        // Opcodes 0 and 1 read a fragment argument and fall back to extra when the key is missing:
        // "hide" as a Boolean, "selectDay" as an Int.
        0 -> (target as TripTipsFeedsFragment).arguments.orEmptyBundle()
            .getBoolean("hide", extra as Boolean)
        1 -> (target as AppFragment<*>).arguments.orEmptyBundle()
            .getInt("selectDay", extra as Int)
        // Keeps focus and keyboard in line with the remark field: a visible field gets focus and
        // the soft keyboard, and any other visibility drops focus and hides the keyboard.
        16 -> {
            val binding = extra as DialogSelectHotelConfirmViewBinding
            val remarkEdit = binding.uiRemarkEdt
            if (remarkEdit.visibility == View.VISIBLE) {
                remarkEdit.requestFocus()
                KeyboardUtils.showSoftInput(remarkEdit)
            } else {
                remarkEdit.clearFocus()
                KeyboardUtils.hideSoftInput(remarkEdit)
            }
            Unit
        }
        17 -> {
            val activity = target as TodoCheckListActivity
            val model: CheckListViewModel = activity.viewModel
            val itemId = (extra as ItemList).catId
            // The delete runs in viewModelScope, and the list refreshes once it has finished.
            val adapter: SimpleCellDelegateAdapter = activity.mAdapter
            // viewModelScope is cancelled when the ViewModel is cleared, which also cancels a
            // delete that is still running.
            model.viewModelScope.launch {
                CheckListRepository().deleteClassifyWithItem(itemId)
                activity.loadList(adapter, false)
            }
            Unit
        }
        18 -> {
            // requireActivity throws IllegalStateException if the fragment is not attached. The
            // preview opens for the itinerary plan's travelId and its day.
            val activity: FragmentActivity = (target as FragmentProgrammeHomeV2).requireActivity()
            val itinerary = (extra as ItineraryItem).data as Itinerary
            TripMapPreview.startTripMapPreview(activity, itinerary.plan.travelId, itinerary.day, 4)
            Unit
        }
        19 -> {
            // Shares the file at the path through a chooser. The read and write grant flags let
            // the receiving app open the content URI, and the MIME type comes from the content
            // resolver, which may return null for an unknown type.
            val path = extra as String
            val uri: Uri = AppFiles.toUri(File(path))
            val contentResolver = AppFiles.getApp().contentResolver
            val intent = Intent(Intent.ACTION_SEND)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, contentResolver.getType(uri))
            intent.setDataAndType(uri, contentResolver.getType(uri))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            val chooser = Intent.createChooser(intent, "")
            (target as FragmentTripTipsHome).startActivity(chooser)
            Unit
        }
        20 -> {
            // Opcodes 20 and 21 build an action object from the two arguments and invoke it at
            // once.
            TipsHomeAction(extra as TripTipsVo, target as FragmentTripTipsHome)()
            Unit
        }
        21 -> {
            val activity = target as TripPlanHistoryListActivity
            val entity = extra as TripPlanEntity
            PlanDeleteAction(activity, entity)()
            Unit
        }
        else -> {
            // Reached by any opcode not listed above. Collects the flow from loadTips for the tips
            // id, tied to the activity lifecycle at the CREATED state.
            val activity = target as TripTipsHistoryListActivity
            val flow = activity.mainViewModel.loadTips((extra as TripTipsVo).id)
            val state = Lifecycle.State.CREATED
            val scope = activity.lifecycleScope
            val lifecycle = activity.lifecycle
            // The collector gets a reference to its own job.
            val jobRef = Ref.ObjectRef<Job?>()
            // jobRef.element is assigned only once launch returns. lifecycleScope runs on
            // Dispatchers.Main.immediate, so the block may already have started and can still see
            // null at first.
            jobRef.element = scope.launch(
                block = TipsLifecycleCollectCoroutine(lifecycle, state, flow, jobRef, activity)
            )
            Unit
        }
    }
}
