/*
 * Rebuilds a UIMarker from a Parcel by reading a float, a Bitmap, two doubles and a long, in that
 * order.
 */
package app.map

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.seldevex.map.core.UIMarker

class UIMarkerCreator : Parcelable.Creator<UIMarker> {
    override fun createFromParcel(parcel: Parcel): UIMarker {
        // Parcel reads are positional, so this order must match the order in which the marker's
        // fields were written. The Bitmap is resolved with the Bitmap class loader.
        return UIMarker(
            parcel.readFloat(),
            parcel.readParcelable(Bitmap::class.java.classLoader),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readLong()
        )
    }

    override fun newArray(size: Int): Array<UIMarker?> {
        return arrayOfNulls(size)
    }
}
