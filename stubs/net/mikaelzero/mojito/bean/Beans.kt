// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the
// parcelable settings of the viewer screen and of each page, and the on-screen bounds of a source view.
package net.mikaelzero.mojito.bean

import android.os.Parcel
import android.os.Parcelable

/** Where a source view sits on screen (its enter/exit transition starts and ends there). */
class ViewParams(
    var left: Int = 0,
    var top: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(left)
        dest.writeInt(top)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewParams> = object : Parcelable.Creator<ViewParams> {
            override fun createFromParcel(source: Parcel) =
                ViewParams(source.readInt(), source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<ViewParams?> = arrayOfNulls(size)
        }
    }
}

/** The viewer screen: the images (thumbnail and full-size urls), their source views and the page shown first. */
class ActivityConfig(
    var originImageUrls: List<String>? = null,
    var targetImageUrls: List<String>? = null,
    var viewParams: List<ViewParams>? = null,
    var position: Int = 0,
    var headerSize: Int = 0,
    var footerSize: Int = 0,
    var autoLoadTarget: Boolean = true,
    var errorDrawableResIdList: Map<Int, Int> = emptyMap(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(originImageUrls)
        dest.writeStringList(targetImageUrls)
        val params = viewParams
        if (params == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(params.size)
            params.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeInt(position)
        dest.writeInt(headerSize)
        dest.writeInt(footerSize)
        dest.writeInt(if (autoLoadTarget) 1 else 0)
        dest.writeInt(errorDrawableResIdList.size)
        errorDrawableResIdList.forEach { (k, v) -> dest.writeInt(k); dest.writeInt(v) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityConfig> = object : Parcelable.Creator<ActivityConfig> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): ActivityConfig {
                val origin = source.createStringArrayList()
                val target = source.createStringArrayList()
                val params = if (source.readInt() != 0) {
                    (0 until source.readInt()).mapNotNull { source.readParcelable<ViewParams>(ViewParams::class.java.classLoader) }
                } else null
                val position = source.readInt()
                val header = source.readInt()
                val footer = source.readInt()
                val autoLoad = source.readInt() != 0
                val map = HashMap<Int, Int>()
                repeat(source.readInt()) { map[source.readInt()] = source.readInt() }
                return ActivityConfig(origin, target, params, position, header, footer, autoLoad, map)
            }

            override fun newArray(size: Int): Array<ActivityConfig?> = arrayOfNulls(size)
        }
    }
}

/** One page of the viewer: its image urls, source view bounds and position. */
class FragmentConfig(
    var originUrl: String? = null,
    var targetUrl: String? = null,
    var viewParams: ViewParams? = null,
    var position: Int = 0,
    var autoLoadTarget: Boolean = true,
    var showImmediately: Boolean = false,
    var errorDrawableResId: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originUrl)
        dest.writeString(targetUrl)
        dest.writeParcelable(viewParams, flags)
        dest.writeInt(position)
        dest.writeInt(if (autoLoadTarget) 1 else 0)
        dest.writeInt(if (showImmediately) 1 else 0)
        dest.writeInt(errorDrawableResId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentConfig> = object : Parcelable.Creator<FragmentConfig> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel) = FragmentConfig(
                source.readString(), source.readString(),
                source.readParcelable(ViewParams::class.java.classLoader),
                source.readInt(), source.readInt() != 0, source.readInt() != 0, source.readInt(),
            )

            override fun newArray(size: Int): Array<FragmentConfig?> = arrayOfNulls(size)
        }
    }
}
