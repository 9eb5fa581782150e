package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.mood.flow.NoteModel
import app.mood.ui2.MoodMapContent.NoteRow

// kind 0 shows the details panel, any other kind the note row
@Composable
fun NoteDetailsContent(kind: Int, modifier: Modifier, noteDetails: List<NoteModel>) {
    // Both branches get the same list and modifier, so only the layout differs.
    when (kind) {
        // The details panel: the note row at full width (as AnimatedNoteList draws it).
        0 -> NoteRow(
            list = noteDetails,
            modifier = modifier.fillMaxWidth()
        )
        else -> NoteRow(
            list = noteDetails,
            modifier = modifier
        )
    }
}
