package com.seldevex.android.base.helper

import android.app.AlertDialog
import android.content.Context

/**
 * The explanation shown before a permission request: title, text and a confirm and a cancel
 * button. b() dismisses it.
 */
class PermissionExplainDialog(private val context: Context, private val title: String, private val message: String) {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    private var dialog: AlertDialog? = null

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("去授权") { _, _ -> onConfirm?.invoke() }
            .setNegativeButton("取消") { d, _ -> d.dismiss(); onCancel?.invoke() }
            .show()
    }

    fun b() {
        dialog?.dismiss()
    }
}
