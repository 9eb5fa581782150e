package app.mood.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.mood.callbacks.DispatchingLambda
import app.mood.flow.DiaryNote
import app.ui.TopAppBarWithNavigation
import app.ui.actions.ActionHandler
import app.ui.backup.TopBarActions
import com.seldevex.app.export.markdown.Images

/*
 * The parts of the diary editor (DiaryNoteScreen) that its code names, written from their callers.
 */

/**
 * The diary editor's top bar, on [background]: back runs [onBack]; its menu exports the note shown
 * ([note]) through [exportAction]. [editing] is the screen's edit flag, which back handling (not
 * the bar) clears.
 */
@Composable
fun TopBar(
    onBack: DispatchingLambda,
    editing: MutableState<Boolean>,
    note: State<DiaryNote?>,
    exportAction: ActionHandler,
    background: Color,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    TopAppBarWithNavigation(
        onNavigate = { onBack() },
        elevation = 0.dp,
        containerColor = background,
        actions = { TopBarActions(menuExpanded, note, exportAction) },
    )
}

/**
 * The body of a diary note: its photo-and-text entries. While [isEditorScrollEnabled] (the edit
 * flag) is set each entry shows its edit controls: a tap on the photo picks another, a tap on the
 * text opens it in the text sheet, add puts a new entry after it and delete removes it; otherwise
 * the entries are shown read-only.
 */
@Composable
fun DiaryNoteRichEditor(
    modifier: Modifier,
    note: DiaryNote,
    editContentActions: MoodDiaryNoteEditScreenActions,
    isEditorScrollEnabled: MutableState<Boolean>,
) {
    val actions = editContentActions.editNoteActions
    val insertAfter = remember(actions) { DiaryNoteActionHandler(actions.onDelete.viewModel, 3) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        note.nodes.forEachIndexed { index, node ->
            if (node !is Images) return@forEachIndexed
            if (isEditorScrollEnabled.value) {
                ImageNoteContent(
                    modifier = Modifier,
                    images = node,
                    action = { actions.onEditText(index, node.text.toString()) },
                    onImageClick = { actions.onImagePick(index) },
                    onNewCreate = { insertAfter(index) },
                    onDelete = { actions.onDelete(index) },
                )
            } else {
                NoteImageAndText(Modifier, node)
            }
        }
    }
}
