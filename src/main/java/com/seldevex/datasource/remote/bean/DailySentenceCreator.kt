package com.seldevex.datasource.remote.bean

import android.os.Parcel
import android.os.Parcelable

/** Parcel creator of [DailySentenceBean]: reads content, then note, as writeToParcel wrote them. */
class DailySentenceCreator : Parcelable.Creator<DailySentenceBean> {
    override fun createFromParcel(parcel: Parcel): DailySentenceBean =
        DailySentenceBean(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<DailySentenceBean?> = arrayOfNulls(size)
}
