/*
 * One class serves as the callback for an activity result, a map multipoint click, a swipe
 * refresh, a segmented button and a chip group. Each callback casts target and argument to the
 * types it needs, so every instance must be built with the pairing that its registered listener
 * expects. A mismatched pairing fails with ClassCastException when the callback fires. kind is
 * read only by the chip callback, to pick between its two screens.
 */
package picker

import android.content.ContentUris
import android.net.Uri
import android.os.RemoteException
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.core.provider.DocumentsContractCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.PeriodicWorkRequest
import androidx.work.multiprocess.IWorkManagerImpl
import androidx.work.multiprocess.IWorkManagerImplCallback
import app.location.LocationWorkScheduler
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.amap.api.maps.AMap
import com.amap.api.maps.model.MultiPointItem
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationView
import com.luck.picture.lib.utils.MediaUtils
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.PostContentFragment
import com.seldevex.app.mood.databinding.FragmentNoteBottomMenuLayoutBinding
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.vo.Reminder
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen
import app.textlayout.DateUtils2
import app.map.amap.MapController
import com.blankj.utilcode.util.ToastUtils

class CallbackRouter(val target: Any?, val argument: Any?, val kind: Int) : ActivityResultCallback<Any?>,
    AMap.OnMultiPointClickListener, SwipeRefreshLayout.OnRefreshListener, SegmentedButtonGroup.OnPositionChangedListener,
    ChipGroup.OnCheckedStateChangeListener {

    /**
     * The target must be the bottom-menu binding that holds the auto-open switch and the position
     * group.
     */
    override fun onPositionChanged(position: Int) {
        val binding = target as FragmentNoteBottomMenuLayoutBinding
        // When the switch is off, the choice is refused: a toast is shown and the group goes back
        // to position 0 with animation. When it is on, the index is saved and location work is
        // scheduled again with it.
        if (!binding.autoOpenSwitch.isChecked) {
            ToastUtils.showShort("\u8bf7\u5148\u5f00\u542f\u81ea\u52a8\u6253\u5f00")
            binding.positionGroup.setPosition(0, true)
        } else {
            UserSession.setAutoOpenIndex(position)
            LocationWorkScheduler.scheduleLocationWork()
        }
    }

    /**
     * The result must be a list of Uri, the target the callback that takes the built images, and
     * the argument the fragment whose context resolves them.
     */
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val uris = result as List<Uri>
        @Suppress("UNCHECKED_CAST")
        val onPicked = target as (List<ImageBean>) -> Unit
        val fragment = argument as PostContentFragment
        val images = uris.map { uri ->
            val type = fragment.requireContext().contentResolver.getType(uri) ?: "image/jpg"
            val realPathUri = if (DocumentsContractCompat.isDocumentUri(fragment.requireContext(), uri)) {
                // This throws when a document uri yields no document id.
                val documentId = DocumentsContractCompat.getDocumentId(uri)!!
                // Document ids look like "type:id"; without a separator the id comes from the uri itself.
                val index = documentId.indexOf(":")
                // For "image:42" the separator is at index 5, so the id is 42; an id with no
                // separator falls back to the uri's trailing number.
                val id = if (index < 0) {
                    ContentUris.parseId(uri)
                } else {
                    // toLong throws when the text after the separator is not a number.
                    documentId.substring(index + 1, documentId.length).toLong()
                }
                MediaUtils.getRealPathUri(id, type)
            } else {
                MediaUtils.getRealPathUri(ContentUris.parseId(uri), type)
            }
            val imageSize = MediaUtils.getImageSize(fragment.requireContext(), realPathUri)
            // The resolved path serves as both url and originalUrl, the compressed url starts
            // empty, and the size comes from the image itself.
            ImageBean(realPathUri, realPathUri, type, imageSize.width, "", imageSize.height)
        }
        // Images arrive in the same order as the uris, and an empty list is passed on when nothing
        // was picked.
        onPicked(images)
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        @Suppress("UNCHECKED_CAST")
        val reminders = target as ArrayList<Reminder>
        // kind 21 updates the create form only; any other kind updates the details screen and
        // refreshes its reminder display.
        when (kind) {
            21 -> {
                val create = argument as FragmentScheduleCreate
                // checkedChipId is used directly as the index into the reminders, so chip ids have
                // to equal the reminder positions.
                val reminder = reminders[group.checkedChipId]
                create.scheduleInfo.reminderTime = reminder.time
            }
            else -> {
                val screen = argument as ScheduleDetailsScreen
                val reminder = reminders[group.checkedChipId]
                screen.scheduleData.reminderTime = reminder.time
                screen.refreshReminder()
            }
        }
    }

    override fun onPointClick(item: MultiPointItem): Boolean {
        val controller = target as MapController
        @Suppress("UNCHECKED_CAST")
        val onClick = argument as (LocationPoint, Any?, Int, Int) -> Unit
        // The point's on-screen position comes from the map projection and is handed to the
        // callback together with the coordinates.
        val point = controller.mAMapView.map.projection.toScreenLocation(item.latLng)
        val locationPoint = LocationPoint(item.latLng.latitude, item.latLng.longitude)
        // An attached Long becomes the point's time; the raw object is passed on whatever its
        // type.
        if (item.getObject() != null && item.getObject() is Long) {
            locationPoint.time = item.getObject() as Long
        }
        onClick(locationPoint, item.getObject(), point.x, point.y)
        // Returns false for every point click.
        return false
    }

    override fun onRefresh() {
        val fragment = target as NotesFragmentA
        val binding = argument as MoodFragmentNew2NoteLayoutBinding
        // Calendar marks are cleared only on the first refresh of a new day. The timestamp is
        // updated before notes reload, so later refreshes that day keep the marks.
        if (!DateUtils2.isToday(fragment.lastRefreshTime)) {
            binding.calendarView.clearSchemeDate()
        }
        fragment.lastRefreshTime = System.currentTimeMillis()
        fragment.refreshNotes()
    }
}
