package app.share2

import android.app.Activity
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.tauth.Tencent
import qq.QqApiHolder
import weibo.WeiboApiHolder

class SocialSdkFactory (
    val host: TopActivityHolder,
    val kind: Int
) : Function0<Any> {

    /**
     * Kind 0 builds the QQ holder and any other kind builds the Weibo holder. Tencent receives the
     * application context, while the Weibo API is created and registered against the current
     * activity.
     */
    override fun invoke(): Any = when (kind) {
        // QQ SDK：创建 Tencent 实例并包装为 QqApiHolder
        0 -> {
            val tencent: Tencent = Tencent.createInstance("YOUR_QQ_APP_ID", host.activity.applicationContext)
            QqApiHolder(tencent)
        }

        // 微博 SDK：创建 IWBAPI 并注册，包装为 WeiboApiHolder
        else -> {
            val activity: Activity = host.activity
            val authInfo = AuthInfo(
                activity,
                "YOUR_WEIBO_APP_KEY",
                "https://api.sample.example",
                ""
            )
            WBAPIFactory.createWBAPI(activity).apply {
                setLoggerEnable(true)
                registerApp(activity, authInfo)
            }.let { WeiboApiHolder(it) }
        }
    }
}

/** The activity the SDK handles are created against (the screen on top when the factory runs). */
class TopActivityHolder(val activity: Activity)
