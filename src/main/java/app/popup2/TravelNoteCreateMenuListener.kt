/*
 * Handles keyboard height changes and toolbar menu clicks on the create-note screen. When the
 * keyboard height is zero or below, the focused AppCompatEditText, if any, loses focus. The image
 * menu item opens a single-image gallery picker without camera, and its result goes to
 * TravelNoteCreateLambda kind 3, which sets the header cover. Any other menu item opens
 * TravelNotePreviewPage for the current note.
 */
package app.popup2

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.util.KeyboardHeightListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.R
import com.seldevex.app.galvedex.TravelNotePreviewPage
import com.seldevex.app.galvedex.databinding.FragmentTravelNoteCreateLayoutBinding
import picker.PickerImageEngine
import picker.SelectResultListener

class TravelNoteCreateMenuListener(private val owner: FragmentTravelNoteCreate) : KeyboardHeightListener,
    Toolbar.OnMenuItemClickListener {
    override fun onKeyboardHeightChanged(height: Int) {
        if (height <= 0) {
            (owner.requireActivity().window.currentFocus as? AppCompatEditText)?.clearFocus()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_image) {
            val activity = owner.requireActivity() as AppCompatActivity
            val model = PictureSelector.create(activity as FragmentActivity)
                .openGallery(SelectMimeType.ofImage())
            model.setImageEngine(PickerImageEngine).setMaxSelectNum(1).isSelectZoomAnim(true).isDisplayCamera(false)
            // An empty selected list means no earlier pick is preselected.
            model.setSelectedData(emptyList())
                .forResult(SelectResultListener(false, false, null, TravelNoteCreateLambda(owner, 3)))
        } else {
            TravelNotePreviewPage(owner, owner.currentNote).showPopupWindow()
        }
        // Returning true marks every menu click as handled.
        return true
    }

    /**
     * The binding argument is ignored; only owner is kept.
     */
    constructor(
        binding: FragmentTravelNoteCreateLayoutBinding,
        owner: FragmentTravelNoteCreate
    ) : this(owner)


}
