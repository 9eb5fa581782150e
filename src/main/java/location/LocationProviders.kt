package location

import androidx.collection.SimpleArrayMap
import app.location3.LocationInfo
import app.location3.LocationManager2
import app.location3.instances
import app.location3.requestSingleLocation
import app.location3.warmupLocation

/** The app's location sources by slot (0 is the main one) and a one-off location request. */
object LocationProviders {
    val providers: SimpleArrayMap<Int, LocationManager2>
        get() {
            warmupLocation()
            return instances
        }

    /** Asks the main source for one fix. */
    fun requestLocation(callback: (LocationInfo) -> Unit) {
        warmupLocation()
        requestSingleLocation(callback)
    }
}
