/*
 * Handles the editor action key for three kinds of field chosen by type: 0 for the mood search
 * page, 1 for the POI search fragment, and any other value for a NumberPicker. The target must
 * match the type or the cast throws ClassCastException. Returning true consumes the action, and
 * false leaves it to the default handling.
 */
package app.mood.ui

import com.blankj.utilcode.util.KeyboardUtils
import android.view.KeyEvent
import android.widget.TextView
import com.seldevex.app.mood.MoodFragmentSearchPage
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding
import com.seldevex.v.databinding.FragmentSelectPoiContainerBinding
import com.seldevex.v.ui.edit.SelectPoiContainerSearchFragment
import it.sephiroth.android.library.numberpicker.NumberPicker

class EditorActionHandler(
    private val target: Any,
    private val type: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        when (this.type) {
            0 -> {
                val page = this.target as MoodFragmentSearchPage
                // Action id 3 becomes a tap on the search button, so it follows the same path as
                // pressing the button.
                if (i == 3) {
                    (page.getBinding() as MoodFragmentSearchLayoutBinding).searchButton.performClick()
                    return true
                }
                return false
            }
            1 -> {
                val fragment = this.target as SelectPoiContainerSearchFragment
                if (i == 3) {
                    // Publishes the typed text as the search keyword, then hides the soft
                    // keyboard.
                    fragment.getPoiSearchViewModel().keyword.setValue((fragment.getBinding() as FragmentSelectPoiContainerBinding).searchInput.text.toString())
                    KeyboardUtils.hideSoftInput((fragment.getBinding() as FragmentSelectPoiContainerBinding).searchInput)
                    return true
                }
                return false
            }
            else -> {
                val picker = this.target as NumberPicker
                // Action id 6 only drops focus from the picker's text field.
                if (i == 6) {
                    picker.editText.clearFocus()
                    return true
                }
                return false
            }
        }
    }
}
