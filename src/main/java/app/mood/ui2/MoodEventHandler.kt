/*
 * Turns diary events into actions. Creating a note navigates within the graph to the edit route
 * for its time, and editing opens the post content screen for the event's ids. Showing an image
 * opens a full-screen photo viewer.
 */
package app.mood.ui2

import androidx.navigation.NavHostController
import com.seldevex.app.mood.screen.MoodScreenContainerFragment
import app.imageloader.ViewerImageLoader
import app.mood.ui.MoodNavigator
import io.getstream.photoview.dialog.PhotoViewDialog

class MoodEventHandler(
    private val navController: NavHostController,
    private val fragment: MoodScreenContainerFragment
) : (DiaryEvent) -> Unit {
    override fun invoke(p1: DiaryEvent) {
        when (p1) {
            is CreateNoteEvent -> {
                // The placeholder is replaced with the time in decimal, so a time of 42 gives
                // diary/note/edit/42.
                navController.navigate(
                    "diary/note/edit/{time}".replace(
                        "{time}",
                        p1.time.toString()
                    )
                )
            }

            is EditNoteEvent -> {
                // requireContext throws an IllegalStateException when the fragment is not
                // attached.
                MoodNavigator.openPostContent(
                    fragment.requireContext(), 0,
                    p1.ids as List<Long>
                )
            }

            is ShowImageEvent -> {
                val context = fragment.requireContext()
                val urls = p1.urls
                // The viewer opens at the tapped image. With an empty url list the dialog is never
                // shown and only a warning is logged.
                PhotoViewDialog.Builder(context, urls, ViewerImageLoader())
                    .withHiddenStatusBar(false)
                    .withStartPosition(p1.index)
                    .show()
            }
        }
    }
}
