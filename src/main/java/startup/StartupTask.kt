package startup

import android.app.Application
import com.blankj.utilcode.util.ThreadUtils
import com.seldevex.v.base.AppBaseApplication

/**
 * Start-up work that AppBaseApplication runs off the main thread: loads the app font and the
 * string arrays it holds lazily, so that the first screens find them ready.
 */
class StartupTask(val application: Application, val kind: Int) : ThreadUtils.SimpleTask<Any?>() {

    override fun doInBackground(): Any? {
        AppBaseApplication.lazyHolder16.value
        AppBaseApplication.lazyHolder17.value
        return AppBaseApplication.lazyHolder18.value
    }

    override fun onSuccess(result: Any?) {}
}
