// Stand-in for FilePickerLibrary (io.github.chochanaresh:filepicker), which the registry does not serve:
// the picker configurations the app and the picker screens pass in intents (parcelable).
package com.nareshchocha.filepickerlibrary.models

import android.os.Parcel
import android.os.Parcelable
import java.io.File

private fun Parcel.writeNullableInt(v: Int?) {
    if (v == null) writeInt(0) else { writeInt(1); writeInt(v) }
}

private fun Parcel.writeNullableLong(v: Long?) {
    if (v == null) writeInt(0) else { writeInt(1); writeLong(v) }
}

private fun Parcel.writeNullableBoolean(v: Boolean?) {
    if (v == null) writeInt(0) else { writeInt(1); writeInt(if (v) 1 else 0) }
}

private fun Parcel.readNullableInt(): Int? = if (readInt() != 0) readInt() else null
private fun Parcel.readNullableLong(): Long? = if (readInt() != 0) readLong() else null
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() != 0) readInt() != 0 else null

private inline fun <T> creator(crossinline read: (Parcel) -> T, crossinline array: (Int) -> Array<T?>) =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = read(source)
        override fun newArray(size: Int): Array<T?> = array(size)
    }

/** What every picker option has: its icon and text in the chooser, and the permission dialog texts. */
open class BaseConfig(
    open val popUpIcon: Int? = null,
    open val popUpText: String? = null,
    open val askPermissionTitle: String? = null,
    open val askPermissionMessage: String? = null,
    open val settingPermissionTitle: String? = null,
    open val settingPermissionMessage: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableInt(popUpIcon)
        dest.writeString(popUpText)
        dest.writeString(askPermissionTitle)
        dest.writeString(askPermissionMessage)
        dest.writeString(settingPermissionTitle)
        dest.writeString(settingPermissionMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseConfig> = creator({
            BaseConfig(it.readNullableInt(), it.readString(), it.readString(), it.readString(), it.readString(), it.readString())
        }, { arrayOfNulls(it) })
    }
}

/** Take a photo with the camera into mFolder/fileName. */
class ImageCaptureConfig(
    override val popUpIcon: Int? = null,
    override val popUpText: String? = null,
    val mFolder: File? = null,
    val fileName: String? = null,
    val isUseRearCamera: Boolean? = true,
    override val askPermissionTitle: String? = null,
    override val askPermissionMessage: String? = null,
    override val settingPermissionTitle: String? = null,
    override val settingPermissionMessage: String? = null,
) : BaseConfig(popUpIcon, popUpText, askPermissionTitle, askPermissionMessage, settingPermissionTitle, settingPermissionMessage) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableInt(popUpIcon)
        dest.writeString(popUpText)
        dest.writeSerializable(mFolder)
        dest.writeString(fileName)
        dest.writeNullableBoolean(isUseRearCamera)
        dest.writeString(askPermissionTitle)
        dest.writeString(askPermissionMessage)
        dest.writeString(settingPermissionTitle)
        dest.writeString(settingPermissionMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageCaptureConfig> = creator({
            ImageCaptureConfig(
                it.readNullableInt(), it.readString(), it.readSerializable() as File?, it.readString(),
                it.readNullableBoolean(), it.readString(), it.readString(), it.readString(), it.readString(),
            )
        }, { arrayOfNulls(it) })
    }
}

/** Record a video with the camera into mFolder/fileName, at most maxSeconds long and maxSizeLimit bytes. */
class VideoCaptureConfig(
    override val popUpIcon: Int? = null,
    override val popUpText: String? = null,
    val mFolder: File? = null,
    val fileName: String? = null,
    val maxSeconds: Int? = null,
    val maxSizeLimit: Long? = null,
    val isHighQuality: Boolean? = null,
    override val askPermissionTitle: String? = null,
    override val askPermissionMessage: String? = null,
    override val settingPermissionTitle: String? = null,
    override val settingPermissionMessage: String? = null,
) : BaseConfig(popUpIcon, popUpText, askPermissionTitle, askPermissionMessage, settingPermissionTitle, settingPermissionMessage) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableInt(popUpIcon)
        dest.writeString(popUpText)
        dest.writeSerializable(mFolder)
        dest.writeString(fileName)
        dest.writeNullableInt(maxSeconds)
        dest.writeNullableLong(maxSizeLimit)
        dest.writeNullableBoolean(isHighQuality)
        dest.writeString(askPermissionTitle)
        dest.writeString(askPermissionMessage)
        dest.writeString(settingPermissionTitle)
        dest.writeString(settingPermissionMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCaptureConfig> = creator({
            VideoCaptureConfig(
                it.readNullableInt(), it.readString(), it.readSerializable() as File?, it.readString(),
                it.readNullableInt(), it.readNullableLong(), it.readNullableBoolean(),
                it.readString(), it.readString(), it.readString(), it.readString(),
            )
        }, { arrayOfNulls(it) })
    }
}

/** Pick images and/or videos from the gallery. */
class PickMediaConfig(
    override val popUpIcon: Int? = null,
    override val popUpText: String? = null,
    val allowMultiple: Boolean? = null,
    val maxFiles: Int? = null,
    val mPickMediaType: PickMediaType? = PickMediaType.ImageAndVideo,
    override val askPermissionTitle: String? = null,
    override val askPermissionMessage: String? = null,
    override val settingPermissionTitle: String? = null,
    override val settingPermissionMessage: String? = null,
) : BaseConfig(popUpIcon, popUpText, askPermissionTitle, askPermissionMessage, settingPermissionTitle, settingPermissionMessage) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableInt(popUpIcon)
        dest.writeString(popUpText)
        dest.writeNullableBoolean(allowMultiple)
        dest.writeNullableInt(maxFiles)
        if (mPickMediaType == null) dest.writeInt(0) else { dest.writeInt(1); mPickMediaType.writeToParcel(dest, flags) }
        dest.writeString(askPermissionTitle)
        dest.writeString(askPermissionMessage)
        dest.writeString(settingPermissionTitle)
        dest.writeString(settingPermissionMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickMediaConfig> = creator({
            PickMediaConfig(
                it.readNullableInt(), it.readString(), it.readNullableBoolean(), it.readNullableInt(),
                if (it.readInt() != 0) PickMediaType.CREATOR.createFromParcel(it) else null,
                it.readString(), it.readString(), it.readString(), it.readString(),
            )
        }, { arrayOfNulls(it) })
    }
}

/** Pick documents of the given MIME types with the system document picker. */
class DocumentFilePickerConfig(
    override val popUpIcon: Int? = null,
    override val popUpText: String? = null,
    val allowMultiple: Boolean? = null,
    val maxFiles: Int? = null,
    val mMimeTypes: List<String>? = listOf("*/*"),
    override val askPermissionTitle: String? = null,
    override val askPermissionMessage: String? = null,
    override val settingPermissionTitle: String? = null,
    override val settingPermissionMessage: String? = null,
) : BaseConfig(popUpIcon, popUpText, askPermissionTitle, askPermissionMessage, settingPermissionTitle, settingPermissionMessage) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableInt(popUpIcon)
        dest.writeString(popUpText)
        dest.writeNullableBoolean(allowMultiple)
        dest.writeNullableInt(maxFiles)
        dest.writeStringList(mMimeTypes)
        dest.writeString(askPermissionTitle)
        dest.writeString(askPermissionMessage)
        dest.writeString(settingPermissionTitle)
        dest.writeString(settingPermissionMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentFilePickerConfig> = creator({
            DocumentFilePickerConfig(
                it.readNullableInt(), it.readString(), it.readNullableBoolean(), it.readNullableInt(),
                it.createStringArrayList(), it.readString(), it.readString(), it.readString(), it.readString(),
            )
        }, { arrayOfNulls(it) })
    }
}

enum class PickMediaType : Parcelable {
    ImageOnly, VideoOnly, ImageAndVideo;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickMediaType> = object : Parcelable.Creator<PickMediaType> {
            override fun createFromParcel(source: Parcel): PickMediaType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<PickMediaType?> = arrayOfNulls(size)
        }
    }
}

/** How the chooser of several options is shown. */
enum class PopUpType : Parcelable {
    BOTTOM_SHEET, DIALOG;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopUpType> = object : Parcelable.Creator<PopUpType> {
            override fun createFromParcel(source: Parcel): PopUpType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<PopUpType?> = arrayOfNulls(size)
        }
    }
}

class PopUpConfig(
    val chooserTitle: String? = null,
    val mPopUpIcon: Int? = null,
    val mPopUpType: PopUpType? = PopUpType.BOTTOM_SHEET,
    val mOrientation: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chooserTitle)
        dest.writeNullableInt(mPopUpIcon)
        if (mPopUpType == null) dest.writeInt(0) else { dest.writeInt(1); mPopUpType.writeToParcel(dest, flags) }
        dest.writeNullableInt(mOrientation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopUpConfig> = creator({
            PopUpConfig(
                it.readString(), it.readNullableInt(),
                if (it.readInt() != 0) PopUpType.CREATOR.createFromParcel(it) else null, it.readNullableInt(),
            )
        }, { arrayOfNulls(it) })
    }
}

/** What the chooser shows: its settings and the options to choose from. */
class PickerData(
    val mPopUpConfig: PopUpConfig? = null,
    val listIntents: List<BaseConfig> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mPopUpConfig == null) dest.writeInt(0) else { dest.writeInt(1); mPopUpConfig.writeToParcel(dest, flags) }
        dest.writeInt(listIntents.size)
        listIntents.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerData> = creator({ p ->
            val config = if (p.readInt() != 0) PopUpConfig.CREATOR.createFromParcel(p) else null
            val size = p.readInt()
            @Suppress("DEPRECATION")
            val list = (0 until size).mapNotNull { p.readParcelable<BaseConfig>(PickerData::class.java.classLoader) }
            PickerData(config, list)
        }, { arrayOfNulls(it) })
    }
}
