/*
 * No-argument callback for the create-note screen: kind 0 only finishes with a transition, and any
 * other kind auto-saves before finishing.
 */
package app.popup2

import com.seldevex.app.galvedex.FragmentTravelNoteCreate

class TravelNoteCreateAction(private val owner: FragmentTravelNoteCreate, private val kind: Int) :
    () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> owner.finishWithTransition()
            else -> {
                owner.autoSave()
                owner.finishWithTransition()
            }
        }
    }

}
