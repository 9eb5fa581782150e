/*
 * Replays one of a fixed set of composable calls with three stored arguments: invoke switches on
 * kind and casts firstArg, secondArg and thirdArg to the chosen target's parameter types. Kinds 0
 * through 12 each name one call; every other value goes to placeholder, including the 13 set by
 * the secondary constructor. A wrong type paired with a kind shows up only as a cast exception
 * when Compose invokes the lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.devicepicker

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.click.ClickCallback
import app.lambdas.ActionLambda
import app.mood.flow.MoodDiaryCalendarData
import app.mood.ui2.DiaryDetailsDeps
import app.mood.ui2.EditActionRow
import app.mood.flow.MoodDiaryVo
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.ui.text.AnnotatedString
import app.mood.ui2.DiaryTabPager
import app.mood.ui2.showImageGrid
import app.mood.ui2.FootMarkList
import app.mood.ui2.ClickableSquareText
import app.mood.ui2.ElevatedCardContent
import app.mood.ui2.MoodDiaryCalendarScreen
import app.mood.ui2.NoteTimeline
import app.ui.MapViewComposables
import app.ui.TextComposables
import app.ui.actions.LambdaDispatcher
import app.ui.backup.BackupScreens
import app.ui.backup.NavHostBuilderAction
import app.ui.calendar.placeholder
import app.ui.components.LoadTransformedImage
import com.sylavia.map.sdk.AppMapView
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import mood.guide.IconPainter

// Recompose lambda: calls the composable selected by kind again with the captured arguments.
class ScreenContentLambda(
    val changedFlags: Int,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
) : @Composable () -> Unit {

    /**
     * Its parameters follow placeholder's order, Modifier then String, and are stored so the else
     * branch reads them back that way: ScreenContentLambda(Modifier, "Hi", {}, 0) stores "Hi" in
     * firstArg and later calls placeholder(Modifier, "Hi", {}).
     */
    constructor(secondArg: Modifier, firstArg: String, thirdArg: () -> Unit, changedFlags: Int) :
        this(changedFlags, 13, firstArg, secondArg, thirdArg)

    /**
     * Called as a composable: Compose supplies the flags, not the flags captured at creation, with
     * the lowest bit set by or 1, passed through updateChangedFlags.
     */
    @Composable override fun invoke() {
        // Each cast is checked against the erased class only, so list element types and lambda
        // parameter types are not verified here.
        when (this.kind) {
            0 -> SelectedItemsCard(
                this.firstArg as String,
                this.secondArg as List<String>,
                this.thirdArg as (Int) -> Unit,
            )
            1 -> MapViewComposables.MapView(
                this.firstArg as AppMapView,
                this.secondArg as Modifier,
                this.thirdArg as (AppMapView) -> Unit,
            )
            2 -> TextComposables.labeledTextField(
                this.firstArg as String,
                this.secondArg as String,
                this.thirdArg as (String) -> Unit,
            )
            3 -> BackupScreens.AppRemoteCloudConfigScreen(
                this.firstArg as AppRemoteCloudConfigViewModel,
                this.secondArg as NavHostBuilderAction,
                this.thirdArg as LambdaDispatcher,
            )
            // The cast demands an ArrayList instance, not just any List, while SelectionHand<*>
            // accepts any type argument.
            4 -> FootMarkList(
                this.firstArg as ArrayList<String>,
                this.secondArg as SelectionHand<*>,
                this.thirdArg as ActionLambda,
            )
            5 -> MoodDiaryCalendarScreen(
                this.firstArg as SelectionHand<*>,
                this.secondArg as MoodDiaryCalendarViewModel,
                this.thirdArg as ActionLambda,
            )
            6 -> ElevatedCardContent(
                this.firstArg as Modifier,
                this.secondArg as MoodDiaryCalendarData,
                this.thirdArg as ClickCallback,
            )
            // Only the bare Modifier companion object passes this cast; a chained modifier such as
            // one built with padding fails it.
            7 -> ClickableSquareText(
                this.firstArg as Modifier.Companion,
                this.secondArg as () -> AnnotatedString,
                this.thirdArg as () -> Unit,
            )
            // thirdArg is a composable PagerScope extension taking an Int, handed on as a value
            // and not called here.
            8 -> DiaryTabPager(
                this.firstArg as Modifier,
                this.secondArg as PagerState,
                this.thirdArg as @Composable PagerScope.(Int) -> Unit,
            )
            9 -> EditActionRow(
                this.firstArg as Modifier,
                this.secondArg as () -> Unit,
                this.thirdArg as () -> Unit,
            )
            // The callback cast checks only that thirdArg takes two parameters.
            10 -> showImageGrid(
                this.firstArg as Modifier,
                this.secondArg as List<String>,
                this.thirdArg as (List<String>, Int) -> Unit,
            )
            11 -> NoteTimeline(
                this.firstArg as Modifier,
                this.secondArg as List<MoodDiaryVo>,
                this.thirdArg as DiaryDetailsDeps,
            )
            // Both the Modifier and the IconPainter casts are nullable, so kind 12 needs only a
            // non-null String.
            12 -> LoadTransformedImage(
                this.firstArg as String,
                this.secondArg as Modifier?,
                this.thirdArg as IconPainter?,
            )
            else -> placeholder(
                this.secondArg as Modifier,
                this.firstArg as String,
                this.thirdArg as () -> Unit,
            )
        }
    }
}
