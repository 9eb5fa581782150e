// Stand-in for BasePopup (io.github.razerdp:BasePopup): the library's global state, the application and the
// activity on top (tracked through activity lifecycle callbacks once init has run).
package razerdp.basepopup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

class BasePopupSDK private constructor() {
    private var topActivityRef: WeakReference<Activity>? = null

    val topActivity: Activity?
        get() = topActivityRef?.get()

    @Synchronized
    fun init(context: Context) {
        if (context is Activity && topActivityRef?.get() == null) topActivityRef = WeakReference(context)
        val app = context.applicationContext as Application
        if (application === app) return
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivityRef = WeakReference(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                topActivityRef = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (topActivityRef?.get() === activity) topActivityRef = null
            }
        })
    }

    companion object {
        private val INSTANCE = BasePopupSDK()
        private var application: Application? = null

        @JvmStatic
        fun getInstance(): BasePopupSDK = INSTANCE

        @JvmStatic
        fun getApplication(): Application? = application
    }
}
