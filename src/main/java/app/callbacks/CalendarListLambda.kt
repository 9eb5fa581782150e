/*
 * Fills a LazyListScope with the calendar list. It adds one sticky header built from the captured
 * list and state, then one item per entry of the state's current list. ListIndexLambda is passed
 * as the items' content type.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.devicepicker.ListIndexLambda
import app.mood.ui.ToolbarOrHeaderContent
import app.mood.ui2.LazyListItemContent

/** Kind 6 of [DispatchLambda]: the calendar list's sticky header and items. */
class CalendarListLambda(
    @JvmField val receiver: List<*>,
    @JvmField val payload: MutableState<*>
) : Function1<LazyListScope, Unit> {
    override fun invoke(value: LazyListScope) {
                val resources = receiver
                @Suppress("UNCHECKED_CAST")
                val resourcesState = payload as MutableState<List<*>>
                run {
                    value.stickyHeader(
                        content = {
                            ToolbarOrHeaderContent(1, resources, resourcesState)
                        }
                    )
                    // This shadows the captured list. The item count and contents come from the
                    // state's value as read when invoke runs, so the header and the items may draw
                    // from different lists.
                    val resources = resourcesState.value
                    // The key is null, so Compose keys each item by its position.
                    value.items(
                        resources.size,
                        null,
                        ListIndexLambda(resources, 16),
                        itemContent = { index ->
                            LazyListItemContent(2, resources)(this, index)
                        }
                    )
                }
    }
}
