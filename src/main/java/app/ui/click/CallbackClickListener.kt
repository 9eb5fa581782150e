/*
 * Click listener that runs a stored callback. Types 0, 2 and 4 skip a null callback, while 1, 3
 * and any other type throw NullPointerException on null.
 */
package app.ui.click

import android.view.View

class CallbackClickListener(val callback: (() -> Unit)?, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                callback?.invoke()
            }
            1->{
                callback!!.invoke()
            }
            2->{
                callback?.invoke()
            }
            3->{
                callback!!.invoke()
            }
            4 -> {
                callback?.invoke()
            }
            else -> {
                callback!!.invoke()
            }
        }

    }

}
