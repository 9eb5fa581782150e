package com.seldevex.app.mood

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.mood.ui.CalendarSelectListener
import app.mood.ui.LifecycleRepeatCoroutine
import app.mood.ui.NotesActionHandler
import app.mood.ui.NotesClickListener
import app.mood.ui.NotesSheetCallback
import app.mood.ui.NotesSheetSlideCallback
import app.mood.ui.NotesWindowInsetsListener
import app.recycler.createHelper
import app.textlayout.DateUtils2
import app.ui.dispatch.CellViewFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import app.work.ImportWorkEnqueuer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.MoodContainerActivity.ActivityResultLifecycleObserver
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.dialog.MoodCalendarDataPopMenu
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.MoodMysteryBoxesViewModel
import com.seldevex.app.mood.vm.NoteViewAModel
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The mood diary home screen: a calendar of recorded days, the day's notes and footprint summary,
 * and a bottom sheet with the diary actions. Most of its work is done by the listeners and
 * collectors in app.mood.ui, which read and call the members below.
 */
class NotesFragmentA : AppFragment<MoodFragmentNew2NoteLayoutBinding>(0) {

    /** Whether the calendar shows the whole month (true) or one week. Saved as "calendar_expand". */
    var firstLoad: Boolean = false

    /** The day whose notes are shown. */
    var selectedDateMillis: Long = System.currentTimeMillis()

    /** The day last picked on the calendar. */
    var selectedTime: Long = System.currentTimeMillis()

    /** When the notes were last reloaded on resume. */
    var lastRefreshTime: Long = 0L

    /** Icon of the share row of the more menu. */
    val shareIconRes: Int = 0

    val noteViewModel: Lazy<NoteViewAModel> = viewModels<NoteViewAModel>()

    /** The view model of the mystery box popup. */
    val lazyTwo: Lazy<MoodMysteryBoxesViewModel> = viewModels<MoodMysteryBoxesViewModel>()

    /** The screen background, blurred behind the open sheet. */
    val lazySecond: Lazy<Bitmap?> = lazy {
        val root = binding.root
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            bitmap
        } else null
    }

    val footMarkViewModel: FootMarkViewModel by viewModels { FootMarkViewModel.factory(0L) }

    /** Opens the location picker and hands its result back. */
    lateinit var observer: ActivityResultLifecycleObserver

    /** The month picked in the calendar data menu ("yyyy-MM"), which the menu highlights. */
    val monthSelection = SelectionHand<Any?>(-1)

    /** A month picked in the menu selects its first day. */
    val moodCalendarDataPopMenu: MoodCalendarDataPopMenu by lazy {
        MoodCalendarDataPopMenu(this, monthSelection) {
            (monthSelection.selectData as? String)?.let { DateUtils2.isoYearMonth.parse(it) }
                ?.let { setSelectedDate(it.time, true) }
        }
    }

    lateinit var behavior: BottomSheetBehavior<View>

    /** The day's stays (cell type 16), filled by NotesFlowCollector. */
    val mNoteListAdapter: SimpleCellDelegateAdapter by lazy {
        SimpleCellDelegateAdapter(binding.noteList.createHelper().apply { addCell(CellViewFactory(16)) })
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            isEnabled = false
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun createBinding(): ViewBinding = MoodFragmentNew2NoteLayoutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observer = ActivityResultLifecycleObserver(requireActivity() as androidx.appcompat.app.AppCompatActivity)
        lifecycle.addObserver(observer)
        // A note posted, edited or deleted elsewhere ("NoteOpEvent", with its day's time) brings the calendar to that day, which reloads it.
        lifecycle.addObserver(com.seldevex.app.mood.event.NoteEvent().apply { noteOpEventHandler = NotesActionHandler(this@NotesFragmentA, 1) })
    }

    override fun onCreated(binding: MoodFragmentNew2NoteLayoutBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, NotesWindowInsetsListener(this))
        binding.calendarView.setOnCalendarSelectListener(CalendarSelectListener(this))
        binding.calendarView.setOnMonthChangeListener(NotesWindowInsetsListener(this))
        behavior = BottomSheetBehavior.from(binding.sheetContent.root)
        behavior.addBottomSheetCallback(NotesSheetSlideCallback(this))
        binding.btnAdd.setOnClickListener(NotesClickListener(this, 0))
        binding.btnCalendar.setOnClickListener(NotesClickListener(this, 9))
        binding.toggleFab.setOnClickListener(NotesClickListener(this, 6))
        // The date opens the calendar picker, "更多" the calendar data menu, "足迹" the day's menu;
        // the sheet's buttons run their action once the sheet has closed (NotesClickListener kinds).
        binding.dateText.setOnClickListener(NotesClickListener(this, 16))
        binding.bottomSheetPopmenu.setOnClickListener(NotesClickListener(this, 17))
        binding.bottomSheetPagesView.setOnClickListener(NotesClickListener(this, 7))
        binding.sheetContent.primaryButton.setOnClickListener(NotesClickListener(this, 2))
        binding.sheetContent.secondaryButton.setOnClickListener(NotesClickListener(this, 3))
        binding.sheetContent.tertiaryButton.setOnClickListener(NotesClickListener(this, 4))
        // The other kinds: the arrow folds the calendar as "展开" does, "今天" goes back to today,
        // the summary opens the day's map (停留时间), its track (里程) and the "足迹" menu (足迹);
        // "报告" the travel report, "搜索" the search page, "说明" the tips, and the empty list asks
        // for the photos to import.
        binding.arrowIcon.setOnClickListener(NotesClickListener(this, 8))
        binding.toggleButton.setOnClickListener(NotesClickListener(this, 10))
        binding.stayTimeView.setOnClickListener(NotesClickListener(this, 11))
        binding.mileageView.setOnClickListener(NotesClickListener(this, 12))
        binding.footprintView.setOnClickListener(NotesClickListener(this, 13))
        binding.reportButton.setOnClickListener(NotesClickListener(this, 14))
        binding.hideableFab.setOnClickListener(NotesClickListener(this, 15))
        binding.tipsButton.setOnClickListener(NotesClickListener(this, 5))
        binding.emptyView.setOnClickListener(NotesClickListener(this, 1))
        Calendar.getInstance().let { NotesWindowInsetsListener(this).onMonthChange(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1) }
        // Pull to refresh: imports new media, then reloads the day (CallbackRouter.onRefresh reads no kind).
        binding.refreshLayout.setOnRefreshListener(picker.CallbackRouter(this, binding, 0))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // The bottom menu: the auto-mark switch and the position group, restored and wired.
        viewLifecycleOwner.lifecycleScope.launch { app.mood.ui.setupNoteMenu(this@NotesFragmentA) }
        binding.noteList.layoutManager = LinearLayoutManager(requireContext())
        binding.noteList.adapter = mNoteListAdapter
        // The day's notes and summary are drawn from the note state while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleRepeatCoroutine(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED, noteViewModel.value.uiState, kotlin.jvm.internal.Ref.ObjectRef(), this@NotesFragmentA).run() }
        refreshNotesForDate()
    }

    override fun onResume() {
        super.onResume()
        if (System.currentTimeMillis() - lastRefreshTime > 60_000L) {
            lastRefreshTime = System.currentTimeMillis()
            refreshNotes()
        }
    }

    /** Opens the bottom sheet when it is collapsed, closes it otherwise. */
    fun toggleBottomSheet() {
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Runs [action] once the sheet has been closed again. */
    fun addSheetCallback(action: () -> Unit) {
        behavior.addBottomSheetCallback(NotesSheetCallback(this, action))
    }

    /** Dims the screen behind the sheet by [offset]; [blocking] makes the overlay take touches. */
    fun applyBlurOverlay(offset: Float, blocking: Boolean) {
        val overlay = binding.imageContainer
        overlay.alpha = offset
        overlay.visibility = if (offset > 0f) View.VISIBLE else View.GONE
        overlay.isClickable = blocking
    }

    /** The search button shows again once the sheet is down (called at or below its collapsed height). */
    fun updateFabVisibility() {
        if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            binding.hideableFab.show()
        } else {
            binding.hideableFab.hide()
        }
    }

    fun mainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** While the sheet is open, back closes it instead of the screen. */
    fun registerBackHandler() {
        backCallback.isEnabled = true
    }

    /**
     * The most the calendar part (and the note list below it) may take: half the page, so that the
     * calendar, scrolled within that height, ends above the floating buttons.
     */
    fun calculateAvailableHeight(): Int = binding.root.height / 2

    /** Selects [millis] on the calendar; [scroll] also moves the calendar to it. */
    fun setSelectedDate(millis: Long, scroll: Boolean) {
        selectedDateMillis = millis
        selectedTime = millis
        if (scroll) scrollToSelectedDate()
        refreshNotesForDate()
    }

    fun scrollToSelectedDate() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDateMillis
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The calendar reports each selection back (CalendarSelectListener), so a day it already
        // has selected is not selected again.
        val shown = binding.calendarView.selectedCalendar
        if (shown.year == year && shown.month == month && shown.day == day) return
        binding.calendarView.scrollToCalendar(year, month, day)
    }

    /** Reloads the notes of the selected day. */
    fun refreshNotesForDate() {
        loadNotes(onLoaded = null)
    }

    /** Reloads the notes of the selected day, then runs [onLoaded]. */
    fun loadNotes(onLoaded: (() -> Unit)?) {
        val date = selectedDateMillis
        viewLifecycleOwner.lifecycleScope.launch {
            app.mood.flow._note_save_all_suspend(noteViewModel.value, date)
            binding.refreshLayout.isRefreshing = false
            onLoaded?.invoke()
        }
    }

    /** Imports new photos and videos first when the date changed since the last visit. */
    fun refreshNotes() {
        observeNoteData(uri = null)
    }

    /** Imports the media at [uri] (all new media when null) as footprints, then reloads. */
    fun observeNoteData(uri: Uri?) {
        ImportWorkEnqueuer.enqueueImport(requireContext(), true, uri)
            .observe(viewLifecycleOwner, Observer(NotesActionHandler(this, 0)))
    }
}
