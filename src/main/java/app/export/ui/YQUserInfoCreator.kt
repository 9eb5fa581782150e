package app.export.ui

import android.os.Parcel
import android.os.Parcelable
import com.seldevex.app.export.YQUserInfo

/** Reads a [YQUserInfo] back in the order writeToParcel wrote it: six strings with the Int id third. */
class YQUserInfoCreator : Parcelable.Creator<YQUserInfo> {

    override fun createFromParcel(parcel: Parcel): YQUserInfo = YQUserInfo(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun newArray(size: Int): Array<YQUserInfo?> = arrayOfNulls(size)
}
