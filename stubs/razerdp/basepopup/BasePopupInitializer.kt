// Stand-in for BasePopup's start with the app (io.github.razerdp:BasePopup tracks the app's activities from its start):
// an androidx.startup initializer that inits BasePopupSDK, so a popup made with the application context shows over the
// activity on top.
package razerdp.basepopup

import android.content.Context
import androidx.startup.Initializer

class BasePopupInitializer : Initializer<Unit> {
    override fun create(context: Context) = BasePopupSDK.getInstance().init(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
