package app.mood.ui2

import androidx.compose.runtime.State
import app.lambdas.ActionLambda
import app.mood.flow.FourTuple
import app.mood.flow.IndexedPoints
import com.seldevex.android.base.SelectionHand

/**
 * The click on a year of the footprint calendar (FootMarkCalendarScreen, FootMarkItem): labels
 * [selectionHand] with the year plus "年", and picks the dates of the first group of [dateList]
 * whose index starts with that year (the second value of each of its FourTuple entries, the
 * "yyyy-MM" date), then runs [selectLambda]. With no such group the selection stays empty and
 * selectLambda is not run. The list is read at the click.
 * This is the role that ComposeLambdaDispatcher's kind 15 played.
 */
class FootMarkYearSelect(
    private val selectionHand: SelectionHand<*>,
    private val selectLambda: ActionLambda,
    private val dateList: State<List<Any?>>,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(year: String) {
        val selectData = selectionHand as SelectionHand<Any?>
        val values = dateList.value
        selectData.selectData = year + "\u5e74"
        selectData.selectList.clear()
        val matched = values.filterIsInstance<IndexedPoints>().firstOrNull { it.index.startsWith(year) }
        matched?.let { points ->
            selectData.selectList.addAll(points.items!!.map { (it as FourTuple<*, *, *, *>).second as String })
            selectLambda.invoke()
        }
    }
}
