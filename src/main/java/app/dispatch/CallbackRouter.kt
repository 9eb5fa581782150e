/*
 * CallbackRouter implements many Android, media3, Guava and UI-library callback interfaces in one
 * class and hands each callback to the object stored in target, cast to the type that callback
 * needs. The constructor fixes target and kind, and the class holds no other state. Where one
 * interface serves several targets (invoke, accept, onActivityResult, onApplyWindowInsets), kind
 * picks the branch. A target that does not match the kind fails with a ClassCastException only
 * when the callback fires. Most methods pass their arguments on to a helper function or to a
 * member of the target.
 */
package app.dispatch

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.palette.graphics.Palette
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.haibin.calendarview.CalendarView
import com.loper7.date_time_picker.controller.DateTimeController
import android.widget.NumberPicker
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.ui.activitys.DocumentFilePickerActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.ImageCaptureActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.MediaFilePickerActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.PopUpActivity
import com.nareshchocha.filepickerlibrary.ui.activitys.VideoCaptureActivity
import com.ixvorix.PickDateAndDayBottomSheet
import com.seldevex.android.base.menus.ListPopupMenu
import com.seldevex.android.base.refresh.SmartSwipeRefreshLayout
import com.seldevex.app.mood.MoodContainerActivity
import com.seldevex.app.mood.MoodFragmentLocationSelect
import com.seldevex.app.mood.databinding.MoodFragmentSelectLocationLayoutBinding
import com.seldevex.v.ui.user.OtherLoginFragment
import java.util.Calendar
import app.anim.MoodEvent
import app.collection2.ClusterConfig
import com.bumptech.glide.request.target.ImageViewTarget
import app.palette.PaletteImageTarget
import app.property.ItemBinding
import app.ui.backup.ImportResultHandler
import app.ui.outline.setVisibleOrInvisible
import gallery.pager.IndicatorHolder
import app.textlayout.DateUtils2 as DateFormats
import messages.PickerMessages
import metrics.Sizes
import com.nareshchocha.filepickerlibrary.models.DocumentFilePickerConfig as DocumentPickerOptions
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig as MediaPickerOptions
import permissions.PickerPermissions
import reflect.PropertyRef
import app.textlayout.DateUtils2 as DateFormatter
import dimens.Dimens

/**
 * Shared callback implementation; [kind] selects which captured [target] the callback is routed to.
 */
class CallbackRouter(
    val target: Any,
    val kind: Int,
) : NumberPicker.OnValueChangeListener,
    SegmentedButtonGroup.OnPositionChangedListener,
    OnApplyWindowInsetsListener,
    SwipeRefreshLayout.OnRefreshListener,
    Palette.PaletteAsyncListener,
    ActivityResultCallback<Any?>,
    CalendarView.OnMonthChangeListener,
    MoodEvent,
    InputConnectionCompat.OnCommitContentListener,
    ItemBinding,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    AsyncFunction<Any?, Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    Consumer<Any?> {
    /**
     * Passes the picker and both values unchanged to the DateTimeController target, so that
     * controller does all the handling.
     */
    override fun onValueChange(
        numberPicker: NumberPicker?,
        oldValue: Int,
        newValue: Int,
    ) {
        (target as DateTimeController).onValueChange(numberPicker, oldValue, newValue)
    }

    /**
     * Gives the target future and the input value to passFuture and returns whatever future it
     * produces. The input itself is not inspected here.
     */
    override fun apply(obj: Any?): ListenableFuture<Any?> = passFuture(target as ListenableFuture<*>, obj)

    /**
     * ListenerSet event: kind 20 sends the target Tracks to the listener, and any other kind sends
     * the target MediaMetadata. In both branches obj must be a Player.Listener.
     */
    override fun invoke(obj: Any) {
        when (kind) {
            20 -> {
                notifyTracksChanged(
                    target as Tracks,
                    obj as Player.Listener,
                )
            }

            else -> {
                notifyMediaMetadataChanged(
                    target as MediaMetadata,
                    obj as Player.Listener,
                )
            }
        }
    }

    /**
     * Hands the FragmentedMp4Extractor target and the track to extractorModifyTrack and returns
     * its result as the replacement track.
     */
    override fun modifyTrack(track: Any?): Any? {
        return extractorModifyTrack(target as FragmentedMp4Extractor, track as Track)
    }

    /**
     * Runs after a ListenerSet iteration and passes the SimpleBasePlayer target, the listener and
     * the collected FlagSet to notifyEvents.
     */
    override fun invoke(
        obj: Any,
        flagSet: FlagSet,
    ) {
        notifyEvents(
            target as SimpleBasePlayer,
            obj as Player.Listener,
            flagSet,
        )
    }

    override fun onPositionChanged(tab: Int) {
        val otherLoginFragment = target as OtherLoginFragment
        val uiCodeLayout = otherLoginFragment.binding.uiCodeLayout
        // Shows the code layout only when position 0 is selected; any other position passes false
        // to setVisibleOrInvisible.
        uiCodeLayout.setVisibleOrInvisible(tab == 0)
    }

    /**
     * Both branches cast obj to CuesWithTiming, so input that is not a cue fails whichever kind is
     * set. Kind 28 writes through the SubtitleExtractor and every other kind adds the cues to
     * ClusterConfig.
     */
    override fun accept(obj: Any) {
        when (kind) {
            28 -> {
                writeCues(target as SubtitleExtractor, obj as CuesWithTiming)
            }

            else -> {
                val timing = obj as CuesWithTiming
                (target as ClusterConfig).addCues(timing)
            }
        }
    }

    /**
     * Not an override. It returns the list built by imageTrackInfos from the
     * DefaultTrackSelector.Parameters target and the renderer's track group and format-support
     * flags.
     */
    fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupports: IntArray,
    ): MutableList<*> {
        return imageTrackInfos(
            target as DefaultTrackSelector.Parameters,
            rendererIndex,
            trackGroup,
            formatSupports,
        )
    }

    /**
     * Builds the selection through randomTrackSelection with the RandomTrackSelection.Factory
     * target, so adaptive selection is replaced by that helper's choice.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return randomTrackSelection(
            target as RandomTrackSelection.Factory,
            definition,
        )
    }

    override fun getValue(
        thisRef: Any?,
        property: PropertyRef,
    ): Any? {
        // The arguments reach savedValue in a different order from this method's parameters:
        // property first, then the captured target, then thisRef.
        return savedValue(
            property,
            target,
            thisRef,
        )
    }

    override fun onActivityResult(obj: Any?) {
        // The cast happens before kind is checked, so any non-ActivityResult input throws in every
        // branch.
        val result = obj as ActivityResult
        when (kind) {
            // The handler runs only when the result has an Intent and that Intent has a data Uri.
            // A result without data, such as a cancel that returns no Intent, is ignored.
            5 -> {
                val handler = target as ImportResultHandler
                val data = result.data
                if (data != null) {
                    data.data?.let {
                        handler.invoke(it)
                    }
                }
            }

            // In kinds 6, 7, 8 and 10 the result itself is never read. The return from the
            // permission screen only triggers a fresh permission check, which decides between
            // opening the picker and showing a message.
            6 -> {
                val activity = target as DocumentFilePickerActivity
                if (activity.documentFilePickerConfig != null) {
                    if (ContextCompat.checkSelfPermission(activity, DocumentFilePickerActivity.readPermission()) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.openDocumentPicker()
                    } else {
                        PickerMessages.show(activity, activity.getString(2132017248))
                    }
                } else {
                    // With no config set, the message is formatted with the options class's name,
                    // so it names the missing configuration type.
                    PickerMessages.show(activity, activity.getString(2132017244, DocumentPickerOptions::class.java.name))
                }
            }

            7 -> {
                val activity = target as ImageCaptureActivity
                val permissions = ImageCaptureActivity.requiredPermissions(activity)
                // all() returns true on an empty list, so an empty permission list goes straight
                // to activity.openCamera().
                if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                    activity.openCamera()
                } else {
                    PickerMessages.show(activity, activity.getString(2132017248))
                }
            }

            8 -> {
                val activity = target as MediaFilePickerActivity
                if (activity.pickMediaConfig != null) {
                    val config: PickMediaConfig = activity.pickMediaConfig!!
                    // The permission to check depends on the media config and is chosen by
                    // PickerPermissions.forMedia. A denial shows the same message as in kinds 6, 7
                    // and 10.
                    if (ContextCompat.checkSelfPermission(activity, PickerPermissions.forMedia(config)) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.openMediaPicker()
                    } else {
                        PickerMessages.show(activity, activity.getString(2132017248))
                    }
                } else {
                    PickerMessages.show(activity, activity.getString(2132017244, MediaPickerOptions::class.java.name))
                }
            }

            9 -> {
                // Copies the inner result code and Intent onto the PopUpActivity and finishes it,
                // so the activity that started the pop-up gets the picker's result unchanged.
                val activity: Activity = target as PopUpActivity
                activity.setResult(result.resultCode, result.data)
                activity.finish()
            }

            10 -> {
                val activity = target as VideoCaptureActivity
                val permissions = PickerPermissions.forVideoCapture(activity)
                // all() returns true on an empty list, so an empty permission list goes straight
                // to activity.openCamera().
                if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                    activity.openCamera()
                } else {
                    PickerMessages.show(activity, activity.getString(2132017248))
                }
            }

            else -> {
                // If callbackRef is null the result is dropped without notice.
                val callback =
                    (target as MoodContainerActivity.ActivityResultLifecycleObserver).callbackRef
                if (callback != null) {
                    callback.invoke(result)
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat,
    ): WindowInsetsCompat {
        when (kind) {
            2 -> {
                // Keeps the popup layout above the navigation bar by resetting its bottom margin
                // each time insets are delivered, rather than adding to the previous value.
                val menu = target as ListPopupMenu
                val insets = compat.getInsets(WindowInsetsCompat.Type.navigationBars())
                val layout = menu.mBinding.layout
                val params = layout.layoutParams as ViewGroup.MarginLayoutParams
                // If Dimens.dpToPx(10.0f) returns 30 and the bar's bottom inset is 48, the margin
                // becomes 78. When the bar reports 0, the margin falls back to the 10dp base.
                params.bottomMargin = Dimens.dpToPx(10.0f) + insets.bottom
                layout.layoutParams = params
                // Returning CONSUMED stops these insets from reaching the popup's child views.
                return WindowInsetsCompat.CONSUMED
            }

            11 -> {
                val holder = target as IndicatorHolder
                // Both insets fields take the navigation bar height.
                holder.bottomInset = compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // The current inset is also stored in savedBottomInset, so the two fields start
                // equal after every insets pass.
                holder.savedBottomInset = holder.bottomInset
                val anchor = holder.anchorView
                // With no anchor view the inset is only stored, and the margin is applied when
                // this callback next runs with an anchor present.
                if (anchor != null) {
                    val layoutParams = anchor.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = holder.bottomInset
                    anchor.layoutParams = layoutParams
                }
                // Unlike the other branches, the insets are returned untouched, so children still
                // receive them.
                return compat
            }

            else -> {
                val fragment = target as MoodFragmentLocationSelect
                val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
                val toolbar = (fragment.binding as MoodFragmentSelectLocationLayoutBinding).toolbar
                // The top padding equals the status bar height. Left and right padding are set to
                // 0, which replaces any horizontal padding from the layout.
                toolbar.setPadding(0, insets.top, 0, Sizes.dpToPx(10))
                val toolbarContent = (fragment.binding as MoodFragmentSelectLocationLayoutBinding).toolbarContent
                val params = toolbarContent.layoutParams as ViewGroup.MarginLayoutParams
                // Integer division: a status bar inset of 75 gives a top margin of 25, and 80
                // gives 26.
                params.topMargin = insets.top / 3
                toolbarContent.layoutParams = params
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onCommitContent(
        extractedEditInfo: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?,
    ): Boolean {
        return commitContentToView(
            target as View,
            extractedEditInfo,
            flags,
            bundle,
        )
    }

    override fun onGenerated(palette: Palette?) {
        val imageTarget: ImageViewTarget<*> = target as PaletteImageTarget
        // Tries the swatches in order: dominant, then dark vibrant, then light vibrant. A null
        // palette, or one with none of these swatches, leaves the background as it was.
        if (palette != null) {
            val darkVibrantSwatch = palette.darkVibrantSwatch
            val dominantSwatch = palette.dominantSwatch
            val lightVibrantSwatch = palette.lightVibrantSwatch
            val view = imageTarget.view
            if (dominantSwatch != null) {
                view.setBackgroundColor(dominantSwatch.rgb)
            } else if (darkVibrantSwatch != null) {
                view.setBackgroundColor(darkVibrantSwatch.rgb)
            } else if (lightVibrantSwatch != null) {
                view.setBackgroundColor(lightVibrantSwatch.rgb)
            }
        }
    }

    override fun onMonthChange(
        year: Int,
        month: Int,
    ) {
        val sheet = target as PickDateAndDayBottomSheet
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // The month from the listener is 1-based but Calendar.MONTH is 0-based, so month 3 becomes
        // 2 (MARCH). The day is set to the 1st so the month does not roll over; time stays at the
        // current moment.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month - 1)
        val binding = sheet.binding
        // Only the year and month of the built calendar reach the formatted label, so the current
        // time of day kept in the calendar does not show.
        val text = DateFormatter.format(calendar.timeInMillis, DateFormats.YEAR_MONTH)
        binding.monthText.text = text
    }

    override fun onRefresh() {
        val layout = target as SmartSwipeRefreshLayout
        val listener = layout.onRefreshingListener
        // A refresh gesture with no onRefreshingListener set does nothing.
        if (listener != null) {
            listener.onRefreshing()
        }
    }

    /**
     * Converts a time in microseconds to a sample number with FlacStreamMetadata.getSampleNumber,
     * so the returned target value is a sample index, not a time.
     */
    fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
