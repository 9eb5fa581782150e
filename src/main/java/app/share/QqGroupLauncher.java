/*
 * Opens a QQ group invite page through an ACTION_VIEW intent. If starting the activity throws, the
 * error does not escape; a short toast asks the user to install QQ and try again.
 */
package app.share;

import kotlin.Lazy;


import app.map.menu.ObjectProvider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

public abstract class QqGroupLauncher {
    public static final Lazy lazyValue = kotlin.LazyKt.lazy(new ObjectProvider(5));

    public static void joinQqGroup(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("https://qun.qq.com/qqweb/qunpro/share?_wv=3&_wwv=128&appChannel=share&inviteCode=INVITE_CODE&businessType=9&from=246611&biz=ka#/out"));
        intent.setAction("android.intent.action.VIEW");
        try {
            ContextCompat.startActivity(context, intent, null);
        } catch (Exception e) {
            ToastUtils.showShort("请安装QQ后在尝试");
        }
    }
}
