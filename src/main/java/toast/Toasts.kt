package toast

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

/** Shows this text as a short toast in the middle of the screen. */
fun CharSequence.toastCeng() {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(this)
}
