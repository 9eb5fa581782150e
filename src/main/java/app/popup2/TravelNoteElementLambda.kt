/*
 * Callback bound to one content element at a list position. Its kind picks how the value updates
 * that element. Kind 0 copies the first ImageBean's url, width and height into the element. Kind 1
 * takes Spanned text: empty text removes the item, and other text is stored as HTML.
 */
package app.popup2

import android.text.Spanned
import app.ui.outline.spannedToHtml
import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.vm.UIElement
import picker.ImageBean

class TravelNoteElementLambda private constructor(
    private val kind: Int,
    private val owner: FragmentTravelNoteCreate,
    private val position: Int,
    private val element: UIElement
) : (Any?) -> Unit {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            // Only the first image of the list is used; an empty list throws
            // NoSuchElementException.
            0 -> ((value as List<*>).first() as ImageBean).run {
                element.path = url
                element.width = width
                element.height = height
                owner.contentDelegate.mContentAdapter.notifyItemChanged(position)
            }

            else -> (value as Spanned).run {
                owner.contentDelegate.apply {
                    if (length == 0) {
                        removeItem(position)
                    } else {
                        element.text = this@run.spannedToHtml()
                        mContentAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Argument order alone picks the kind: element first gives kind 0, and owner first gives kind
     * 1.
     */
    constructor(
        element: UIElement, owner: FragmentTravelNoteCreate, position: Int
    ) : this(0, owner, position, element)


    constructor(
        owner: FragmentTravelNoteCreate, position: Int, element: UIElement
    ) : this(1, owner, position, element)


}
