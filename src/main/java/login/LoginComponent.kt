package login

import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import util.AppContext
import weibo.WeiboApiHolder

/**
 * The third-party sign-in handles of the login screens: the QQ result listener, the Weibo API, and
 * the callbacks waiting for a sign-in result.
 */
class LoginComponent {
    val callbackRegistry: Lazy<LoginCallbackRegistry> = lazy { LoginCallbackRegistry() }

    val tencent = QqLogin(this)

    val weibo: WeiboApiHolder by lazy { WeiboApiHolder(WBAPIFactory.createWBAPI(AppContext.context())) }

    /** Hands a sign-in result (the SDK response, a [UiError], or null when cancelled) to every waiting callback. */
    fun dispatch(result: Any?) {
        for (callback in callbackRegistry.value.callbacks.items.toList()) callback(result)
    }
}

/** The QQ sign-in: [listener] receives the outcome of the QQ SDK call. */
class QqLogin(private val component: LoginComponent) {
    val listener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) = component.dispatch(response)

        override fun onError(error: UiError?) = component.dispatch(error)

        override fun onCancel() = component.dispatch(null)

        override fun onWarning(code: Int) {}
    }
}

class LoginCallbackRegistry {
    val callbacks = LoginCallbacks()
}

class LoginCallbacks {
    val items: MutableList<(Any?) -> Unit> = ArrayList()
}
