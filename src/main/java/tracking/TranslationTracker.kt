package tracking

import android.view.View

/**
 * Written from its caller (app.dispatch2.AnimatorUpdateDispatcher kind 3): on each animation frame
 * the [view]'s vertical translation is passed to [callback] with the tracked item's [index].
 */
class TranslationTracker(
    val view: View,
    val index: Int,
    val callback: (Float, Int) -> Unit,
)
