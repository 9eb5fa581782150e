package com.seldevex.android.base.helper

import android.app.AlertDialog
import android.content.Context
import app.permission.util.ActionListener
import app.ui.history.HistoryEmptyStateAction

/**
 * The explanation shown before a permission request: title, text, a confirm and a cancel button
 * whose actions sit in listener. b() dismisses it.
 */
class PermissionExplainDialog(private val context: Context, private val title: String, private val message: String) {
    val listener = ActionListener()
    private var dialog: AlertDialog? = null

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("去授权") { _, _ -> HistoryEmptyStateAction(this, listener, 2).invoke() }
            .setNegativeButton("取消") { _, _ -> b(); listener.onCancel?.invoke() }
            .show()
    }

    fun b() {
        dialog?.dismiss()
    }
}
