/*
 * Tracks edits in a MokaEditText. Before a change, it records the current text in a fresh
 * EditSnapshot. After the change, it logs the builder's watcher depth, reads that snapshot and
 * then notifies the editor's textChangeListener. Every callback returns at once while
 * editor.textWatcherEnabled is false, so no snapshot is taken and no listener is called then.
 */
package app.editor

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import com.luckyhan.studio.mokaeditor.span.MokaSpan
import com.luckyhan.studio.mokaeditor.MokaEditText

class MokaEditTextWatcher(val editor: MokaEditText) : TextWatcher {

    /**
     * Set only in beforeTextChanged and never cleared here, so afterTextChanged may see a snapshot
     * from an earlier edit when the latest text was not Spannable.
     */
    var editableSnapshot: EditSnapshot? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!editor.textWatcherEnabled) return
        if (s is Spannable) {
            val snapshot = EditSnapshot()
            editableSnapshot = snapshot
            snapshot.second = s.toString()
            val spans = s.getSpans(0, s.length, MokaSpan::class.java)
            if (spans.isNotEmpty()) {
                // A found span cannot be recorded in the snapshot
                throw NullPointerException()
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!editor.textWatcherEnabled) return
    }

    override fun afterTextChanged(s: Editable?) {
        if (!editor.textWatcherEnabled) return
        if (s is SpannableStringBuilder) {
            Log.d(
                MokaEditTextWatcher::class.java.name,
                "${s.textWatcherDepth}watcher depth "
            )
            editableSnapshot?.let { snapshot ->
                (snapshot.second as String).length
                val removedSpans = snapshot.first as ArrayList<*>
                val changedSpans = ArrayList<Any?>()
                removedSpans.forEach {
                    checkNotNull(it)
                    throw NullPointerException()
                }
                changedSpans.forEach {
                    checkNotNull(it)
                    throw NullPointerException()
                }
            }
        }

        // Runs for any Editable, including null or text that is not a SpannableStringBuilder, as
        // long as the watcher is enabled.
        editor.textChangeListener?.onTextChanged(s)
    }
}
