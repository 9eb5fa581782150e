/*
 * Turns parcel bytes back into one of thirty object types through a single Parcelable.Creator
 * whose kind value, fixed at construction, picks the type: kinds 0 to 28 each map to one class,
 * and every other value reads a TelemetryData. App and picker models are read field by field in a
 * fixed sequence, with a presence-flag int before most nullable numbers and nested objects. The
 * Google sign-in, scope, status and telemetry types use the safe-parcel layout, a length-bounded
 * object whose tagged fields are read in a loop and must end exactly at that bound. The media
 * compat types and ResultReceiver hand off to their own creators, and newArray repeats the same
 * mapping to give arrays of the matching element type.
 */
package app.parcel

import android.app.PendingIntent
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import android.text.TextUtils
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.nareshchocha.filepickerlibrary.models.BaseConfig
import com.nareshchocha.filepickerlibrary.models.DocumentFilePickerConfig
import com.nareshchocha.filepickerlibrary.models.ImageCaptureConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaType
import com.nareshchocha.filepickerlibrary.models.PickerData
import com.nareshchocha.filepickerlibrary.models.PopUpConfig
import com.nareshchocha.filepickerlibrary.models.PopUpType
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig
import com.seldevex.android.base.media.MediaFolder
import com.seldevex.app.export.markdown.Content
import com.seldevex.app.export.markdown.Heading
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.export.markdown.Newline
import com.seldevex.app.export.markdown.Text
import com.seldevex.app.export.markdown.Video
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.datasource.work.UploadFile
import com.seldevex.map.core.LocationPoint
import java.io.File
import net.mikaelzero.mojito.bean.ActivityConfig
import net.mikaelzero.mojito.bean.FragmentConfig
import net.mikaelzero.mojito.bean.ViewParams

/** Parcelable.Creator shared by several classes; [kind] selects the class that is read. */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads one object from the parcel's current position and leaves the position just past it.
     * The branch depends only on kind, so a parcel written for one type but read with a creator of
     * another kind misreads the bytes or throws. Every read call advances the position, so the
     * order of reads in each branch must match the order in which the fields were written.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> {
                // Kotlin evaluates named arguments in the order they appear, so these reads run
                // top to bottom; a null name or cover throws NullPointerException from the
                // non-null assertion.
                return MediaFolder(
                    name = parcel.readString ()!!,
                    count = parcel.readInt (),
                    bucketId = parcel.readInt (),
                    cover = parcel.readString ()!!,
                )
            }
            1 -> {
                // location is read with ReportItemInfo's class loader, which readParcelable uses
                // to find the creator of the class named in the parcel. A null location or any
                // null string throws from its assertion.
                return ReportItemInfo(
                    address = parcel.readString ()!!,
                    totalStayTime = parcel.readString ()!!,
                    percent = parcel.readFloat (),
                    createTime = parcel.readLong (),
                    endTime = parcel.readLong (),
                    location = parcel.readParcelable<LocationPoint> (ReportItemInfo::class.java.classLoader)!!,
                    totalTime = parcel.readLong (),
                    city = parcel.readString ()!!,
                )
            }
            2 -> {
                // The int id is stored before the two strings, and both strings must be non-null.
                return UploadFile(
                    id = parcel.readInt (),
                    uri = parcel.readString ()!!,
                    path = parcel.readString ()!!,
                )
            }
            3 -> {
                // Each nullable Int is stored as a presence flag followed by the value. For the
                // ints 1, 42, popUpIcon becomes 42, while a single 0 gives null and the next read
                // starts on the text. The four permission strings may each be null without a flag.
                return BaseConfig(
                    popUpIcon = if (parcel.readInt () != 0) parcel.readInt () else null,
                    popUpText = parcel.readString (),
                    askPermissionTitle = parcel.readString (),
                    askPermissionMessage = parcel.readString (),
                    settingPermissionTitle = parcel.readString (),
                    settingPermissionMessage = parcel.readString (),
                )
            }
            4 -> {
                // Nullable Booleans take two ints, a flag and then the value, so 1, 0 gives false,
                // 1, 1 gives true and a lone 0 gives null. mMimeTypes is a count followed by the
                // strings, and a count of -1 yields a null list.
                return DocumentFilePickerConfig(
                    popUpIcon = if (parcel.readInt () != 0) parcel.readInt () else null,
                    popUpText = parcel.readString (),
                    allowMultiple = if (parcel.readInt () != 0) (parcel.readInt () != 0) else null,
                    maxFiles = if (parcel.readInt () != 0) parcel.readInt () else null,
                    mMimeTypes = parcel.createStringArrayList (),
                    askPermissionTitle = parcel.readString (),
                    askPermissionMessage = parcel.readString (),
                    settingPermissionTitle = parcel.readString (),
                    settingPermissionMessage = parcel.readString (),
                )
            }
            5 -> {
                // mFolder comes back through Java serialization and is cast to File?, so a
                // serialized value of another class throws ClassCastException. isUseRearCamera
                // uses the same flag-then-value form as the Booleans in kind 4.
                return ImageCaptureConfig(
                    popUpIcon = if (parcel.readInt () != 0) parcel.readInt () else null,
                    popUpText = parcel.readString (),
                    mFolder = parcel.readSerializable () as File?,
                    fileName = parcel.readString (),
                    isUseRearCamera = if (parcel.readInt () != 0) (parcel.readInt () != 0) else null,
                    askPermissionTitle = parcel.readString (),
                    askPermissionMessage = parcel.readString (),
                    settingPermissionTitle = parcel.readString (),
                    settingPermissionMessage = parcel.readString (),
                )
            }
            6 -> {
                // mPickMediaType is read inline through the PickMediaType creator after its
                // presence flag, so unlike readParcelable no class name precedes it in the parcel.
                return PickMediaConfig(
                    popUpIcon = if (parcel.readInt () != 0) parcel.readInt () else null,
                    popUpText = parcel.readString (),
                    allowMultiple = if (parcel.readInt () != 0) (parcel.readInt () != 0) else null,
                    maxFiles = if (parcel.readInt () != 0) parcel.readInt () else null,
                    mPickMediaType = if (parcel.readInt () != 0) PickMediaType.CREATOR.createFromParcel (parcel) else null,
                    askPermissionTitle = parcel.readString (),
                    askPermissionMessage = parcel.readString (),
                    settingPermissionTitle = parcel.readString (),
                    settingPermissionMessage = parcel.readString (),
                )
            }
            7 -> {
                // The enum constant is stored by name; valueOf throws IllegalArgumentException for
                // a name that matches no constant, and a null name throws first from the
                // assertion.
                return PickMediaType.valueOf (parcel.readString ()!!)
            }
            8 -> {
                // The popup config goes first, behind its own flag, and only then the list count.
                val popUpConfig = if (parcel.readInt () != 0) PopUpConfig.CREATOR.createFromParcel (parcel) else null
                // size is kept in a local because it sets both the list capacity and the loop
                // count; zero gives an empty list and a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt ()
                return PickerData(
                    mPopUpConfig = popUpConfig,
                    listIntents = ArrayList<BaseConfig>(size).apply {
                        repeat (size) {
                            // Each element carries its own class name, which readParcelable
                            // resolves with PickerData's class loader; a null element throws from
                            // the assertion.
                            add (parcel.readParcelable<BaseConfig> (PickerData::class.java.classLoader)!!)
                        }
                    },
                )
            }
            9 -> {
                // chooserTitle has no flag, while each of the other three fields is preceded by
                // one, so an all-null config is the title followed by three zero ints.
                return PopUpConfig(
                    chooserTitle = parcel.readString (),
                    mPopUpIcon = if (parcel.readInt () != 0) parcel.readInt () else null,
                    mPopUpType = if (parcel.readInt () != 0) PopUpType.CREATOR.createFromParcel (parcel) else null,
                    mOrientation = if (parcel.readInt () != 0) parcel.readInt () else null,
                )
            }
            10 -> {
                // Same by-name enum read as kind 7, with the same exceptions for an unknown or
                // null name.
                return PopUpType.valueOf (parcel.readString ()!!)
            }
            11 -> {
                // The layout follows kind 5 with two extra flagged limits; maxSizeLimit pairs an
                // int flag with a long, taking 4 plus 8 bytes when present and only the 4-byte
                // flag when absent.
                return VideoCaptureConfig(
                    popUpIcon = if (parcel.readInt () != 0) parcel.readInt () else null,
                    popUpText = parcel.readString (),
                    mFolder = parcel.readSerializable () as File?,
                    fileName = parcel.readString (),
                    maxSeconds = if (parcel.readInt () != 0) parcel.readInt () else null,
                    maxSizeLimit = if (parcel.readInt () != 0) parcel.readLong () else null,
                    isHighQuality = if (parcel.readInt () != 0) (parcel.readInt () != 0) else null,
                    askPermissionTitle = parcel.readString (),
                    askPermissionMessage = parcel.readString (),
                    settingPermissionTitle = parcel.readString (),
                    settingPermissionMessage = parcel.readString (),
                )
            }
            12 -> {
                // Two string lists come first, each a count followed by its strings, and -1 as a
                // count gives null.
                return ActivityConfig(
                    originImageUrls = parcel.createStringArrayList (),
                    targetImageUrls = parcel.createStringArrayList (),
                    viewParams = if (parcel.readInt () != 0) {
                        // Inside the flag branch come a count and then that many self-describing
                        // ViewParams; when the flag is 0 neither is read and viewParams is null.
                        val size = parcel.readInt ()
                        ArrayList<net.mikaelzero.mojito.bean.ViewParams>(size).apply {
                            repeat (size) {
                                add (parcel.readParcelable<net.mikaelzero.mojito.bean.ViewParams> (ActivityConfig::class.java.classLoader)!!)
                            }
                        }
                    } else null,
                    position = parcel.readInt (),
                    headerSize = parcel.readInt (),
                    footerSize = parcel.readInt (),
                    autoLoadTarget = parcel.readInt () != 0,
                    errorDrawableResIdList = parcel.readInt ().let { size ->
                        HashMap<Int, Int>(size).apply {
                            // The map is a count followed by key and value ints in pairs, so 2, 5,
                            // 100, 7, 200 gives {5=100, 7=200}. A repeated key keeps the later
                            // value, and a negative count makes the HashMap constructor throw.
                            repeat (size) {
                                // put's arguments are evaluated left to right, so the first int of
                                // each pair is the key.
                                put (parcel.readInt (), parcel.readInt ())
                            }
                        }
                    },
                )
            }
            13 -> {
                // viewParams has no presence flag of its own because readParcelable already stores
                // a null marker and returns null for it. The last four ints are the position, two
                // booleans read as zero or nonzero, and a resource id.
                return FragmentConfig(
                    originUrl = parcel.readString (),
                    targetUrl = parcel.readString (),
                    viewParams = parcel.readParcelable<ViewParams> (FragmentConfig::class.java
                        .classLoader),
                    position = parcel.readInt (),
                    autoLoadTarget = parcel.readInt () != 0,
                    showImmediately = parcel.readInt () != 0,
                    errorDrawableResId = parcel.readInt (),
                )
            }
            14 -> {
                // ViewParams is built with its no-argument constructor and then filled; the
                // assignments run in sequence, so the parcel must hold left, top, width and height
                // in that order.
                return ViewParams().apply {
                    this.left = parcel.readInt ()
                    this.top = parcel.readInt ()
                    this.width = parcel.readInt ()
                    this.height = parcel.readInt ()
                }
            }
            15 -> {
                // A single non-null string makes up the whole object.
                return Content(parcel.readString ()!!)
            }
            16 -> {
                // Arguments are evaluated left to right, so the char sequence, read through
                // TextUtils.CHAR_SEQUENCE_CREATOR, must precede the int in the parcel.
                return Heading(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel (parcel), parcel.readInt ())
            }
            17 -> {
                // The text comes first as a char sequence, then the non-null url and the two size
                // ints.
                return Images(
                    text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel (parcel),
                    url = parcel.readString ()!!,
                    width = parcel.readInt (),
                    height = parcel.readInt (),
                )
            }
            18 -> {
                // Same single-string layout as kind 15.
                return Newline(parcel.readString ()!!)
            }
            19 -> {
                // The char sequence is read into a local first because the constructor takes the
                // string first; passing both reads inline would consume the string before the
                // sequence and misparse the parcel.
                val sequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel (parcel)
                return Text(parcel.readString ()!!, sequence)
            }
            20 -> {
                // Same reason as kind 19: the sequence precedes the string in the parcel.
                val sequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel (parcel)
                return Video(parcel.readString ()!!, sequence)
            }
            21 -> {
                // validateObjectHeader reads the object's header and returns the data position
                // where its fields end, which bounds the loop below.
                val readObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                // Each field keeps this default when its tag is absent, so a record that omits
                // fields still parses.
                var GoogleSignInAccount_versionCode = 0
                var GoogleSignInAccount_id: String? = null
                var GoogleSignInAccount_idToken: String? = null
                var GoogleSignInAccount_email: String? = null
                var GoogleSignInAccount_displayName: String? = null
                var GoogleSignInAccount_photoUrl: Uri? = null
                var GoogleSignInAccount_givenName: String? = null
                var GoogleSignInAccount_expirationTimeSecs: Long = 0
                var GoogleSignInAccount_familyName: String? = null
                var GoogleSignInAccount_grantedScopes: ArrayList<Scope>? = null
                var GoogleSignInAccount_serverAuthCode: String? = null
                var GoogleSignInAccount_obfuscatedIdentifier: String? = null
                // Tagged fields may arrive in any order; each pass reads one of them, and unknown
                // tags are skipped by their recorded size.
                while (parcel.dataPosition() < readObjectHeader) {
                    val GoogleSignInAccount_readHeader = parcel.readInt()
                    // the field id is held in the low 16 bits of the header
                    when (GoogleSignInAccount_readHeader and 0xffff) {
                        1 ->
                            GoogleSignInAccount_versionCode = SafeParcelReader.readInt(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        2 ->
                            GoogleSignInAccount_id = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        3 ->
                            GoogleSignInAccount_idToken = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        4 ->
                            GoogleSignInAccount_email = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        5 ->
                            GoogleSignInAccount_displayName = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        // The cast only narrows the static type of the value built by the Uri
                        // creator.
                        6 ->
                            GoogleSignInAccount_photoUrl = SafeParcelReader.createParcelable(
                                parcel,
                                GoogleSignInAccount_readHeader, Uri.CREATOR
                            ) as Uri?

                        7 ->
                            GoogleSignInAccount_givenName = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        8 -> {
                            // Tag 8 holds the expiration time as a long.
                            GoogleSignInAccount_expirationTimeSecs = SafeParcelReader.readLong(parcel, GoogleSignInAccount_readHeader)
                        }

                        9 ->
                            GoogleSignInAccount_familyName = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        10 -> {
                            // readSize gives the byte length of the list field and leaves the
                            // position at its start, which is saved next.
                            val size = SafeParcelReader.readSize(parcel, GoogleSignInAccount_readHeader)
                            val dataPosition = parcel.dataPosition()
                            // A zero-length field means no list was written, so the scopes stay
                            // null and become an empty set at construction.
                            if (size == 0) {
                                GoogleSignInAccount_grantedScopes = null
                            } else {
                                GoogleSignInAccount_grantedScopes = parcel.createTypedArrayList(Scope.CREATOR)
                                // Jumping to start plus size puts the position exactly after the
                                // field, whatever the list read consumed; for size 40 at position
                                // 100, reading resumes at 140.
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        11 ->
                            GoogleSignInAccount_serverAuthCode = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        12 ->
                            GoogleSignInAccount_obfuscatedIdentifier = SafeParcelReader.createString(
                                parcel,
                                GoogleSignInAccount_readHeader
                            )

                        else ->
                            SafeParcelReader.skipUnknownField(parcel, GoogleSignInAccount_readHeader)
                    }
                }
                // ensureAtEnd throws if the loop stopped anywhere but the recorded end. After it,
                // a missing tag 12 throws from the non-null assertion, and null scopes become an
                // empty HashSet.
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader)
                // The full constructor is package-private: the public factory takes the same fields
                // except the version code and the server auth code.
                return GoogleSignInAccount.zaa(
                    GoogleSignInAccount_id,
                    GoogleSignInAccount_idToken,
                    GoogleSignInAccount_email,
                    GoogleSignInAccount_displayName,
                    GoogleSignInAccount_givenName,
                    GoogleSignInAccount_familyName,
                    GoogleSignInAccount_photoUrl,
                    GoogleSignInAccount_expirationTimeSecs,
                    GoogleSignInAccount_obfuscatedIdentifier!!,
                    HashSet(GoogleSignInAccount_grantedScopes ?: emptyList()),
                )
            }
            22 -> {
                // Same tagged-field loop with two known tags, 1 and 2.
                val readObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var Scope_versionCode = 0
                var Scope_scopeUri: String? = null
                while (parcel.dataPosition() < readObjectHeader) {
                    val Scope_readHeader = parcel.readInt()
                    when (Scope_readHeader and 0xffff) {
                        1 -> Scope_versionCode = SafeParcelReader.readInt(
                            parcel,
                            Scope_readHeader
                        )

                        2 -> Scope_scopeUri = SafeParcelReader.createString(
                            parcel,
                            Scope_readHeader
                        )

                        else -> SafeParcelReader.skipUnknownField(parcel, Scope_readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader)
                // The scope URI is required: if tag 2 never appeared, the assertion throws
                // NullPointerException.
                return Scope(Scope_scopeUri!!)
            }
            23 -> {
                // Status uses the same loop; its version code sits at tag 1000, while tags 1 to 4
                // carry the code, message, intent and connection result.
                val readObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var Status_versionCode = 0
                var Status_statusCode = 0
                var Status_statusMessage: String? = null
                var Status_pendingIntent: PendingIntent? = null
                var Status_connectionResult: ConnectionResult? = null
                while (parcel.dataPosition() < readObjectHeader) {
                    val Status_readHeader = parcel.readInt()
                    when (Status_readHeader and 0xffff) {
                        1 -> Status_statusCode = SafeParcelReader.readInt(
                            parcel,
                            Status_readHeader
                        )

                        2 -> Status_statusMessage = SafeParcelReader.createString(
                            parcel,
                            Status_readHeader
                        )

                        3 -> Status_pendingIntent = SafeParcelReader.createParcelable(
                            parcel,
                            Status_readHeader, PendingIntent.CREATOR
                        ) as PendingIntent?

                        4 -> Status_connectionResult = SafeParcelReader.createParcelable(
                            parcel,
                            Status_readHeader, ConnectionResult.CREATOR
                        ) as ConnectionResult?

                        1000 -> Status_versionCode = SafeParcelReader.readInt(
                            parcel,
                            Status_readHeader
                        )

                        else -> SafeParcelReader.skipUnknownField(parcel, Status_readHeader)
                    }
                }
                // As for the other safe-parcel types, the end check runs before the object is
                // built.
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader)
                // The constructor that also takes the connection result is package-private.
                return Status(
                    Status_statusCode,
                    Status_statusMessage,
                    Status_pendingIntent,
                )
            }
            24 -> {
                // Kinds 24 to 28 hand the parcel to the class's own creator, which reads from the
                // current position.
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel)
            }
            25 -> {
                // The parcel holds a framework MediaDescription, which is read first and then
                // wrapped in the compat type.
                val description = MediaDescription.CREATOR.createFromParcel(parcel)
                return MediaDescriptionCompat.fromMediaDescription(description)
            }
            26 -> {
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            }
            27 -> {
                return RatingCompat.CREATOR.createFromParcel(parcel)
            }
            28 -> {
                return ResultReceiver.CREATOR.createFromParcel(parcel)
            }
            else -> {
                // Every kind outside 0 to 28, negative values included, reads a TelemetryData in
                // the same safe-parcel form.
                val readObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var TelemetryData_versionCode = 0
                var TelemetryData_methodInvocations: java.util.ArrayList<MethodInvocation>? = null
                while (parcel.dataPosition() < readObjectHeader) {
                    val TelemetryData_readHeader = parcel.readInt()
                    when (TelemetryData_readHeader and 0xffff) {
                        1 -> TelemetryData_versionCode = SafeParcelReader.readInt(
                            parcel,
                            TelemetryData_readHeader
                        )

                        2 -> {
                            // Same list handling as GoogleSignInAccount tag 10: zero length gives
                            // null, otherwise the typed list is read and the position is set to
                            // the field's end.
                            val size = SafeParcelReader.readSize(parcel, TelemetryData_readHeader)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                TelemetryData_methodInvocations = null
                            } else {
                                TelemetryData_methodInvocations = parcel.createTypedArrayList(MethodInvocation.CREATOR)
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        else -> SafeParcelReader.skipUnknownField(parcel, TelemetryData_readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader)
                // Absent tags reach the constructor as a version code of 0 and a null list.
                return TelemetryData(TelemetryData_versionCode, TelemetryData_methodInvocations)
            }
        }
    }

    /**
     * newArray repeats the kind mapping so arrays get the matching element type. The unchecked
     * cast succeeds because JVM object arrays are covariant, but storing an object of another type
     * in the result throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // Every slot starts as null, and a negative size throws NegativeArraySizeException.
        0 -> arrayOfNulls<MediaFolder>(size)
        1 -> arrayOfNulls<ReportItemInfo>(size)
        2 -> arrayOfNulls<UploadFile>(size)
        3 -> arrayOfNulls<BaseConfig>(size)
        4 -> arrayOfNulls<DocumentFilePickerConfig>(size)
        5 -> arrayOfNulls<ImageCaptureConfig>(size)
        6 -> arrayOfNulls<PickMediaConfig>(size)
        7 -> arrayOfNulls<PickMediaType>(size)
        8 -> arrayOfNulls<PickerData>(size)
        9 -> arrayOfNulls<PopUpConfig>(size)
        10 -> arrayOfNulls<PopUpType>(size)
        11 -> arrayOfNulls<VideoCaptureConfig>(size)
        12 -> arrayOfNulls<ActivityConfig>(size)
        13 -> arrayOfNulls<FragmentConfig>(size)
        14 -> arrayOfNulls<ViewParams>(size)
        15 -> arrayOfNulls<Content>(size)
        16 -> arrayOfNulls<Heading>(size)
        17 -> arrayOfNulls<Images>(size)
        18 -> arrayOfNulls<Newline>(size)
        19 -> arrayOfNulls<Text>(size)
        20 -> arrayOfNulls<Video>(size)
        21 -> arrayOfNulls<GoogleSignInAccount>(size)
        22 -> arrayOfNulls<Scope>(size)
        23 -> arrayOfNulls<Status>(size)
        24 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        25 -> arrayOfNulls<MediaDescriptionCompat>(size)
        26 -> arrayOfNulls<MediaMetadataCompat>(size)
        27 -> arrayOfNulls<RatingCompat>(size)
        28 -> arrayOfNulls<ResultReceiver>(size)
        else -> arrayOfNulls<TelemetryData>(size)
    } as Array<Any?>
}
