// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core, not served by the registry): the
// listener of a Weibo sign-in started with IWBAPI.authorize.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
