/*
 * Replays one of a fixed set of composable calls from stored data: the object is itself a
 * composable () -> Unit, and invoke switches on kind to pick a target, casting firstArg and
 * secondArg to that target's parameter types. Kinds 0 through 20 each name one call, and every
 * other value falls to LoadImage. Kind must be paired with arguments of exactly the cast types,
 * because a mismatch only shows up as a cast exception when Compose runs the lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.devicepicker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import app.collectors.UserInfoHeader
import app.mood.flow.MoodDiaryCalendarData
import app.mood.flow.MoodDiaryVo
import app.mood.flow.TitleCount
import app.mood.ui.PostContentAction
import app.mood.ui.draggableLazyRow
import app.mood.ui.locationRow
import app.mood.ui.topAppBar
import app.mood.ui.ReportComposables
import app.mood.ui2.DiaryItemAction
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker
import app.mood.ui2.FilterIconButton
import app.mood.ui2.NoteImageAndText
import app.mood.ui2.FootMarkScreens
import app.mood.ui2.MapSection
import app.mood.ui2.MoodCalendarContent
import app.mood.ui2.FootMarkItem
import app.mood.ui2.SquareTextButton
import androidx.compose.ui.text.AnnotatedString
import app.mood.ui2.FootMarkSummary
import app.mood.ui2.MoodMapContent
import app.mood.ui2.NoteActionsMenu
import app.mood.ui2.NoteCard
import app.trip.ReportDataInfo
import app.ui.BackPressAction
import app.ui.TextComposables
import app.ui.actions.LambdaDispatcher
import app.ui.backup.BackupScreens2
import app.ui.backup.BackupList
import app.ui.components.LoadImage
import app.ui.outline.NoteSelectAction
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import com.seldevex.app.mood.vm.NoteDetailsViewModel
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.datasource.remote.dto.UserInfo
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import app.mood.ui2.FootMarkYearSelect

// Recompose lambda: calls the composable selected by kind again with the two captured arguments.
class ComposeContentLambda(
    val changedFlags: Int,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : @Composable () -> Unit {

    /**
     * Called as a composable: Compose supplies the flags, not the
     * captured flags with the lowest bit set, passed through updateChangedFlags.
     */
    @Composable override fun invoke() {
        // Generic and function casts are checked only against the erased class, so List<String>
        // accepts any List and a lambda cast checks only its arity; wrong element or parameter
        // types fail later inside the target.
        when (this.kind) {
            0 -> MarkSettingsSheet(this.firstArg as MarkSettingViewModel, this.secondArg as () -> Unit)
            // firstArg is not a plain argument but the BoxScope receiver of the extension call, so
            // it must be the scope of an enclosing Box.
            1 -> (this.firstArg as BoxScope).UserInfoHeader(this.secondArg as UserInfo)
            2 -> TextComposables.labeledButton(this.firstArg as String, this.secondArg as () -> Unit)
            // The Pair cast is nullable, so firstArg may be null here, but a null secondArg fails
            // the Modifier cast.
            3 -> ReportComposables.LocationMapCard(this.firstArg as Pair<List<LocationPoint>, UIMarker>?, this.secondArg as Modifier)
            4 -> ReportComposables.LargeFab(this.firstArg as Modifier, this.secondArg as BackPressAction)
            5 -> locationRow(this.firstArg as PostContentViewModel, this.secondArg as () -> Unit)
            6 -> draggableLazyRow(this.firstArg as PostContentViewModel, this.secondArg as List<String>)
            7 -> topAppBar(this.firstArg as PostContentViewModel, this.secondArg as () -> Unit)
            // As in kind 1, firstArg is the receiver, here a ColumnScope.
            8 -> (this.firstArg as ColumnScope).BackupList(this.secondArg as AppDatabackupViewModel)
            // SyncStatusLabel needs two receivers: with supplies BackupScreens2 and firstArg
            // supplies the RowScope.
            9 -> with(BackupScreens2) { (firstArg as RowScope).SyncStatusLabel(secondArg as AppDataManagerViewModel) }
            10 -> FootMarkItem(this.firstArg as TitleCount, this.secondArg as FootMarkYearSelect)
            // firstArg is a function returning the AnnotatedString, not the string itself.
            11 -> SquareTextButton(this.firstArg as () -> AnnotatedString, this.secondArg as NoteSelectAction)
            12 -> MoodCalendarContent(this.firstArg as MoodCalendarViewModel, this.secondArg as LambdaDispatcher)
            13 -> FootMarkSummary(this.firstArg as MoodDiaryCalendarData, this.secondArg as Modifier)
            // The MutableState object itself is passed rather than its value, and its String type
            // argument is not checked at run time.
            14 -> FilterIconButton(this.firstArg as MutableState<String>, this.secondArg as (String) -> Unit)
            15 -> NoteImageAndText(this.firstArg as Modifier, this.secondArg as Images)
            // The dispatcher cast is nullable, so a NoteCard can be built without one.
            16 -> NoteCard(this.firstArg as MoodDiaryVo, this.secondArg as LambdaDispatcher?)
            17 -> NoteActionsMenu(this.firstArg as DiaryItemAction, this.secondArg as DiaryItemAction)
            18 -> MoodMapContent.MapContent(this.firstArg as NoteDetailsViewModel, this.secondArg as FootMarkViewModel)
            19 -> FootMarkScreens.DistanceLabel(this.firstArg as ReportDataInfo?, this.secondArg as SpanStyle)
            // Any kind outside 0 to 20, negatives included, reaches the else branch, where
            // firstArg must be non-null and secondArg may be null; for example, kind 21 with a
            // String and null calls LoadImage(thatString, null).
            20 -> FootMarkScreens.MapSection(this.firstArg as FootMarkViewModel, this.secondArg as Modifier)
            else -> LoadImage(this.firstArg as Any, this.secondArg as Modifier?)
        }
    }
}
