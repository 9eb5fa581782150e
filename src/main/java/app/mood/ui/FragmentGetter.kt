/*
 * Returns the same wrapped fragment for every index, so the index never changes the result.
 */
package app.mood.ui

import com.seldevex.app.mood.NotesFragmentA

class FragmentGetter(private val fragment: NotesFragmentA, private val index: Int) : () -> NotesFragmentA {
	override fun invoke(): NotesFragmentA {
		return when (index) {
			0 -> fragment
			1 -> fragment
			2 -> fragment
			3 -> fragment
			else -> fragment
		}
	}
}
