package app.permission.util

/** The button actions of a permission explanation dialog. */
class ActionListener {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
}
