/*
 * Lets one non-lambda object stand in for any of 29 composable call sites: a receiver plus an
 * integer kind select which composable runs. The receiver plays one of three roles. It may be the
 * object whose member composable is called (activities, fragments, popups, widgets, layout
 * scopes). It may be the single argument of a top-level composable (view models, data items,
 * modifiers, dispatchers). In branches 5 and else it is the content function itself. The mask0
 * field is stored but never read.
 */
package app.ui.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar.LoadMonthsEffect
import app.calendar.ReportItemCard
import app.calendar.StayPointSwitchBar
import app.export.ui.FormatSelector
import app.mood.flow.MoodDiaryVo
import app.mood.flow.NoteModel
import app.mood.flow.Top10Info
import app.mood.ui.ReportComposables.MarkText
import app.mood.ui.ReportComposables.ProgressItem
import app.mood.ui.ReportComposables.ReportScreen
import app.mood.ui.ReportComposables.ReportSummary
import app.mood.ui.contentTextField
import app.mood.ui2.MoodMapContent.ElevatedTrackCard
import app.mood.ui2.NoteTitleColumn
import app.ui.ColumnWeightSpacer as FillColumnSpacer
import app.ui.RowWeightSpacer as FillRowSpacer
import app.ui.backup.BackupScreens.AddCloudButton
import app.ui.backup.BackupScreen
import app.ui.backup.NavHostBuilderAction
import app.ui.calendar.ShareActionBar
import app.ui.card.CardContainer
import app.devicepicker.SheetActionDispatcher
import app.ui.widgets.UpdateLogs.UpdateLogContent
import com.seldevex.app.export.ExportViewModel
import com.seldevex.app.mood.FragmentFootprintReportForm
import com.seldevex.app.mood.PostContentFragment
import com.seldevex.app.mood.dialog.MoodCalendarDataPopMenu
import com.seldevex.app.mood.dialog.MoodMarkListPopupView
import com.seldevex.app.mood.dialog.MoodSelectDatePopMenu
import com.seldevex.app.mood.screen.MoodCalendarOfTrackFragment
import com.seldevex.app.mood.screen.MoodScreenContainerFragment
import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer
import com.seldevex.app.mood.vm.PostContentViewModel
import com.seldevex.app.mood.vm.ReportViewModel
import com.seldevex.app.widget.LocationModelSwitchAppWidget
import com.seldevex.app.widget.ToggleModelSwitchAppWidget
import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import com.seldevex.v.ui.settings.SettingsContainerActivity
import com.seldevex.v.ui.user.UserProfileV2Fragment

// Re-invokes the composable selected by kind with the captured receiver when its scope recomposes.
class ComposeLambdaDispatcher(
    private val receiver: Any?,
    private val mask0: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    /**
     * The kind chosen at construction picks the branch. The receiver is cast to the type that
     * branch expects, so a kind paired with the wrong receiver throws ClassCastException when the
     * scope recomposes. Compose supplies the flags; the stored mask0 is not passed on.
     */
    @Composable override fun invoke() {
        // Kinds 0 to 27 match exactly. Any other value, such as 28 or -1, falls to the else
        // branch.
        when (kind) {
            // Each branch calls its composable directly, with the flags Compose supplies.
            0 -> {
                (receiver as SettingsContainerActivity).TwoDContent()
            }

            // Branches 0 and 1 call the member TwoDContent, so the receiver must be the activity
            // or fragment instance itself.
            1 -> {
                (receiver as UserProfileV2Fragment).TwoDContent()
            }

            // Branches 2 and 3 call scope extensions, so the receiver must be the Row or Column
            // scope the caller is laying out in.
            2 -> {
                (receiver as RowScope).FillRowSpacer()
            }

            3 -> {
                (receiver as ColumnScope).FillColumnSpacer(
                )
            }

            4 -> {
                FormatSelector(receiver as ExportViewModel)
            }

            5 -> {
                // The receiver is the card's content lambda, run with a ColumnScope receiver
                // inside CardContainer.
                CardContainer(receiver as @Composable ColumnScope.() -> Unit)
            }

            // Branches 6, 11, 13, 15, 18, 21 and 22 call renderContent, branch 14 calls
            // composeContent, and branches 26 and 27 call Content. In each case the receiver must
            // be exactly that class or a subclass.
            6 -> {
                (receiver as FragmentFootprintReportForm).renderContent()
            }

            // The cast is non-null, so a null receiver throws here, as in every branch but 8 and 24,
            // whose nullable casts let null reach the composable.
            7 -> {
                ReportScreen(receiver as ReportViewModel)
            }

            8 -> {
                ReportSummary(receiver as ReportForm?)
            }

            9 -> {
                // One Top10Info entry is drawn per dispatcher, so a list needs one dispatcher per
                // item.
                ProgressItem(receiver as Top10Info)
            }

            10 -> {
                // The receiver is the Modifier given to MarkText, not a host object.
                MarkText(receiver as Modifier)
            }

            11 -> {
                (receiver as PostContentFragment).renderContent()
            }

            12 -> {
                contentTextField(receiver as PostContentViewModel)
            }

            13 -> {
                (receiver as MoodCalendarDataPopMenu).renderContent()
            }

            14 -> {
                (receiver as MoodMarkListPopupView).composeContent()
            }

            15 -> {
                (receiver as MoodSelectDatePopMenu).renderContent()
            }

            16 -> {
                BackupScreen(receiver as AppDatabackupViewModel)
            }

            17 -> {
                // The receiver is the navigation action that AddCloudButton receives.
                AddCloudButton(receiver as NavHostBuilderAction)
            }

            18 -> {
                (receiver as MoodCalendarOfTrackFragment).renderContent()
            }

            19 -> {
                NoteTitleColumn(receiver as MoodDiaryVo)
            }

            20 -> {
                ElevatedTrackCard(receiver as NoteModel)
            }

            21 -> {
                (receiver as MoodScreenContainerFragment).renderContent()
            }

            22 -> {
                (receiver as MoodFragmentShareScreenContainer).renderContent()
            }

            23 -> {
                // ShareActionBar receives the sheet action dispatcher as its only argument.
                ShareActionBar(receiver as SheetActionDispatcher)
            }

            24 -> {
                // A null receiver reaches StayPointSwitchBar as null, the same way it does in
                // branch 8.
                StayPointSwitchBar(receiver as LoadMonthsEffect?)
            }

            25 -> {
                ReportItemCard(receiver as ReportItemInfo)
            }

            26 -> {
                (receiver as LocationModelSwitchAppWidget).Content()
            }

            27 -> {
                (receiver as ToggleModelSwitchAppWidget).Content()
            }

            else -> {
                // Every unlisted kind lands here, so the receiver must be a no-argument function.
                // UpdateLogContent takes it as its only argument.
                UpdateLogContent(receiver as () -> Unit)
            }
        }
    }
}
