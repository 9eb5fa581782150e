package app.ui

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils

/**
 * Confirmation dialogs: a title, an optional message, "确定" runs the action and "取消" closes.
 * Callers may pass the application context; the dialog is then shown on the top activity.
 */
object ConfirmDialogs {

    @JvmStatic
    fun show(context: Context, title: CharSequence?, content: CharSequence?, onConfirm: () -> Any?) {
        show(context, title, content, true, null, onConfirm)
    }

    @JvmStatic
    fun show(fragment: Fragment, title: CharSequence?, content: CharSequence?, onConfirm: () -> Any?) {
        show(fragment.requireContext(), title, content, true, null, onConfirm)
    }

    /** With [cancelable] false the dialog has no cancel button and stays until confirmed. */
    @JvmStatic
    fun show(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        cancelable: Boolean,
        cancelText: CharSequence?,
        onConfirm: () -> Any?
    ) {
        val host = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        val builder = AlertDialog.Builder(host)
            .setCancelable(cancelable)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!content.isNullOrEmpty()) builder.setMessage(content)
        if (cancelable) builder.setNegativeButton(if (cancelText.isNullOrEmpty()) "取消" else cancelText, null)
        val dialog = builder.show()
        // A message with a click span (e.g. the export dialog's "管理文件>>") takes taps on its link.
        if (content is Spanned && content.getSpans(0, content.length, ClickableSpan::class.java).isNotEmpty()) {
            dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @JvmStatic
    fun show(
        fragment: Fragment,
        title: CharSequence?,
        content: CharSequence?,
        onConfirm: () -> Any?,
        onCancel: () -> Any?
    ) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }
}
