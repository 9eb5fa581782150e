package com.seldevex.app.mood

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.WindowManagerGlobal
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.entity.ImageEntity
import app.mood.flow.StayTimeInfo
import app.mood.ui.MoodNavigator
import app.textlayout.DateUtils2
import app.trip.data.AppServices
import app.trip.data.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.databinding.MoodNoteSheetContentLayoutBinding
import com.seldevex.datasource.AppPreferences
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import guide.GuideOverlay
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/**
 * The mood home's "+" sheet, "记录此刻", opens the post editor; typing a text and tapping "发布" saves the note in
 * Room, dated now when no date is picked, and the mood home lists it. The sheet's first open shows its newbie guide, a
 * small tip just below each of its controls in turn, gone once tapped through. Two photos picked (file:// uris from the
 * photo picker) and a day picked in the date dialog (on a phone in UTC+8): the note's photos are saved on that day at the time of
 * day the editor opened with, and the home, turned to it, lists
 * them. A recorded note opens in the editor with its text (the diary's edit event
 * hands its image ids as the navigator does); a new text published there replaces the note's, its place kept.
 */
@RunWith(RobolectricTestRunner::class)
class PostNoteTest {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Opens the post editor from the mood home's "+" sheet, "记录此刻"; gives the home and the editor's Compose root. With
     * [firstOpen] the sheet opens for the first time, and its guide is tapped through first.
     */
    private fun openEditor(firstOpen: Boolean = false): Pair<NotesFragmentA, ViewRootForTest> {
        if (firstOpen) AppPreferences.mmkv.encode("key_mood_first_show_item_guide", true)
        val (main, home) = openMoodHome()
        val binding = home.binding as MoodFragmentNew2NoteLayoutBinding
        binding.btnAdd.performClick()
        frame { (home.behavior.state == BottomSheetBehavior.STATE_EXPANDED).takeIf { it } }
        if (firstOpen) tapThroughGuide(main, binding.sheetContent)
        binding.sheetContent.primaryButton.performClick()
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, frame { shadowOf(main).nextStartedActivity }).setup().get()
        return home to frame { composeRoot(activity.window.decorView) }
    }

    /** Taps through the guide over the sheet [sheet], checking that each tip is a small shape just below its control. */
    private fun tapThroughGuide(main: Activity, sheet: MoodNoteSheetContentLayoutBinding) {
        val overlay = frame { allViews(main.window.decorView).filterIsInstance<GuideOverlay>().firstOrNull() }
        val gap = 12 * main.resources.displayMetrics.density
        for (control in listOf(sheet.primaryButton, sheet.secondaryButton, sheet.tertiaryButton, sheet.optionSwitch, sheet.segmentGroup)) {
            val tip = frame { overlay.getChildAt(0)?.takeIf { it.visibility == View.VISIBLE } }
            val (c, t) = listOf(control, tip).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
            assertTrue(tip.width * tip.height * 5 < overlay.width * overlay.height)
            assertTrue(t[1] >= c[1] + control.height && t[1] <= c[1] + control.height + gap)
            assertTrue(t[0] < c[0] + control.width && t[0] + tip.width > c[0])
            val now = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 1f, 1f, 0)) }
        }
        frame { (overlay.parent == null).takeIf { it } }
    }

    /** Types [text] into the editor's text field and taps "发布". */
    private fun publish(root: ViewRootForTest, text: String) {
        frame { find(root) { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frame { find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "发布" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun publishSavesNoteDatedNow() {
        val crashes = AppHost.startCatchingCrashes()
        val (home, root) = openEditor(firstOpen = true)
        val binding = home.binding as MoodFragmentNew2NoteLayoutBinding
        publish(root, "海边的一天")
        val dao = AppServices.imageRepository().imageDao
        val date = frame {
            dao.db.query("select t_date from t_image where t_content = ?", arrayOf("海边的一天"))
                .use { c -> c.takeIf { it.moveToFirst() }?.getLong(0) }
        }
        assertTrue(DateUtils2.isSameDay(date, System.currentTimeMillis()))
        // the mood home, told of the post, lists it on its day
        frame { binding.noteList.adapter!!.itemCount.takeIf { it > 0 } }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun photosPostedOnPickedDay() {
        // the app's users are in UTC+8, where the date dialog's pick (midnight UTC) is 08:00 of the picked day
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        val crashes = AppHost.startCatchingCrashes()
        val opened = System.currentTimeMillis()
        val (home, root) = openEditor()
        val activity = (root as View).context as Activity
        // "添加照片或视频" opens the system's photo picker, which hands back two photos as file:// uris
        frame { find(root) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("添加照片或视频") } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val pick = frame { shadowOf(activity).nextStartedActivityForResult }
        val photos = listOf("dune", "oasis").map { name ->
            Uri.fromFile(File(activity.filesDir, "$name.png").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            })
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) } })
        // the editor's media row shows both, each with its remove button
        frame { root.measureAndLayoutForTest(); buildList { find(root) { n -> if (n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("删除")) add(n); false } }.takeIf { it.size == 2 } }
        // the date button (it shows the post's day) opens the date dialog, where the shown month's first day is picked
        frame { find(root) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("^\\d{4}\\D").containsMatchIn(it.text) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val dialog = frame { WindowManagerGlobal.getInstance().windowViews.flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>().firstOrNull { it !== root } }
        val days = buildList { find(dialog) { n -> if (n.config.getOrNull(SemanticsProperties.Selected) != null && n.config.getOrNull(SemanticsActions.OnClick) != null) add(n); false } }
        val day = if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) 2 else 1 // a day other than today
        days[day - 1].config[SemanticsActions.OnClick].action!!.invoke()
        frame { find(dialog) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "确定" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        publish(root, "沙漠的一天")
        val picked = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day) }.timeInMillis
        val rows = frame {
            AppServices.imageRepository().imageDao.db.query("select t_date, t_image_url from t_image where t_content = ?", arrayOf("沙漠的一天"))
                .use { c -> buildList { while (c.moveToNext()) add(c.getLong(0) to c.getString(1)) } }.takeIf { it.size == 2 }
        }
        assertEquals(photos.map { it.toString() }, rows.map { it.second })
        assertTrue(rows.all { DateUtils2.isSameDay(it.first, picked) })
        // each keeps the time of day the editor opened with
        assertTrue(rows.all { Math.abs(it.first - CommonUtils.startOfDay(it.first) - (opened - CommonUtils.startOfDay(opened))) < 120_000 })
        // the mood home, told of the post, turns to the picked day and lists the note's stay with both photos
        val list = (home.binding as MoodFragmentNew2NoteLayoutBinding).noteList
        frame {
            crashes.firstOrNull()?.let { throw it }
            (list.adapter as SimpleCellDelegateAdapter).dataList.filterIsInstance<StayTimeInfo>()
                .firstOrNull { stay -> stay.points.map { it.path }.containsAll(rows.map { it.second }) }
                ?.takeIf { DateUtils2.isSameDay(home.selectedDateMillis, picked) && list.visibility == View.VISIBLE }
        }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun recordedNoteOpensWithItsText() {
        val crashes = AppHost.startCatchingCrashes()
        runBlocking {
            AppServices.imageRepository().processImages(listOf(ImageEntity(name = "西湖", date = 1_700_100_000_000L, content = "断桥残雪", noteId = 0, latitude = 30.25, longitude = 120.15, city = "杭州市")))
        }
        val id = AppServices.imageRepository().imageDao.db.query("select id from t_image where t_content = ?", arrayOf("断桥残雪"))
            .use { c -> c.moveToFirst(); c.getInt(0) }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        MoodNavigator.openPostContent(from, 0, arrayListOf<Any>(id) as List<Long>)
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = frame { composeRoot(activity.window.decorView) }
        frame { find(root) { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "断桥残雪" } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("断桥看雪"))
        frame { find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "发布" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // "发布" rewrites the recorded note with its new text, keeping its place, rather than adding a copy beside it
        val rows = frame {
            AppServices.imageRepository().imageDao.db.query("select t_content, latitude from t_image where t_note_id >= 0 and t_date = ?", arrayOf(1_700_100_000_000L))
                .use { c -> buildList { while (c.moveToNext()) add(c.getString(0) to c.getDouble(1)) } }.takeIf { r -> r.any { it.first == "断桥看雪" } }
        }
        assertEquals(listOf("断桥看雪" to 30.25), rows)
        crashes.firstOrNull()?.let { throw it }
    }
}

/** Runs frames of the main looper until [what] gives a value, for up to 20 s (a loaded machine is slow, as in AppHost.await). */
internal fun <T> frame(what: () -> T?): T {
    val end = System.nanoTime() + 20_000_000_000L
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        what()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The view [v] and every view under it, parents before their children. */
internal fun allViews(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

internal fun composeRoot(v: View): ViewRootForTest? = allViews(v).filterIsInstance<ViewRootForTest>().firstOrNull()

/** The Compose roots at or under [v]. */
internal fun composeRoots(v: View): List<RootForTest> = allViews(v).filterIsInstance<RootForTest>()

/**
 * The first semantics node of [roots] that shows [text]. With [layOut] each root is laid out first: a lazy list or
 * grid composes its items only in a layout pass, which nothing draws here.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun textNode(roots: List<RootForTest>, text: String, layOut: Boolean = false): SemanticsNode? = roots
    .onEach { if (layOut) it.measureAndLayoutForTest() }
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

internal fun find(root: ViewRootForTest, pred: (SemanticsNode) -> Boolean): SemanticsNode? {
    fun walk(n: SemanticsNode): SemanticsNode? =
        if (pred(n)) n else n.children.firstNotNullOfOrNull { walk(it) }
    return walk(root.semanticsOwner.rootSemanticsNode)
}
