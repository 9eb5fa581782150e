package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mood.flow.NoteModel
import app.mood.ui2.MoodMapContent.NoteRow

// kind 0 shows the details panel, any other kind the note row
@Composable
fun NoteDetailsContent(kind: Int, modifier: Modifier, noteDetails: List<NoteModel>) {
    // Both branches get the same list and modifier, so only the layout differs.
    when (kind) {
        0 -> NoteDetailsPanel(
            noteDetails = noteDetails,
            modifier = modifier
        )
        else -> NoteRow(
            list = noteDetails,
            modifier = modifier
        )
    }
}
