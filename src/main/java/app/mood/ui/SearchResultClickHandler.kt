/*
 * Click callback for the search page's lists. Type 0 opens the share preview page for an image.
 * Type 1 passes a keyword string to fillKeyword, and other types pass a map card's address.
 */
package app.mood.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.entity.ImageEntity
import app.mood.flow.MapCardContent
import com.seldevex.app.mood.MoodContainerActivity
import com.seldevex.app.mood.MoodFragmentSearchPage

class SearchResultClickHandler(
    private val page: MoodFragmentSearchPage,
    private val type: Int
) : (View, Int, Any?) -> Unit {
    override fun invoke(view: View, i: Int, data: Any?) {
        when (type) {
            0 -> {
                val imageEntity = data as ImageEntity
                val context = page.requireContext()
                val intent = Intent(context, MoodContainerActivity::class.java)
                intent.putExtra("pageName", "FragmentMoodMarkSharePreview")
                // The preview page is chosen by the pageName extra, and the image date is passed
                // as time. The view and position arguments are never read.
                intent.putExtra("time", imageEntity.date)
                ContextCompat.startActivity(context, intent, null)
            }
            1 -> page.fillKeyword(data as String)
            else -> page.fillKeyword((data as MapCardContent).address)
        }
    }
}
