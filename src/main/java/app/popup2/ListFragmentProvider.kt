/*
 * Hands back the list fragment it was built with, the same instance on every call.
 */
package app.popup2

import com.seldevex.app.galvedex.FragmentTravelNoteList

class ListFragmentProvider(private val list : FragmentTravelNoteList) : () -> FragmentTravelNoteList {
    override fun invoke(): FragmentTravelNoteList {
        return list
    }

}
