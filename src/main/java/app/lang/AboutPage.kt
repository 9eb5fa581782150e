package app.lang

import android.content.Context
import com.blankj.utilcode.util.ToastUtils

/**
 * The "about" row of the profile menu. The program holds no about page, so, like the profile's
 * other rows without a screen (ProfileActions.handleProfileAction), it only says so.
 * Written from its caller (ActionHandler kind 5).
 */
@Suppress("UnusedReceiverParameter")
fun Context.openAboutPage() {
    ToastUtils.showShort("暂未开放")
}
