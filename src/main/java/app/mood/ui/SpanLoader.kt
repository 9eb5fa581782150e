/*
 * Builds the preview's tag line. A list of strings is computed from the pair on the IO dispatcher.
 * Each string is appended with a rounded, tinted background span and a bold span, followed by a
 * space. The builder, context, radius and padding all come from the preview's lazy decoration
 * object. An empty list leaves the tag text unchanged.
 */
package app.mood.ui

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import util.AppContext
import app.span.RoundBackgroundSpan
import com.seldevex.app.mood.MoodFragmentDetailsPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpanLoader(private val pair: Pair<*, *>, private val preview: MoodFragmentDetailsPreview) {
	suspend fun load() {
		val list: List<String> = withContext(Dispatchers.IO, ReportItemDedupCoroutine(pair, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<String>)
		if (list.isNotEmpty()) {
			val binding = preview.binding
			val config = preview.lazyDivider.value as app.decoration.SpaceItemDecoration
			val style = Paint.Style.FILL
			// A fresh builder on each load, so tags from a previous load are dropped rather than
			// appended to.
			config.spanStringBuilder = SpannableStringBuilder()
			list.forEach {
				config.spanStringBuilder.append(it)
				// theme color with its alpha replaced by 0x32
				val backgroundColor = AppContext.themeColor() and 0xFFFFFF or (0x32 shl 24)
				val backgroundSpan = RoundBackgroundSpan(
					config.context,
					config.spanRadius,
					backgroundColor,
					Color.BLACK,
					config.spanPadding,
					style,
					1f
				)
				val builder = config.spanStringBuilder
				// The span covers only the string just appended: it starts at the builder length
				// minus the string length and ends at the builder length. For example, after "ab "
				// plus "cd" it spans 3 to 5.
				builder.setSpan(
					backgroundSpan,
					builder.length - it.length,
					it.length + (config.spanStringBuilder.length - it.length),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				config.spanStringBuilder.setSpan(
					StyleSpan(Typeface.BOLD),
					config.spanStringBuilder.length - it.length,
					it.length + (config.spanStringBuilder.length - it.length),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				// Exclusive bounds keep this separator space outside both spans.
				config.spanStringBuilder.append(" ")
			}
			binding.tagText.text = config.spanStringBuilder
		}
	}
}
