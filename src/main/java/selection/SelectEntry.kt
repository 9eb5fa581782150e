package selection

import app.lambdas.ActionLambda
import com.seldevex.android.base.SelectionHand

/**
 * A tap on a month of a year card of the mood diary calendar (ComposableItemsContent, variant 4,
 * the rows of MoodDiaryCalendarScreen): [onComplete], the screen's ActionLambda, runs.
 * Written from its caller, which hands over the screen's SelectionHand and its ActionLambda.
 */
fun selectEntry(selection: SelectionHand<*>, onComplete: Any?) {
    (onComplete as ActionLambda).invoke()
}
