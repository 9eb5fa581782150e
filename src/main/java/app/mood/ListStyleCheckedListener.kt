/*
 * Keeps the two list style checkboxes exclusive and stores the chosen style under switchListStyle.
 * Type 0 writes style1, any other type writes style2, each only when checked, and each sets the
 * other box to the opposite state, so unchecking one checks the other.
 */
package app.mood

import android.widget.CompoundButton
import com.seldevex.app.mood.dialog.SelectListStylePopup
import com.seldevex.datasource.AppPreferences

class ListStyleCheckedListener(
    val popup: SelectListStylePopup, val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                if (isChecked) {
                    AppPreferences.putString("switchListStyle", "style1")
                }
                popup.layoutBinding.checkStyle2.isChecked = isChecked.not()
            }
            else -> {
                if (isChecked) {
                    AppPreferences.putString("switchListStyle", "style2")
                }
                popup.layoutBinding.checkStyle1.isChecked = isChecked.not()
            }
        }
    }

}
