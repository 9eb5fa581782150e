/*
 * Reads the title text, the summary feed items and the header data from the second template's
 * views. It then runs the Markdown export on the IO dispatcher and suspends until that finishes.
 */
package share.template

import app.trip.util.SummaryMarkdownExporter
import com.seldevex.v.ui.details.SummaryFeedItem
import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.shareTwoSubmit(component: ShareTemplateTwoComponent) {
    val markdownTitle = component.binding.tvTitle.text.toString()

    // Only SummaryFeedItem entries are exported. Other adapter items are dropped.
    val summaryList = component.adapter.currentItems().filterIsInstance<SummaryFeedItem>()
    val titleItem = component.headerData

    val item = summaryList
    val trip = titleItem
    val title = markdownTitle

    withContext(Dispatchers.IO) {
        SummaryMarkdownExporter(
            plan = trip,
            items = ArrayList(item),
            fileName = title,
        ).export()
    }
}
