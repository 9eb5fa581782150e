/*
 * Feeds the bookmark list: loads a link and its page description from shared text, writes bookmark
 * rows, and turns stored bookmark entities into list items. buildBookmarkItems splits each
 * entity's comma-separated tags into styled spans through the one lazily made tagSpanHelper,
 * giving it a new builder per entity. It colors every tag with tagColor and highlightColor, which
 * are read once when the view model is made.
 */
package com.seldevex.v.ui.main.vm

import android.app.Application
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.bookmark.model.BookmarkUrlLoader

import util.AppContext

import browser.BrowserSettings

import com.seldevex.datasource.local.entities.BookmarkEntity
import com.seldevex.v.R

import app.trip.data.AppServices
import app.trip.data.TripRepository2

import app.bookmark.model.BookmarkItem
import app.bookmark.model.BookmarkSource

import tag.TagSpan

import app.textlayout.SpanBuildConfig
import app.ui.cell.BookmarkTagSpanConfig

class BookmarkViewModel(val context: Application) : AndroidViewModel(context) {
    val liveData = MutableLiveData<String?>()

    val repository: TripRepository2 = AppServices.microsoftTrRepository.value

    /** The bookmark list's data calls (pages of saved links, saving a link). */
    val appConfig by lazy { app.bookmark.model.BookmarkConfig() }

    /** Stores [entity]; true once the row is written. */
    fun insertBookmarkEntityFlow(entity: BookmarkEntity): LiveData<Boolean> =
        liveData { emit(app.backup.BookmarkRepository().insertBookmark(entity) > 0) }

    val webClient = BrowserSettings(9, false).apply {
        userAgent = "MicroMessenger/6.0.2.56_r958800.520"
    }

    /**
     * Made for the first entity with tags, then shared by every buildBookmarkItems call on this
     * view model; only its builder changes between entities.
     */
    val tagSpanHelper by lazy { BookmarkTagSpanConfig(this)() as SpanBuildConfig }

    /**
     * Resolved from the app context at construction, so a later configuration change does not
     * reach tags built by this instance.
     */
    val tagColor = ContextCompat.getColor(AppContext.get(), R.color.indigo_500)
    val highlightColor = ContextCompat.getColor(AppContext.get(), R.color.white)

    /**
     * Reads the first link out of shared text and loads its page description; the result holds the
     * link, or fails when the text has none.
     */
    fun loadBookmark(text: String): LiveData<Result<String>> =
        liveData<String> { BookmarkUrlLoader(this@BookmarkViewModel, text)(this) }.map { url ->
            if (url.isEmpty()) Result.failure(IllegalArgumentException("no link in shared text"))
            else Result.success(url)
        }

    companion object {
        @JvmStatic
        fun buildBookmarkItems(model: BookmarkViewModel, list: List<BookmarkEntity>): MutableList<BookmarkItem> {
            val items = list.map { item ->
                val tags: SpannableStringBuilder? = if (item.tags.isNotEmpty()) {
                    val helper = model.tagSpanHelper
                    val parts = item.tags.split(",")
                    val style = Paint.Style.FILL
                    // A fresh builder per entity lets each item keep its own text; reusing one
                    // would let later entities' tags pile onto earlier items.
                    helper.builder = SpannableStringBuilder()
                    for (part in parts) {
                        helper.builder.append(part)
                        val tagSpan = TagSpan(
                            helper.context,
                            helper.textSize,
                            model.highlightColor,
                            model.tagColor,
                            helper.padding,
                            style,
                            1.5f,
                        )
                        // Each tag gets a rounded background and bold text over the part just appended
                        val builder = helper.builder
                        // The span covers only the part just appended: with builder text "food "
                        // and part "park", length is 9 and the span runs from 5 to 9.
                        val start = builder.length - part.length
                        builder.setSpan(tagSpan, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val boldStart = helper.builder.length - part.length
                        helper.builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            boldStart,
                            boldStart + part.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        // The space separates tags and lies outside both spans, so tags "a,b" give
                        // the text "a b " with spans over 0..1 and 2..3.
                        helper.builder.append(" ")
                    }
                    helper.builder
                } else {
                    null
                }
                // A source "x,y" is split and passed as BookmarkSource("y", "x"), second field
                // first.
                if (item.source.isNotEmpty()) {
                    val a = item.source.split(",")
                    BookmarkItem(item, tags, BookmarkSource(a[1], a[0]))
                } else {
                    BookmarkItem(item, tags, null)
                }
            }
            return items.toMutableList()
        }
    }
}
