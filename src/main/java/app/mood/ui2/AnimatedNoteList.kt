/*
 * Draws the notes as one full-width NoteRow. The AnimatedVisibilityScope receiver limits callers
 * to animated-visibility content, and the body does not use it.
 */
package app.mood.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mood.flow.NoteModel
import app.mood.ui2.MoodMapContent.NoteRow

@Composable
fun AnimatedVisibilityScope.AnimatedNoteList(
    noteDetails: List<NoteModel>
) {
    NoteRow(
        list = noteDetails,
        modifier = Modifier.fillMaxWidth()
    )
}
