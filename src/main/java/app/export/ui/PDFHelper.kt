/*
 * Builds one PdfDocument, then hands the title and each content node in order to a PageWriter,
 * which keeps a vertical cursor and opens pages as they fill. Headings, text and video urls become
 * wrapped text blocks, Newline nodes become blank space, and images are scaled to the content
 * width. The writer must be finished before the document is written out, because the last page is
 * still open until then. The document is closed on success and on failure alike.
 */
package app.export.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.seldevex.app.export.markdown.Content
import com.seldevex.app.export.markdown.Heading
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.export.markdown.Newline
import com.seldevex.app.export.markdown.Text
import com.seldevex.app.export.markdown.Video
import java.io.File
import java.io.FileOutputStream

/**
 * Writes an ExportData as an A4 PDF: the title, then its nodes in order (headings, text and local
 * images), with a new page whenever the current one is full.
 */
object PDFHelper {
    /**
     * A4 in PostScript points (72 per inch); with a 40-point margin on each side, the content is
     * 515 points wide.
     */
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val MARGIN = 40

    /** Writes [document] to [filePath]/<name>.pdf; false when it could not be written. */
    fun export(document: ExportData, filePath: String, pathName: String): Boolean {
        val pdf = PdfDocument()
        return try {
            val writer = PageWriter(pdf)
            writer.text(document.title, 20f, bold = true)
            for (node in document.content) {
                // Heading size falls 2 points per level with a 12-point floor: level 1 gives 20,
                // level 5 gives 12, and level 6 would give 10, which is raised to 12.
                when (node) {
                    is Heading -> writer.text(node.text.toString(), (22 - node.level * 2).toFloat().coerceAtLeast(12f), bold = true)
                    is Images -> writer.image(node.url.toString())
                    is Video -> writer.text(node.url.toString(), 10f, bold = false)
                    is Newline -> writer.space(8)
                    else -> {
                        val text = when (node) {
                            is Text -> node.space.toString() + node.text
                            is Content -> node.text.toString()
                            else -> node.toString()
                        }
                        // Blank text draws nothing, so it also adds no 4-point gap after a block.
                        if (text.isNotBlank()) writer.text(text, 12f, bold = false)
                    }
                }
            }
            // Ends the last open page, creating a page first if nothing was drawn; writeTo would
            // fail while a page is still open.
            writer.finish()
            File(filePath).mkdirs()
            FileOutputStream(File(filePath, document.name + ".pdf")).use { pdf.writeTo(it) }
            true
        } catch (e: Exception) {
            // Any failure (layout, decoding, directory or file) is reported as false.
            e.printStackTrace()
            false
        } finally {
            pdf.close()
        }
    }

    private class PageWriter(private val pdf: PdfDocument) {
        private var pageNumber = 0
        private var page: PdfDocument.Page? = null
        /**
         * Top of the next line or image, in points from the top of the current page.
         */
        private var y = MARGIN
        private val contentWidth = PAGE_WIDTH - MARGIN * 2

        private fun current(): PdfDocument.Page {
            return page ?: newPage()
        }

        private fun newPage(): PdfDocument.Page {
            // PdfDocument allows only one open page at a time, so the current page is finished
            // before the next one starts.
            page?.let { pdf.finishPage(it) }
            pageNumber++
            val p = pdf.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
            page = p
            y = MARGIN
            return p
        }

        fun space(height: Int) {
            y += height
        }

        fun text(text: String, size: Float, bold: Boolean) {
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = size
                typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()
            var line = 0
            while (line < layout.lineCount) {
                var p = current()
                val lineHeight = layout.getLineBottom(line) - layout.getLineTop(line)
                // A line that would cross the bottom margin moves to a new page. For example, y =
                // 790 and lineHeight = 17 give 807, which is more than 802, so the line goes on a
                // new page.
                if (y + lineHeight > PAGE_HEIGHT - MARGIN) p = newPage()
                val start = layout.getLineStart(line)
                val end = layout.getLineEnd(line)
                // getLineAscent is negative, so the baseline sits below y by the font's ascent.
                p.canvas.drawText(text, start, end, MARGIN.toFloat(), (y - layout.getLineAscent(line)).toFloat(), paint)
                y += lineHeight
                line++
            }
            y += 4
        }

        /** Draws a local image at the content width; remote images are left out. */
        fun image(path: String) {
            val file = File(path.removePrefix("file://"))
            if (!file.exists()) return
            // Decodes at half width and half height to save memory; drawing into the content-width
            // rectangle scales it back up.
            val options = BitmapFactory.Options().apply { inSampleSize = 2 }
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, options) ?: return
            // Example: a 1000 x 2000 file decodes to 500 x 1000, giving 1000 × 515 / 500 = 1030,
            // which is capped at 762, the full content height of a page.
            val height = (bitmap.height.toFloat() * contentWidth / bitmap.width).toInt().coerceAtMost(PAGE_HEIGHT - MARGIN * 2)
            var p = current()
            if (y + height > PAGE_HEIGHT - MARGIN) p = newPage()
            p.canvas.drawBitmap(bitmap, null, Rect(MARGIN, y, MARGIN + contentWidth, y + height), null)
            bitmap.recycle()
            y += height + 8
        }

        fun finish() {
            current()
            page?.let { pdf.finishPage(it) }
            page = null
        }
    }
}
