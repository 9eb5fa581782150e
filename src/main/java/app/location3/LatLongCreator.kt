/*
 * Rebuilds LatLong objects through LatLong's Parcel constructor, and makes null-filled arrays of
 * the requested size for the Parcelable framework.
 */
package app.location3

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.location.LatLong

/**
 * 坐标类Parcelable创建器
 */
class LatLongCreator : Parcelable.Creator<LatLong> {

    override fun createFromParcel(parcel: Parcel): LatLong {
        return LatLong(parcel)
    }

    override fun newArray(size: Int): Array<LatLong?> {
        return arrayOfNulls(size)
    }
}
