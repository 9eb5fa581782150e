/*
 * Rebuilds LocationPoint objects from a Parcel by handing the whole parcel to LocationPoint's
 * Parcel constructor, and allocates arrays of null slots for them.
 */
package app.map

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.map.core.LocationPoint

class LocationPointCreator : Parcelable.Creator<LocationPoint> {
    override fun createFromParcel(parcel: Parcel): LocationPoint {
        return LocationPoint(parcel)
    }

    override fun newArray(size: Int): Array<LocationPoint?> {
        return arrayOfNulls(size)
    }
}
