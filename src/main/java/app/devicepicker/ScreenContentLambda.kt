@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.devicepicker

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks.ClickCallback
import app.lambdas.ActionLambda
import app.mood.flow.MoodDiaryCalendarData
import app.mood.ui2.DiaryDetailsDeps
import app.mood.ui2.DiaryNoteComposables
import app.mood.ui2.DiaryTabPager
import app.mood.ui2.ImageGridScreen
import app.mood.ui2.MoodCalendarUi
import app.mood.ui2.MoodDiaryComposables
import app.mood.ui2.NoteComponents
import app.ui.MapViewComposables
import app.ui.TextComposables
import app.ui.actions.LambdaDispatcher
import app.ui.backup.BackupScreens
import app.ui.backup.NavHostBuilderAction
import app.ui.calendar.CalendarCards
import app.ui.components.LoadImageKt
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
     * This constructor always yields kind 13, which no branch names, so it reaches the else
     * branch. It takes the Modifier first but stores it as secondArg, and the else branch passes
     * secondArg before firstArg to restore that order.
     */
    constructor(secondArg: Modifier, firstArg: String, thirdArg: () -> Unit, changedFlags: Int) :
        this(changedFlags, 13, firstArg, secondArg, thirdArg)

    /**
     * The incoming changed value is ignored. Each call reuses the flags captured at creation, with
     * the lowest bit set by or 1, passed through updateChangedFlags.
     */
    @Composable override fun invoke() {
        // Each kind fixes the types of its three arguments. A mismatch is not caught at
        // construction; it throws ClassCastException only when this lambda runs. Casts to non-null
        // types such as String also throw on null, while the nullable casts let null through.
        when (this.kind) {
            0 -> MarkSettingScreens.SelectedItemsCard(
                this.firstArg as String,
                this.secondArg as List<*>,
                this.thirdArg as Function1<*, *>,
            )
            1 -> MapViewComposables.MapView(
                this.firstArg as AppMapView?,
                this.secondArg as Modifier?,
                this.thirdArg as Function1<*, *>?,
            )
            2 -> TextComposables.labeledTextField(
                this.firstArg as String,
                this.secondArg as String,
                this.thirdArg as Function1<*, *>,
            )
            3 -> BackupScreens.AppRemoteCloudConfigScreen(
                this.firstArg as AppRemoteCloudConfigViewModel,
                this.secondArg as NavHostBuilderAction?,
                this.thirdArg as LambdaDispatcher,
            )
            4 -> MoodCalendarUi.FootMarkList(
                this.firstArg as ArrayList<*>?,
                this.secondArg as SelectionHand,
                this.thirdArg as ActionLambda?,
            )
            5 -> MoodDiaryComposables.MoodDiaryCalendarScreen(
                this.firstArg as SelectionHand,
                this.secondArg as MoodDiaryCalendarViewModel?,
                this.thirdArg as ActionLambda?,
            )
            6 -> MoodDiaryComposables.ElevatedCardContent(
                this.firstArg as Modifier?,
                this.secondArg as MoodDiaryCalendarData,
                this.thirdArg as ClickCallback?,
            )
            // Only the Modifier.Companion object itself passes this cast; a chained modifier would
            // throw here.
            7 -> MoodDiaryComposables.ClickableSquareText(
                this.firstArg as Modifier.Companion,
                this.secondArg as Function0<*>,
                this.thirdArg as Function0<*>,
            )
            // The content must be a ComposableLambda instance, not just any function value.
            8 -> DiaryTabPager.DiaryTabPager(
                this.firstArg as Modifier?,
                this.secondArg as PagerState,
                this.thirdArg as ComposableLambda,
            )
            9 -> DiaryNoteComposables.EditActionRow(
                this.firstArg as Modifier?,
                this.secondArg as Function0<*>,
                this.thirdArg as Function0<*>,
            )
            // The List cast checks only the container; element types are not verified here.
            10 -> ImageGridScreen.showImageGrid(
                this.firstArg as Modifier,
                this.secondArg as List<*>,
                this.thirdArg as Function2<*, *, *>,
            )
            11 -> NoteComponents.NoteTimeline(
                this.firstArg as Modifier?,
                this.secondArg as List<*>,
                this.thirdArg as DiaryDetailsDeps,
            )
            12 -> LoadImageKt.LoadTransformedImage(
                this.firstArg as String,
                this.secondArg as Modifier?,
                this.thirdArg as IconPainter?,
            )
            else -> CalendarCards.placeholder(
                this.secondArg as Modifier?,
                this.firstArg as String,
                this.thirdArg as Function0<*>,
            )
        }
    }
}
