package app.permission.util

/**
 * What a permission request does once answered. A caller's configuration callback fills it before
 * the request starts: onGranted (also named onPositive, onConfirm, positiveAction, action by callers) runs
 * when every permission was granted, onDenied (onCancel) when not. content is an extra payload a
 * configuration may attach.
 */
class RationaleDialogBuilder {
    var onGranted: Function0<*>? = null
    var onDenied: Function0<*>? = null
    var content: Any? = null

    var onPositive: Function0<*>?
        get() = onGranted
        set(value) { onGranted = value }

    var onConfirm: Function0<*>?
        get() = onGranted
        set(value) { onGranted = value }

    var positiveAction: Function0<*>?
        get() = onGranted
        set(value) { onGranted = value }

    var action: Function0<*>?
        get() = onGranted
        set(value) { onGranted = value }

    var onCancel: Function0<*>?
        get() = onDenied
        set(value) { onDenied = value }
}
