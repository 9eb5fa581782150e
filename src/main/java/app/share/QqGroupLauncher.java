package app.share;

import common.LazyHolder;

import app.map.menu.ObjectProvider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import toast.ToastHelper;

public abstract class QqGroupLauncher {
    public static final LazyHolder lazyValue = ta.b.L(new ObjectProvider(5));

    public static void joinQqGroup(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("https://qun.qq.com/qqweb/qunpro/share?_wv=3&_wwv=128&appChannel=share&inviteCode=INVITE_CODE&businessType=9&from=246611&biz=ka#/out"));
        intent.setAction("android.intent.action.VIEW");
        // Any failure to start the view intent shows a toast instead of crashing, for example when
        // no app can open the invite link.
        try {
            ContextCompat.startActivity(context, intent, null);
        } catch (Exception e) {
            ToastHelper.show("请安装QQ后在尝试");
        }
    }
}
