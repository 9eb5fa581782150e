/*
 * Bundles many small, unrelated callbacks into one Function0: the kind given at construction
 * selects a branch of invoke, and target is cast to the type that branch expects. Some branches
 * compute and return a value, such as a row count, an adapter, a color, a view model or a decoded
 * result. The others cause a side effect, such as starting an activity, enqueuing work or changing
 * UI state, and return Unit. Calls share no state except what target itself holds. A target of the
 * wrong type for its kind fails with ClassCastException when invoke runs, not when the object is
 * built.
 */
package app.lambdas

import app.ui.actions.LambdaDispatcher
import app.ui.actions.ActionHandler
import app.ui.actions.NavigateBack
import app.serialization.SingletonSerializer
import app.serialbuild.DescriptorFactory
import app.descriptors.Descriptor
import app.descriptors.ObjectKind
import app.devicepicker.MarkSheetListBuilder
import app.devicepicker.SettingMode
import app.coroutine.CoroutineLauncher
import app.mood.flow.Top10Info
import app.location.LocationClusterer
import app.location2.ObjectPoolFactory
import app.location.LocationPoint2
import app.ui.dispatch.ViewActionHandler
import app.ui.dispatch.CellViewFactory
import cells.CellAdapterModel as CellDelegates
import app.decoration.SpaceItemDecoration
import app.ext.UiExt
import app.nearby.ApiCompat
import app.travel.WelcomeNavigationCoroutine
import app.mood.ui.PostContentAction
import app.report.Holder as ClickCallback
import app.ui.backup.CreateBackupSuspend
import app.bookmark.model.UserInfoLoader
import app.map.amap.PoiRepository
import platform.analytics.AnalyticsInitializer as AppInitializer
import app.util.AppHolder
import app.richtext.ComposeHelper
import app.click.LoadMoreConcatHolder
import com.seldevex.android.base.layoutmanager.square.SquareLayoutManager
import com.seldevex.android.base.loadmore.NewLoadMoreAdapter
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.cells.MoodSearchHistoryCellView
import com.seldevex.app.mood.cells.NoteChildCellView
import com.seldevex.app.mood.dialog.DateListCellView
import com.seldevex.app.mood.dialog.LocationsCellView
import com.seldevex.app.mood.dialog.MoodCalendarDataPopMenu
import com.seldevex.app.mood.dialog.MoodManagerLocationsDialog
import com.seldevex.app.mood.dialog.MoodSelectDatePopMenu
import com.seldevex.app.mood.vm.LocationManagerViewModel
import com.seldevex.datasource.work.SyncDataWorker
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.CollectContentActivity
import com.seldevex.v.MainActivity
import com.seldevex.v.WelcomeActivity
import com.seldevex.v.databinding.MainActivityBinding
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import com.seldevex.v.ui.main.vm.UserViewModel
import com.seldevex.v.ui.user.UserProfileV2Fragment
import com.seldevex.v.view.NearbyAddressListFragment
import com.seldevex.v.view.NearbyAddressListWithTabBottomSheetDialog
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.AppPreferences
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewStub
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import coil.decode.BitmapFactoryDecoder
import com.amap.api.services.core.ServiceSettings
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.google.android.material.navigation.NavigationBarView
import kotlin.math.ceil
import kotlinx.coroutines.launch

class ActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val m = target as SquareLayoutManager
            // Rows needed for all items: 10 items over 3 spans gives ceil(3.33) = 4. Float
            // division keeps the partial last row. A spanCount of 0 gives Infinity, which toInt
            // clamps to Int.MAX_VALUE, or NaN when there are also 0 items, which becomes 0.
            ceil(m.itemCount.toFloat() / m.spanCount).toInt()
        }
        1 -> {
            val serializer = target as SingletonSerializer
            // Describes kotlin.Unit as an object kind with no element descriptors, and hands the
            // serializer on through an ActionHandler of kind 1.
            DescriptorFactory.buildDescriptor("kotlin.Unit", ObjectKind.INSTANCE, arrayOf<Descriptor>(), ActionHandler(serializer, 1))
        }
        2 -> {
            (target as MarkSheetListBuilder).invoke(SettingMode.POWER_SAVING)
            // Side-effect branches end in Unit, so the when yields an Any? value in every case.
            Unit
        }
        3 -> {
            (target as LambdaDispatcher).invoke(NavigateBack)
            Unit
        }
        4 -> {
            val it = target
            NewLoadMoreAdapter(it)
        }
        5 -> {
            val it = target as LoadMoreConcatHolder
            val newLoadMoreState = it.loadMoreAdapter().state
            // True for every load-more state except 3 and 0; for example, state 1 or 2 gives true.
            newLoadMoreState != 3 && newLoadMoreState != 0
        }
        6 -> {
            val clusterer = target as LocationClusterer
            // The clusterer's pool of queued points, as its clusterStore builds it in this version.
            ObjectPoolFactory(LocationPoint2::class.java, 150)
        }
        7 -> {
            val fragment = target as UserProfileV2Fragment
            // The view model is scoped to the hosting activity, so this fragment shares the
            // UserViewModel instance with anything else that uses that activity as owner.
            // requireActivity throws IllegalStateException if the fragment is detached.
            val viewModel = ViewModelProvider(fragment.requireActivity()).get(UserViewModel::class.java)
            // The load is launched in viewModelScope, so it outlives the fragment's view and stops
            // only when the view model is cleared. This branch returns before the load finishes.
            viewModel.viewModelScope.launch { UserInfoLoader(viewModel)() }
            Unit
        }
        8 -> {
            val helper = target as ComposeHelper
            helper.setTextFieldValue(helper.getTextFieldValue())
            Unit
        }
        9 -> {
            val fragment = target as NearbyAddressListFragment
            val v = fragment.view
            // Yields null when the fragment has no view, that is, before its view is created or
            // after it is destroyed. findViewById can also return null if no view carries that id.
            if (v != null) v.findViewById<ViewStub>(2131362548) else null
        }
        10 -> {
            val dialog = target as NearbyAddressListWithTabBottomSheetDialog
            // requireArguments throws IllegalStateException if the dialog was created without
            // arguments.
            val bundle = dialog.requireArguments()
            // From API 33 the point is read through ApiCompat. Older releases use the untyped
            // getParcelable, where any value that is not a LocationPoint becomes null through the
            // safe cast.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                ApiCompat.getLocationPoint(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("locationPoint") as? LocationPoint
            }
            // A missing or mistyped point makes the !! throw NullPointerException, so the
            // locationPoint argument has to be present.
            parcelable!! as LocationPoint
        }
        11 -> {
            val activity = target as CollectContentActivity
            val destination = UiExt.destinationOf(2131362621, bundleOf())
            val intent = Intent(activity, ContainerActivity::class.java)
            // SINGLE_TOP reuses a ContainerActivity that is already at the top of the task. That
            // instance then receives the intent through onNewIntent, and no new instance starts.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtras(bundleOf("startDestination" to destination.destinationId))
            val arguments = destination.arguments as Bundle?
            if (arguments != null) {
                intent.putExtras(arguments)
            }
            // The activity is started from an activity context, so no NEW_TASK flag is needed. The
            // MainActivity branch below builds the same intent.
            ContextCompat.startActivity(activity, intent, null)
            Unit
        }
        12 -> {
            val activity = target as MainActivity
            // Sync work is queued only for a logged-in session; the navigation that follows runs
            // either way.
            if (UserSession.isLoggedIn()) {
                // The CONNECTED constraint makes WorkManager hold the request until a network is
                // available, so it can be enqueued while offline and run later.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                val request = OneTimeWorkRequest.Builder(SyncDataWorker::class.java)
                    .setConstraints(constraints).build()
                // This is a plain enqueue, so each invocation adds a separate request and does not
                // replace an earlier one.
                WorkManager.getInstance(activity).enqueue(request)
            }
            val destination = UiExt.destinationOf(2131362621, bundleOf())
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtras(bundleOf("startDestination" to destination.destinationId))
            val arguments = destination.arguments as Bundle?
            if (arguments != null) {
                intent.putExtras(arguments)
            }
            ContextCompat.startActivity(activity, intent, null)
            Unit
        }
        13 -> {
            val binding = target as MainActivityBinding
            val navigation: NavigationBarView = binding.bottomNavigation
            // setSelectedItemId behaves like tapping the item, so setting an id that is already
            // selected would fire the reselection listener; the check prevents that.
            if (navigation.selectedItemId != 2131362741) {
                navigation.selectedItemId = 2131362741
            }
            Unit
        }
        14 -> {
            val activity = target as WelcomeActivity
            // The steps run in this order. The navigation coroutine is launched last, after the
            // preference, analytics and map privacy settings are in place.
            AppPreferences.putBoolean("key_frist_read_tips", false)
            AppInitializer.initAnalytics(activity)
            val application: Application = AppHolder.getApplication()
            PoiRepository.get()
            // Both the privacy display flag and the consent flag for the map services library are
            // set to true, on the application context.
            ServiceSettings.updatePrivacyShow(application, true, true)
            ServiceSettings.updatePrivacyAgree(application, true)
            DeviceIdentifier.register(activity.application)
            DeviceID.register(activity.application)
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            CoroutineLauncher.launch(activity.lifecycleScope, null, null, WelcomeNavigationCoroutine(activity, null), 3)
            Unit
        }
        15 -> {
            (target as Top10Info).name
        }
        16 -> {
            val fragment = target as MoodFragmentDetailsPreview
            // The 10 dp spacing is converted to pixels before it is passed to the decoration.
            SpaceItemDecoration(fragment.context, UiExt.dpToPx(10), 2131167840)
        }
        17 -> {
            val select = target as MoodFragmentLocationSelect
            // Passes the current selection back into selectLocation, which re-runs its handling
            // for the same location.
            select.selectLocation(select.selectedLocation)
            Unit
        }
        18 -> {
            ((target) as PostContentAction).invoke()
            Unit
        }
        19 -> {
            val holder = target as MoodSearchHistoryCellView
            // Reads an integer array from the item view's resources, so the result follows that
            // context's configuration.
            holder.itemView.context.resources.getIntArray(2130903054)
        }
        20 -> {
            val view = target as NoteChildCellView
            val delegates = CellDelegates()
            // Every call builds a new adapter. A collapsed view gets one plain delegate. An
            // expanded view gets a different delegate, wired to a click callback that reaches this
            // view through a ViewActionHandler.
            if (!view.expanded) {
                delegates.add(CellViewFactory(19))
            } else {
                val handler = ViewActionHandler(view, 16)
                val callback = ClickCallback(handler, 3)
                delegates.addWithListener(CellViewFactory(18), callback)
            }
            SimpleCellDelegateAdapter(delegates)
        }
        21 -> {
            val holder = target as DateListCellView
            val context: Context = holder.itemView.context
            // getColor resolves the color through the context's theme on API 23 and later. The
            // next branch does the same for LocationsCellView.
            ContextCompat.getColor(context, 2131099698)
        }
        22 -> {
            val holder = target as LocationsCellView
            val context: Context = holder.itemView.context
            ContextCompat.getColor(context, 2131099698)
        }
        23 -> {
            val menu = target as MoodCalendarDataPopMenu
            // The empty selection is delivered before the menu closes.
            // This version's menu has no empty-selection callback: it only closes.
            menu.dismiss()
            Unit
        }
        24 -> {
            // The view model is scoped to the dialog's fragment. Repeated calls return the same
            // instance while that fragment is alive, and a new one after it is destroyed.
            ViewModelProvider((target as MoodManagerLocationsDialog).fragment).get(LocationManagerViewModel::class.java)
        }
        25 -> {
            val menu = target as MoodSelectDatePopMenu
            // The empty selection is delivered before the menu closes.
            // This version's menu has no empty-selection callback: it only closes.
            menu.dismiss()
            Unit
        }
        26 -> {
            (target as View).invalidate()
            Unit
        }
        27 -> {
            val model = target as AppDatabackupViewModel
            // Returns Unit at once without waiting for the coroutine. The work is tied to
            // viewModelScope and ends if the view model is cleared.
            model.viewModelScope.launch { CreateBackupSuspend(model) }
            Unit
        }
        28 -> {
            // runBlocking blocks the calling thread until decode completes, then returns its
            // result. On the main thread this would stall the UI for the whole decode.
            kotlinx.coroutines.runBlocking { (target as BitmapFactoryDecoder).decode() }
        }
        else -> {
            val callback = target as OnBackPressedCallback
            // A disabled callback stops receiving back presses, so they pass to the next enabled
            // callback or to the default behaviour.
            callback.isEnabled = false
            Unit
        }
    }
}
