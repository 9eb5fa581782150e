// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core, not served by the registry): makes the
// stand-in Weibo API, which registers the app and has no Weibo client to sign in with, so
// authorizeCallback finds nothing to hand on.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo authInfo;
            private boolean loggerEnabled;

            @Override
            public void registerApp(Context context, AuthInfo info) {
                this.authInfo = info;
            }

            @Override
            public void setLoggerEnable(boolean enable) {
                this.loggerEnabled = enable;
            }

            @Override
            public void authorize(Activity activity, WbAuthListener listener) {
                // No Weibo client to sign in with: the listener is told at once.
                listener.onError(new UiError(-1, "Weibo sign-in is not available", null));
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
