/*
 * Maps an integer id to a value built or fetched on each call to invoke, so one class can act as a
 * zero-argument factory for many types. The ids cover track simplifiers, DBSCAN clusterers over
 * LocationPoint2, a pool of reusable points, flags read from preferences, Android system services,
 * Bluetooth scan settings, a colour list, date formatters and retry policies. The factory keeps no
 * state besides factoryId. Any id not listed falls through to RetryPolicy(31, 1).
 */
package app.location

import android.app.AlarmManager
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.graphics.Color
import app.cloud.CloudUploader
import app.location2.DouglasPeucker
import app.location2.ObjectPoolFactory
import app.location2.RetryPolicy
import app.location3.DisplayOptions
import app.location3.createLocationService
import app.trip.data.AppServices
import app.trip.data.PullWordRepository
import util.AppContext
import app.textlayout.DateUtils2
import com.amap.api.maps.CoordinateConverter
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.utils.ScreenListener
import me.himanshusoni.gpxparser.GPXParser
import org.apache.commons.math3.ml.clustering.DBSCANClusterer
import java.util.concurrent.atomic.AtomicBoolean

// Builds the object selected by factoryId
class ProviderFactory(val factoryId: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (factoryId) {
            0 -> DouglasPeucker()
            // The second lambda resets every constructor field of a returned point to its default,
            // so a reused point starts out like a new one.
            9 -> ObjectPoolFactory(100, {
                LocationPoint2()
            }, { it as LocationPoint2
                it.longitude = 0.0
                it.latitude = 0.0
                it.timestamp = 0L
                it.name = ""
                it.altitude = 0f
                it.accuracy = 0f
            })
            11 -> LocationPoint2()
            // The library's default distance is Euclidean, taken over the (longitude, latitude)
            // pair from getPoint.
            1 -> DBSCANClusterer<LocationPoint2>(100.0, 2)
            10 -> DBSCANClusterer<LocationPoint2>(30.0, 2,LatLngDistanceMeasure())
            2 -> LocationPoint2()
            // Ids 17 and 8 share one simplifier, which reads each point's coordinates through
            // getPoint.
            17, 8 -> DouglasPeucker { point -> (point as LocationPoint2).point }
            3 -> {
                // If LocationAccuracy is missing, it reads as 0, so this flag and the one for id 4
                // are both false. Level 1 sets both flags, while level 2 sets only this one.
                val accuracy = AppPreferences.getInt("LocationAccuracy", 0)
                AtomicBoolean(accuracy == 2 || accuracy == 1)
            }

            4 -> AtomicBoolean(AppPreferences.getInt("LocationAccuracy", 0) == 1)
            5 -> createLocationService(AppContext.getApp())
            6 -> DisplayOptions(true, false, false, true)
            7 -> ScreenListener()
            12 -> AppContext.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            // Low-power scanning with a 5000 ms report delay hands results over in batches instead
            // of one callback per advertisement.
            13 -> ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setReportDelay(5000)
                .build()
            14 -> buildList {
                add(Color.parseColor("#3cba92"))
                add(Color.parseColor("#0ba360"))
                add(Color.parseColor("#0575E6"))
            }
            15 -> CoordinateConverter(AppContext.getApp())
            16 -> AppContext.getApp().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Id 18 and the fallback differ only in RetryPolicy's second argument.
            18 -> RetryPolicy(31, 0)
            25 -> CloudUploader(UserSession.getCloudConfig())
            26 -> GPXParser()
            // Ids 27 and 28 differ only in that this pattern adds the weekday name after the date.
            27 -> DateUtils2.getFormatter("yyyy/MM/dd EEEE")
            28 -> DateUtils2.getFormatter("yyyy/MM/dd")

            else -> RetryPolicy(31, 1)
        }
    }
}
