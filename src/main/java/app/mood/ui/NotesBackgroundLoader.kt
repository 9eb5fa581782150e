/*
 * Blurs a bitmap from the fragment's lazily held value on a background dispatcher, then sets it as
 * the note layout's image-container background.
 */
package app.mood.ui

import android.graphics.drawable.BitmapDrawable
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NotesBackgroundLoader(val notesFragment: NotesFragmentA) {

    suspend fun load() {
        val display = notesFragment.lazySecond.value
        // withContext returns to the caller's dispatcher after blurring, so the view updates below
        // run where load was called.
        val blurBg = withContext(Dispatchers.Default, BitmapBlurCoroutine(null, display) as suspend kotlinx.coroutines.CoroutineScope.() -> android.graphics.Bitmap?)

        // Throws ClassCastException if the fragment's binding is another layout.
        val noteB = notesFragment.binding as MoodFragmentNew2NoteLayoutBinding

        // Throws if the blur returned null.
        val drawable = BitmapDrawable(notesFragment.resources, blurBg!!)
        noteB.imageContainer.background = drawable
    }
}
