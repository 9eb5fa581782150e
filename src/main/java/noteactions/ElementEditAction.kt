package noteactions

import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.PopupContentInput
import com.seldevex.app.galvedex.vm.UIElement

/**
 * Editing of one text element of a travel note being written. Made with the fragment first, it takes
 * the text typed in the content input and puts it in [element], shown again at [position]. Made with
 * the element first (the element's menu), it opens the content input on the element's text.
 */
class ElementEditAction private constructor(
    private val fragment: FragmentTravelNoteCreate,
    private val position: Int,
    private val element: UIElement,
    private val opensInput: Boolean,
) : (Any?) -> Unit {

    constructor(fragment: FragmentTravelNoteCreate, position: Int, element: UIElement) :
        this(fragment, position, element, false)

    constructor(element: UIElement, fragment: FragmentTravelNoteCreate, position: Int) :
        this(fragment, position, element, true)

    override fun invoke(value: Any?) {
        if (opensInput) {
            PopupContentInput(element.text, onSelect = ElementEditAction(fragment, position, element))
                .show(fragment.childFragmentManager, "PopupContentInput")
        } else {
            element.text = value.toString()
            fragment.contentDelegate.mContentAdapter.notifyItemChanged(position)
        }
    }
}
