package app.editor

/**
 * What MokaEditTextWatcher keeps from beforeTextChanged for afterTextChanged: [first] the editor spans
 * taken out of the edited range, [second] the text as it was before the edit.
 */
class EditSnapshot {
    var first: ArrayList<Any?> = ArrayList()
    var second: String? = null
}
