package callbacks

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.seldevex.app.mood.MoodContainerActivity

/**
 * A cell click of a footprint list (FragmentFootMarkList), written from its caller; [kind] 3: the day's
 * report header opens the share cards of that day (MoodFragmentShareContainer reads the "time" extra).
 */
class FragmentBindAction(private val fragment: Fragment, private val kind: Int) : (View, Int, Any?) -> Unit {
    override fun invoke(view: View, position: Int, item: Any?) {
        val time = fragment.arguments?.getLong("time", System.currentTimeMillis()) ?: System.currentTimeMillis()
        val intent = Intent(fragment.requireContext(), MoodContainerActivity::class.java)
        intent.putExtra("pageName", "MoodFragmentShareContainer")
        intent.putExtra("time", time)
        fragment.startActivity(intent)
    }
}
