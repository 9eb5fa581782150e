package com.seldevex.app.export

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.entity.ImageEntity
import app.permission.util.PermissionHelper
import app.textlayout.DateUtils2
import app.trip.data.AppServices
import kotlinx.coroutines.runBlocking
import app.route.navigateTo
import com.seldevex.app.mood.MoodContainerActivity
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.frame
import com.seldevex.app.mood.screen.Route
import host.AppHost
import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import util.AppPaths

/**
 * A diary exports from its editor's menu ("导出"): in the export sheet, "Pdf" then "导出" writes the PDF file,
 * "Markdown" the .md file, both named after the diary's day, under the app's own storage folder; the .md holds the day, and each note of it at its time.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ExportDiaryTest.PdfWriterStandIn::class])
class ExportDiaryTest {
    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().windowViews
        .flatMap { composeRoots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun click(text: String) = click(::nodes, text)

    private fun click(nodes: () -> List<SemanticsNode>, text: String) = frame { nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun pdfFileWritten() {
        AppHost.start()
        ShadowChoreographer.setPaused(true) // frames follow the clock, as on a device: the menu's popup asks for a frame on every frame
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val time = 1_764_000_000_000L
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
        // two notes of the day, at 01:00 and 09:30, as the post editor saves them: addTime in seconds
        val times = listOf(3_600_000L, 34_200_000L).map { DateUtils2.startOfDay(time) + it }
        runBlocking { AppServices.imageRepository().processImages(times.map { ImageEntity(name = "灯塔", date = it, addTime = it / 1000, content = "看日出", noteId = 0) }) }
        Route.MoodDiaryEditScreenPage(time).navigateTo(from)
        val activity = Robolectric.buildActivity(MoodContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        frame { // the top bar's "more" button, rightmost of the icon buttons
            composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { n -> n.config.getOrNull(SemanticsProperties.Role) == Role.Button && n.config.getOrNull(SemanticsProperties.Text) == null }
                .maxByOrNull { it.boundsInRoot.left }?.takeIf { it.boundsInRoot.left > 0 }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        click("导出")
        val sheet = frame { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ExportDataDialogFragment>().firstOrNull() }
        val sheetNodes = { composeRoots(sheet.requireDialog().window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) } }
        listOf("pdf", "markdown").forEach { File(AppPaths.rootDir(), "Mark记/$it").deleteRecursively() } // files of earlier runs
        click(sheetNodes, "Pdf")
        click(sheetNodes, "导出")
        val dir = File(AppPaths.rootDir(), "Mark记")
        val pdf = frame { crashes.firstOrNull()?.let { throw it }; dir.walk().firstOrNull { it.isFile && it.name.endsWith(".pdf") && it.length() > 0 } }
        assertTrue(pdf.readText().startsWith("%PDF"))
        assertEquals("$day.pdf", pdf.name)
        click(sheetNodes, "Markdown") // the other format writes the Markdown file
        click(sheetNodes, "导出")
        val md = frame { crashes.firstOrNull()?.let { throw it }; dir.walk().firstOrNull { it.isFile && it.name.endsWith(".md") && it.length() > 0 } }
        assertEquals("$day.md", md.name)
        assertTrue(md.readText().startsWith("# $day"))
        assertTrue(md.readText(), listOf("01:00 灯塔", "09:30 灯塔").all { it in md.readText() })
        AppServices.imageRepository().imageDao.db.openHelper.writableDatabase.execSQL("delete from t_image where t_content = ?", arrayOf<Any>("看日出"))
        assertTrue(md.canonicalPath.startsWith(app.getExternalFilesDir(null)!!.canonicalPath + "/"))
        crashes.firstOrNull()?.let { throw it }
    }

    /** The platform's PDF writer, which Robolectric leaves out: pages draw on bitmaps; the file gets a PDF header and the page count. */
    @Implements(PdfDocument::class)
    class PdfWriterStandIn {
        private var pages = 0

        @Implementation
        fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page =
            PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
                .apply { isAccessible = true }
                .newInstance(Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)), info)

        @Implementation
        fun finishPage(page: PdfDocument.Page) { pages++ }

        @Implementation
        fun writeTo(out: OutputStream) = out.write("%PDF-1.4\n% $pages page(s)\n%%EOF\n".toByteArray())

        @Implementation
        fun close() {}
    }
}
