/*
 * Finishes the given Activity after its exit transition when enabled; a non-Activity context makes
 * the click do nothing.
 */
package app.ui.click

import android.app.Activity
import android.content.Context
import android.view.View

//带有上下文的监听
class FinishActivityClickListener(private val fatherContext: Context, private val enableFinish: Boolean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fatherContext
        if (enableFinish && context is Activity) {
            context.finishAfterTransition()
        }
    }
}
