/*
 * Runs the block on click, then finishes the context with its exit transition only when enabled
 * and the context is an Activity; a throwing block prevents finishing.
 */
package app.ui.click

import android.app.Activity
import android.content.Context
import android.view.View

//带有上下文的监听
class CommitAndFinishClickListener(
    private val block: () -> Unit,
    private val enableFinish: Boolean,
    private val fatherContext: Context
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val runnable = block
        val context = fatherContext
        runnable.invoke()
        if (enableFinish && context is Activity) {
            context.finishAfterTransition()
        }
    }
}
