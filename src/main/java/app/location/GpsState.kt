package app.location

import android.content.Context
import android.location.LocationManager
import com.blankj.utilcode.util.Utils

/** Whether the device's GPS is switched on, which track recording and marking need. */
object GpsState {
    @JvmStatic
    fun isEnabled(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }
}
