/*
 * Builds a PdfDocument for an export and passes it to PdfFileWriter. An optional header page comes
 * first: a view binding is inflated, laid out and drawn on the main thread, and which header is
 * used depends on the title and on whether a summary exists. Then each Images item in data.content
 * gets its own page, with the text above the scaled bitmap. measureImageBlock sizes each page from
 * the same buildTextLayout and bitmap that the drawing loop later uses, so measured and drawn
 * heights agree. The lazy paints, the margins and the mutable blankRect are shared module-level
 * state used by every page.
 */
@file:JvmName("PdfExportKt")

package app.export.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.time.getYearMonthDay as yearMonthDay
import util.AppContext
import app.textlayout.DateUtils2
import dimens.Dimens as Dimensions
import app.export.ui.ExportData
import app.file.FilePaths
import app.textlayout.formatMillis
import app.image.BitmapLoader
import app.ui.outline.htmlToTrimmedText
import app.ui.outline.setVisibleWithAnimation
import com.seldevex.app.export.databinding.ExportHeade2rViewBinding
import com.seldevex.app.export.databinding.ExportHeaderViewBinding
import com.seldevex.app.export.markdown.Images
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This Rect is reused as the draw destination for every image page, and its four fields are
 * overwritten before each drawBitmap call.
 */
val blankRect = Rect(0, 0, 0, 0)

val textPaint by lazy {
    TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 48f
        letterSpacing = 0.005f
        isStrikeThruText = false
    }
}

val imagePaint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG)
}

/**
 * Used both as the PDF page width, in PostScript points, and as the layout width in pixels for
 * views and text, so one pixel maps to one point.
 */
val pageWidthValue: Int by lazy {
    1125
}

val sideLnMargin = AppContext.dpToPx(16f)

val lineSpacing = AppContext.dpToPx(10f)

fun pageWidth(): Int = pageWidthValue

/**
 * Wraps text to the page width with sideLnMargin indented on each side, so lines get pageWidth
 * minus twice the margin; includePad adds font padding so the height covers the tallest glyphs.
 */
fun buildTextLayout(text: CharSequence): StaticLayout {
    val _pageWidth = pageWidth()
    return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, _pageWidth)
        .setIndents(intArrayOf(sideLnMargin), intArrayOf(sideLnMargin))
        .setIncludePad(true)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .build()
}


/**
 * Returns the bitmap loaded at page width, or null when url is empty, paired with the page height
 * needed for the text, the bitmap, two lineSpacings and the optional half-line gap.
 */
suspend fun measureImageBlock(text: CharSequence, url: String, image: Images): Pair<Bitmap?, Int> {
    val imageBitmap = if (url.isNotEmpty()) {
        val _pageWidth = pageWidth()
        var originalWidth = image.width
        var originalHeight = image.height

        // The image is scaled so its width equals the page width; a 750×500 image gives scale 1.5
        // and is requested at 1125×750.
        val scale = _pageWidth / originalWidth.toFloat()
        originalWidth = _pageWidth
        originalHeight = (originalHeight * scale).toInt()

        // Content URIs are loaded as given, while any other url is first resolved to an absolute
        // file path through FilePaths.
        if (url.startsWith("content:")) {
            BitmapLoader.loadBitmap(url, AppContext.application(), originalWidth, originalHeight)
        } else {
            BitmapLoader.loadBitmap(FilePaths.toFile(url).absolutePath!!, AppContext.application(), originalWidth, originalHeight)
        }
    } else null

    val textHeight = if (text.isNotEmpty()) {
        buildTextLayout(text).height
    } else 0

    val imageHeightWithBuffer = imageBitmap?.height ?: 0
    // half a line of spacing between the text and the image when both are shown
    val buffer = if (image.url.isNotEmpty() && image.text.isNotEmpty() && imageBitmap != null) lineSpacing / 2 else 0
    // With text 200 px high and a 750 px bitmap, the height is 950 + 2 × lineSpacing + lineSpacing
    // / 2.
    return Pair(
        imageBitmap,
        textHeight + imageHeightWithBuffer + lineSpacing + lineSpacing + buffer
    )
}

suspend fun buildPdfDocument(data: ExportData, author: String, title: String): Any? {
    val pdfDocument = PdfDocument()
    // The header choice compares title against a fixed literal, and any other title falls through
    // to the summary header.
    if (title == "游记") {
        // Inflating, measuring and drawing views is done on the main thread.
        withContext(Dispatchers.Main) {
            ExportHeaderViewBinding.inflate(LayoutInflater.from(AppContext.application()), null, false).apply {
                textView3.text = data.time.formatMillis(DateUtils2.FORMAT)
                textView3.setTextColor(Color.BLACK)
                val dateStr: String = data.time.formatMillis(DateUtils2.FORMAT_EE2)
                textViewWeekday.text = dateStr
                textViewWeekday.setTextColor(Color.BLACK)

                // A single LayoutParams instance is shared by all three text views, each centered
                // and as wide as the page minus one margin.
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    pageWidth() - sideLnMargin, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }

                textView3.layoutParams = layoutParams
                textViewWeekday.layoutParams = layoutParams
                textView.layoutParams = layoutParams

                // The root must be measured and laid out before draw, and the measured height at
                // index 1 becomes its laid-out height.
                this.root.apply {
                    AppContext.measureView(this)
                    layout(0, 0, pageWidth() - sideLnMargin, AppContext.measureView(this)[1])
                }

                // The page height equals the laid-out root height, so the header page is exactly
                // as tall as the view.
                val pageInfo = PdfDocument.PageInfo.Builder(pageWidth(), root.height, 1).create()
                val page = pdfDocument.startPage(pageInfo)
                root.draw(page.canvas)
                pdfDocument.finishPage(page)
            }
        }
    } else {
        val summary = data.summary
        // When summary is null, no header page is written.
        if (summary != null) {
            withContext(Dispatchers.Main) {
                val cnDate: Triple<Int, Int, Int> = summary.startTime.yearMonthDay()
                val year = cnDate.first
                val month = cnDate.second
                val day = cnDate.third
                ExportHeade2rViewBinding.inflate(LayoutInflater.from(AppContext.application()), null, false).apply {
                    textViewMonthYear.text = year.toString()
                    textViewFullDate.text = month.toString()
                    textViewWeekday.text = data.time.formatMillis(DateUtils2.FORMAT_EE2)
                    textViewWeekday.setTextColor(Color.BLACK)
                    textViewDate.text = day.toString()
                    textViewMainTitle.text = summary.title
                    textViewSubtitle.text = summary.subtitle
                    textViewExtraInfo.text = ""
                    val loadBitmap: Bitmap? = BitmapLoader.loadBitmap(summary.coverUrl, AppContext.application(), 0, 0)

                    // This is the content width between the left and right margins.
                    val longEdge = pageWidth() - sideLnMargin - sideLnMargin
                    // scale the cover to a fixed height, recycling the source bitmap
                    var res: Bitmap? = loadBitmap
                    if (loadBitmap != null) {
                        // The cover is scaled to a fixed height of dp(320) with its aspect kept,
                        // so a 1000×800 source becomes 1.25 × dp(320) wide.
                        val scale = Dimensions.dp(320).toFloat() / loadBitmap.height
                        val scaledWidth = (loadBitmap.width * scale).toInt()
                        val scaledHeight = Dimensions.dp(320)
                        // An empty bitmap maps to null, which hides imageView.
                        res = if (AppContext.isEmptyBitmap(loadBitmap)) {
                            null
                        } else {
                            val scaled = Bitmap.createScaledBitmap(loadBitmap, scaledWidth, scaledHeight, true)
                            // createScaledBitmap can return the same instance when the size is
                            // unchanged, so the source is recycled only when a new bitmap was
                            // made.
                            if (!loadBitmap.isRecycled && scaled != loadBitmap) {
                                loadBitmap.recycle()
                            }
                            scaled
                        }
                    }

                    imageView.setVisibleWithAnimation(res != null)
                    imageView.setImageBitmap(res)

                    val numberColumnParams = LinearLayoutCompat.LayoutParams(
                        longEdge, ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    linearLayoutNumber.layoutParams = numberColumnParams

                    imageView.layoutParams = LinearLayoutCompat.LayoutParams(
                        longEdge,
                        Dimensions.dp(320)
                    )
                    linearLayoutTitle.layoutParams = numberColumnParams

                    this.root.apply {
                        layoutParams = numberColumnParams
                        AppContext.measureView(this)
                        val widthSpec = longEdge
                        layout(0, 0, widthSpec, AppContext.measureView(this)[1])
                    }

                    val pageInfo = PdfDocument.PageInfo.Builder(pageWidth(), root.height, 1).create()
                    val page = pdfDocument.startPage(pageInfo)
                    // Shifting right by one margin places the longEdge-wide root between equal
                    // margins on the page.
                    page.canvas.translate(sideLnMargin.toFloat(), 0f)
                    root.draw(page.canvas)
                    pdfDocument.finishPage(page)
                }
            }
        }
    }

    // Only Images items get pages, in content order.
    val images = data.content.asSequence().filterIsInstance<Images>().toList()
    images.forEachIndexed { _, image ->
        val text = image.text.toString().htmlToTrimmedText()
        val (bitmap, pageHeight) = measureImageBlock(text, image.url, image)
        if (pageHeight <= 0) return@forEachIndexed

        val pageInfo = PdfDocument.PageInfo.Builder(pageWidth(), pageHeight, 1).create()
        val page = pdfDocument.startPage(pageInfo)
        val canvas = page.canvas
        canvas.drawColor(Color.WHITE)
        // Drawing starts one lineSpacing down, matching one of the two lineSpacings counted in the
        // measured height.
        var currentY = lineSpacing.toFloat()

        if (image.text.isNotEmpty()) {
            val layout = buildTextLayout(text)
            canvas.save()
            canvas.translate(0f, currentY)
            layout.draw(canvas)
            canvas.restore()
            currentY += layout.height
        }

        if (image.url.isNotEmpty() && bitmap != null) {
            if (image.text.isEmpty()) {
                // With no text, the start drops from lineSpacing to lineSpacing / 2 before the
                // image offset is added.
                currentY /= 2f
            }
            canvas.save()
            canvas.translate(0f, currentY)
            // After the translate, the bitmap's top lands at currentY + lineSpacing, and a null
            // source rect scales the whole bitmap into destRect, which is bitmap.width − 2 ×
            // margin wide.
            val destRect = blankRect
            destRect.left = sideLnMargin
            destRect.top = lineSpacing
            destRect.right = bitmap.width - sideLnMargin
            destRect.bottom = lineSpacing + bitmap.height
            canvas.drawBitmap(bitmap, null, destRect, imagePaint)
            canvas.restore()
        }


        pdfDocument.finishPage(page)
    }

    // The finished document is written on the IO dispatcher, and PdfFileWriter's result is
    // returned.
    return withContext(Dispatchers.IO) {
        return@withContext PdfFileWriter(author, data, pdfDocument, null).invokeSuspend(Unit)
    }
}
