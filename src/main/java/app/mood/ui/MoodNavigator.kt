package app.mood.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.seldevex.app.mood.MoodContainerActivity
import java.util.ArrayList

object MoodNavigator {


    /**
     * Both pages open in the same container activity, and "pageName" chooses which fragment it
     * shows.
     */
    fun openShareContainer(context: Context, time: Long) {
        val intent = Intent(context, MoodContainerActivity::class.java)
        intent.putExtra("pageName", "MoodFragmentShareContainer")
        intent.putExtra("time", time)
        ContextCompat.startActivity(context, intent, null)
    }

    fun openPostContent(context: Context, position: Int, imageIds: List<Long>) {
        val intent = Intent(context, MoodContainerActivity::class.java)
        intent.putExtra("pageName", "PostContentFragment")
        intent.putExtra("position", position)
        // Copied into a java.util.ArrayList, then handed on as the long array the editor reads.
        val imageIdsList = ArrayList<Long>()
        imageIdsList.addAll(imageIds)
        intent.putExtra("imageIds", imageIdsList.toLongArray())
        ContextCompat.startActivity(context, intent, null)
    }

    /** Opens the post editor on the notes of [imageIds], or on a new post when it is null. */
    fun openPostEdit(context: Context, imageIds: List<Long>?) {
        openPostContent(context, 0, imageIds.orEmpty())
    }
}
