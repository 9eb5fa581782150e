/*
 * Collects permission names, checks them, and asks for them on the activity behind a context.
 * addPermissions keeps one copy of each name in the builder's list. requestPermissions works on a
 * copy of that list. It finds the activity and, in debuggable builds, throws on the first broken
 * rule among those it checks: PermissionSdk's String constants, the manifest parsed by
 * PermissionUtils.getManifestInfo, and the target and min SDK. It then appends the legacy
 * companions the running platform needs. Finally it either calls onAllGranted on the callback or
 * passes the expanded list to PermissionRequest.start. Debuggability is read once into a companion
 * field shared by all builders.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

/**
 * A runtime permission request for [context] (an activity or a context that wraps one): the
 * permissions are added with [addPermissions], then [requestPermissions] checks them (in debuggable
 * builds, against the manifest and target SDK), adds the legacy companions older platforms need, and
 * either reports an immediate grant or asks the user through [PermissionRequest].
 */
class PermissionBuilder(private val context: Context?) {

    /** The permissions to request, each once. */
    private val permissions = ArrayList<String>()

    companion object {
        // Shared by every builder in the process. It is filled from the first context that reaches
        // requestPermissions and reused afterwards, so later contexts' flags are not read.
        var debuggableCache: Boolean? = null
    }

    /**
     * Adds each flattened permission once; names already in the list are skipped, and empty input
     * leaves the list unchanged.
     */
    fun addPermissions(vararg args: Array<String>) {
        // All the given arrays are joined into one sequence first. For example, adding [A, B] and
        // then [B, C] leaves the list as [A, B, C].
        val flattenedList = PermissionUtils.flatten(*args)
        if (flattenedList.isEmpty()) return else {
            for (element in flattenedList as ArrayList<String>) {
                // Duplicates are detected with PermissionUtils.containsPerm. A name it reports as
                // present is not added again.
                if (PermissionUtils.containsPerm(permissions, element)) {}
                else permissions.add(element)
            }
        }
    }

    /**
     * Validates the requested permissions against the manifest and target SDK, adds the legacy
     * companions older platforms need, then either reports an immediate grant or starts a request.
     */
    fun requestPermissions(callback: PermissionCallback) {
        // A builder without a Context does nothing.
        val context = context ?: return
        // A copy is taken so the legacy permissions added below never end up in this builder's
        // own list.
        val permission = ArrayList(permissions)
        // Only the first call reads the application flags. Later calls use the cached value.
        if (debuggableCache == null) {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            debuggableCache = (context.applicationInfo.flags and 2) != 0
        }
        // The value is non-null here, because the block above sets it whenever it was null.
        val _debuggable = debuggableCache as Boolean
        // An activity is needed because the request is started on it at the end. The next four
        // guards are checked in order, and the first failing one ends the call.
        val _activity = PermissionUtils.findActivity(context)
        // From here, misuse throws only in debuggable builds; release builds return silently
        // without calling the callback.
        if (_activity == null) {
            if (_debuggable) throw IllegalArgumentException("The instance of the context must be an activity object")
            return
        }
        if (_activity.isFinishing) {
            if (_debuggable) throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            return
        }
        if (_activity.isDestroyed) {
            if (_debuggable) throw IllegalStateException(
                "The activity has been destroyed, please manually determine the status of the activity")
            return
        }
        // The list is empty when addPermissions was never called or received only empty arrays.
        if (permission.isEmpty()) {
            if (_debuggable) throw IllegalArgumentException("The requested permission cannot be empty")
            return
        }
        // Every requested name must match a String constant declared on PermissionSdk, collected
        // by reflection; this runs only on API 33 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU && _debuggable) {
            // Gathers the value of every String-typed field declared on PermissionSdk, read with a
            // null receiver.
            val permissionList = ArrayList<String?>()
            val fields = PermissionSdk::class.java.declaredFields
            // With no declared fields, the name check below is skipped and any name passes.
            if (fields.isNotEmpty()) {
                for (field in fields) {
                    if (String::class.java == field.type) {
                        try {
                            // A field that cannot be read is logged and left out. A request for
                            // that field's value will then fail the check below.
                            permissionList.add(field.get(null) as String?)
                        } catch (e0: IllegalAccessException) {
                            e0.printStackTrace()
                        }
                    }
                }
                // Names are compared with containsPerm. The first name not found among the
                // constants throws.
                for (str in permission) {
                    if (!PermissionUtils.containsPerm(permissionList, str)) {
                        throw IllegalArgumentException("The " + str + " is not a dangerous permission or special permission, please do not request dynamically")
                    }
                }
            }
        }
        if (_debuggable) {
            // A null manifestInfo skips every check below that needs the manifest. The checks that
            // use only the permission list still run.
            val manifestInfo = PermissionUtils.getManifestInfo(context)
            // Media location may only be requested with storage or media permissions, plus the
            // read permission that fits the target SDK.
            if (PermissionUtils.containsPerm(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                // Once media location is present, every other entry must be one of these six. For
                // example, [ACCESS_MEDIA_LOCATION, CAMERA] throws on CAMERA.
                for (str in permission) {
                    if (!PermissionUtils.inArray(str, arrayOf(
                            "android.permission.ACCESS_MEDIA_LOCATION",
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.MANAGE_EXTERNAL_STORAGE"))) {
                        throw IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location")
                    }
                }
                // The companion media location needs depends on the target SDK. From target 33 it
                // is a media permission or MANAGE_EXTERNAL_STORAGE; below 33 it is
                // READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE.
                if (context.applicationInfo.targetSdkVersion >= 33) {
                    if (!PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO") && !PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                    }
                } else if (!PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE") && !PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                }
            }

            // The storage rules below run when any of the six media or storage permissions is
            // present.
            if (PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") ||
                PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO") ||
                PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_AUDIO") ||
                PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
                PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE") ||
                PermissionUtils.containsPerm(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // For example, target 33 with [READ_EXTERNAL_STORAGE] throws here, before any
                // other storage rule.
                if (context.applicationInfo.targetSdkVersion >= 33 && PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE"))
                    throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO, rather than android.permission.READ_EXTERNAL_STORAGE")
                // Only broad storage permissions, with no media permission, fall into this branch;
                // the else branch handles lists that contain media permissions.
                if ((!PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO")) && !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_AUDIO")) {
                    // MANAGE_EXTERNAL_STORAGE may not be combined with either broad read or write
                    // permission.
                    if (PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && (PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE") || PermissionUtils.containsPerm(permission, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                        throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                    }
                    // The scoped-storage checks need the parsed <application> entry. A request
                    // that includes media location skips them.
                    if (!PermissionUtils.containsPerm(permission, "android.permission.ACCESS_MEDIA_LOCATION") && manifestInfo != null) {
                        val application = manifestInfo.application as ManifestApplication?
                        if (application != null) {
                            var scopedStorage: Boolean
                            try {
                                // 128 is PackageManager.GET_META_DATA; without it metaData would
                                // not be filled in. A missing package counts as not adapted to
                                // scoped storage.
                                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                                // The ScopedStorage meta-data counts only when present. When it is
                                // absent, the app is treated as not adapted.
                                scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                    metaData.getBoolean("ScopedStorage")
                                } else {
                                    false
                                }
                            } catch (e1: PackageManager.NameNotFoundException) {
                                e1.printStackTrace()
                                scopedStorage = false
                            }
                            // These two values and scopedStorage decide the two manifest errors
                            // below.
                            val targetSdkVersion = context.applicationInfo.targetSdkVersion
                            val legacyExternalStorage = application.requestLegacyExternalStorage
                            // Target Q and up needs legacy external storage unless scoped storage
                            // is declared and MANAGE_EXTERNAL_STORAGE is not requested.
                            if (targetSdkVersion >= Build.VERSION_CODES.Q &&
                                !legacyExternalStorage && (
                                PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)
                            ) {
                                // For example, with target 29, no legacy flag and no ScopedStorage
                                // meta-data, the condition holds (29 >= Q, and !scopedStorage) and
                                // this throws.
                                throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                            }
                            // From target R, the legacy flag does not matter. Without
                            // MANAGE_EXTERNAL_STORAGE, only ScopedStorage=true avoids this error.
                            if (targetSdkVersion >= Build.VERSION_CODES.R &&
                                !PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage
                            ) {
                                throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
                            }
                        }
                    }
                } else {
                    // In this branch some media permission is present. Of the broad pair, only
                    // READ_EXTERNAL_STORAGE is tested.
                    if (PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE"))
                        throw IllegalArgumentException("If you have applied for media permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                    // MANAGE_EXTERNAL_STORAGE may not be combined with media permissions.
                    if (PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE"))
                        throw IllegalArgumentException("Because the MANAGE_EXTERNAL_STORAGE permission range is very large, you can read media files with it, and there is no need to apply for additional media permissions.")
                }
            }
            // Background body sensors needs BODY_SENSORS in the same list. It may not appear with
            // background location or media location.
            if (PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                if (PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS_BACKGROUND") && !PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS"))
                    throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
                // The first conflicting entry in list order decides which message is thrown.
                for (str in permission) {
                    if (PermissionUtils.equalsPerm(str, "android.permission.ACCESS_BACKGROUND_LOCATION"))
                        throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported")
                    if (PermissionUtils.equalsPerm(str, "android.permission.ACCESS_MEDIA_LOCATION"))
                        throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported")
                }
            }
            // Background location may appear only with the two foreground location permissions.
            if (PermissionUtils.containsPerm(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                // Coarse without fine throws. A list with background location and neither
                // foreground permission passes this test.
                if (PermissionUtils.containsPerm(permission, "android.permission.ACCESS_COARSE_LOCATION") && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION"))
                    throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
                // For example, [ACCESS_BACKGROUND_LOCATION, ACCESS_FINE_LOCATION, CAMERA] throws
                // on CAMERA.
                for (str in permission) {
                    if (!PermissionUtils.inArray(str, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION")))
                        throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
                }
            }
            // Looks for any manifest activity that supports picture-in-picture. An empty activity
            // list throws on the first pass.
            if (PermissionUtils.containsPerm(permission, "android.permission.PICTURE_IN_PICTURE") && manifestInfo != null) {
                val activities = manifestInfo.activities as ArrayList<ManifestActivity>
                var i = 0
                while (true) {
                    if (i >= activities.size) {
                        // Strips the package prefix from the class name for the message; for
                        // example "com.x.ui.Main" in package "com.x" becomes ".ui.Main".
                        val replace = _activity.javaClass.name.replace(_activity.packageName, "")
                        throw IllegalArgumentException(
                            "No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\"" +
                                replace + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml")
                    }
                    // One supporting activity is enough, whichever activity is making the request.
                    if (activities[i].supportsPip) {
                        break
                    }
                    i++
                }
            }
            // At least one manifest service must declare the notification listener binding
            // permission, compared with TextUtils.equals, which also handles a null permission.
            if (PermissionUtils.containsPerm(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifestInfo != null) {
                val services = manifestInfo.services as ArrayList<ManifestService>
                var i = 0
                while (true) {
                    if (i >= services.size) {
                        throw IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml")
                    }
                    // The first matching service ends the search without an error.
                    if (TextUtils.equals(services[i].permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                        break
                    }
                    i++
                }
            }
            // Applies when Bluetooth scan or nearby Wi-Fi is asked for without fine location. The
            // manifest is then searched for an entry of these permissions that lacks
            // neverForLocation.
            if ((PermissionUtils.containsPerm(permission, "android.permission.BLUETOOTH_SCAN") || PermissionUtils.containsPerm(permission, "android.permission.NEARBY_WIFI_DEVICES")) && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION") && manifestInfo != null) {
                for (item in manifestInfo.permissions as ArrayList<ManifestPermission>) {
                    // Only manifest entries for these two permissions that lack the
                    // neverForLocation flag cause an error; the first one found throws.
                    if (!PermissionUtils.inArray(item.name, arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.NEARBY_WIFI_DEVICES")) ||
                        (item.usesPermissionFlags and ManifestPermission.neverForLocationFlag) != 0) {
                        continue
                    }
                    // Int.MAX_VALUE means the entry has no maxSdkVersion, so the attribute is left
                    // out of the message.
                    val str = if (item.maxSdkVersion != Int.MAX_VALUE) {
                        "android:maxSdkVersion=\"" + item.maxSdkVersion + "\" "
                    } else {
                        ""
                    }
                    // The message quotes the manifest node twice, once as it is and once with the
                    // flag added. For example, maxSdkVersion 30 puts android:maxSdkVersion="30"
                    // followed by a space into both quotes.
                    val sb = StringBuilder("If your app doesn't use ")
                    sb.append(item.name)
                    sb.append(" to get physical location, please change the <uses-permission android:name=\"")
                    sb.append(item.name)
                    sb.append("\" ")
                    sb.append(str)
                    sb.append("/> node in the manifest file to <uses-permission android:name=\"")
                    sb.append(item.name)
                    sb.append("\" android:usesPermissionFlags=\"neverForLocation\" ")
                    sb.append(str)
                    sb.append("/> node, if your app need use ")
                    sb.append(item.name)
                    sb.append(" to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions")
                    throw IllegalArgumentException(sb.toString())
                }
            }
            // READ_MEDIA_VISUAL_USER_SELECTED needs at least one of images or video beside it.
            if (PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") &&
                !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") &&
                !PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO")) {
                throw IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both")
            }

            // Minimum target SDK per permission; permissions without a known version get 0 and
            // never fail this check.
            for (str in permission) {
                // c0 is the minimum target SDK for this permission. The check below throws when
                // the app targets less.
                val c0: Int
                // For example, requesting this permission with target 32 gives 32 < 33 and throws.
                if (PermissionUtils.equalsPerm(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))
                    c0 = 33
                else if (PermissionUtils.inArray(str, arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE")))
                    // The three Bluetooth permissions get M here, whatever the versions table
                    // holds for them.
                    c0 = Build.VERSION_CODES.M
                else {
                    // Other names use PermissionDefs.versions. A missing entry gives 0, so they
                    // never fail.
                    val integer = PermissionDefs.versions[str] as Int?
                    c0 = if (integer != null) integer else 0
                }
                if (context.applicationInfo.targetSdkVersion < c0)
                    throw IllegalStateException("Request " + str + " permission, The targetSdkVersion SDK must be " + c0 + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission")
            }
            // Checks that each requested permission, and its companions, are registered in the
            // manifest.
            if (manifestInfo != null) {
                val registered = manifestInfo.permissions as ArrayList<ManifestPermission>
                // An empty manifest permission list is reported on its own, before any single
                // permission is looked up.
                if (registered.isEmpty()) throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                // minSdkVersion decides below whether the older companions of a permission also
                // have to be registered.
                val minSdkVersion = context.applicationInfo.minSdkVersion
                for (str in permission) {
                    // Exempt permissions skip the manifest check entirely.
                    if (!PermissionUtils.containsPerm(PermissionDefs.exempt, str)) {
                        // The second argument is the highest SDK the entry must cover.
                        // Int.MAX_VALUE is the same value ManifestPermission uses for an unset
                        // maxSdkVersion.
                        PermissionSdk.addManifestPermission(str, Int.MAX_VALUE, registered)
                        // Each branch passes extra names that go with the requested permission.
                        // Only the last branch depends on minSdkVersion.
                        if (PermissionUtils.equalsPerm(str, "android.permission.BODY_SENSORS_BACKGROUND")) {
                            PermissionSdk.addManifestPermission("android.permission.BODY_SENSORS", Int.MAX_VALUE, registered)
                        } else if (PermissionUtils.equalsPerm(str, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            // With target 31 and up, background location needs fine location only
                            // up to R and coarse location on every version.
                            if (context.applicationInfo.targetSdkVersion >= 31) {
                                // With target 31 and up, fine location has to be covered only up
                                // to R.
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.R, registered)
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_COARSE_LOCATION", Int.MAX_VALUE, registered)
                            } else {
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Int.MAX_VALUE, registered)
                            }
                        } else if (PermissionUtils.equalsPerm(str, "com.android.permission.GET_INSTALLED_APPS")) {
                            // GET_INSTALLED_APPS is paired with QUERY_ALL_PACKAGES.
                            PermissionSdk.addManifestPermission("android.permission.QUERY_ALL_PACKAGES", Int.MAX_VALUE, registered)
                        } else {
                            // A name missing from the versions table gives 0, which every
                            // minSdkVersion meets, so no companion is checked for it.
                            val integer = PermissionDefs.versions[str] as Int?
                            if (minSdkVersion >= (integer ?: 0))
                                // For example, if the table gave 33 and minSdkVersion were 24,
                                // then 24 >= 33 would be false and the companion checks below
                                // would run.
                                continue
                            if (PermissionUtils.inArray(str, arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"))) {
                                // The three media read permissions have READ_EXTERNAL_STORAGE as
                                // their companion up to S_V2.
                                PermissionSdk.addManifestPermission("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.S_V2, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.NEARBY_WIFI_DEVICES")) {
                                // Nearby Wi-Fi is paired with fine location up to S_V2. The
                                // Bluetooth permissions below use older permissions up to R.
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.S_V2, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.BLUETOOTH_SCAN")) {
                                PermissionSdk.addManifestPermission("android.permission.BLUETOOTH_ADMIN", Build.VERSION_CODES.R, registered)
                                PermissionSdk.addManifestPermission("android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.R, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.BLUETOOTH_CONNECT")) {
                                PermissionSdk.addManifestPermission("android.permission.BLUETOOTH", Build.VERSION_CODES.R, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.BLUETOOTH_ADVERTISE")) {
                                PermissionSdk.addManifestPermission("android.permission.BLUETOOTH_ADMIN", Build.VERSION_CODES.R, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                // MANAGE_EXTERNAL_STORAGE is paired with both broad storage
                                // permissions up to Q.
                                PermissionSdk.addManifestPermission("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.Q, registered)
                                PermissionSdk.addManifestPermission("android.permission.WRITE_EXTERNAL_STORAGE", Build.VERSION_CODES.Q, registered)
                            } else if (PermissionUtils.equalsPerm(str, "android.permission.READ_PHONE_NUMBERS")) {
                                // READ_PHONE_NUMBERS is paired with READ_PHONE_STATE up to N_MR1.
                                PermissionSdk.addManifestPermission("android.permission.READ_PHONE_STATE", Build.VERSION_CODES.N_MR1, registered)
                            }
                        }
                    }
                }
            }
        }
        // older platforms need the legacy permissions that the newer ones replaced
        if (!PermissionSdk.isApi33OrHigher()) {
            // These are added after validation, so the debug checks never see them.
            if (PermissionUtils.containsPerm(permission, "android.permission.POST_NOTIFICATIONS") && !PermissionUtils.containsPerm(permission, "android.permission.NOTIFICATION_SERVICE")) permission.add("android.permission.NOTIFICATION_SERVICE")
            // Below API 33, nearby Wi-Fi also asks for fine location unless it is already listed.
            if (PermissionUtils.containsPerm(permission, "android.permission.NEARBY_WIFI_DEVICES") && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION")) permission.add("android.permission.ACCESS_FINE_LOCATION")
            // For example, on API 32 the list [READ_MEDIA_IMAGES] becomes [READ_MEDIA_IMAGES,
            // READ_EXTERNAL_STORAGE].
            if ((PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_IMAGES") || PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_VIDEO") || PermissionUtils.containsPerm(permission, "android.permission.READ_MEDIA_AUDIO")) && !PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE")) permission.add("android.permission.READ_EXTERNAL_STORAGE")
        }
        // Below API 31, Bluetooth scan also asks for fine location.
        if (!PermissionSdk.isApi31OrHigher() && PermissionUtils.containsPerm(permission, "android.permission.BLUETOOTH_SCAN") && !PermissionUtils.containsPerm(permission, "android.permission.ACCESS_FINE_LOCATION")) permission.add("android.permission.ACCESS_FINE_LOCATION")
        // Below API 30, MANAGE_EXTERNAL_STORAGE brings in each broad storage permission not
        // already listed.
        if (PermissionUtils.containsPerm(permission, "android.permission.MANAGE_EXTERNAL_STORAGE") && !PermissionSdk.isApi30OrHigher()) {
            if (!PermissionUtils.containsPerm(permission, "android.permission.READ_EXTERNAL_STORAGE"))
                permission.add("android.permission.READ_EXTERNAL_STORAGE")
            if (!PermissionUtils.containsPerm(permission, "android.permission.WRITE_EXTERNAL_STORAGE"))
                permission.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        // Below API 29, activity recognition also asks for BODY_SENSORS.
        if (!PermissionSdk.isApi29OrHigher() && PermissionUtils.containsPerm(permission, "android.permission.ACTIVITY_RECOGNITION") &&
            !PermissionUtils.containsPerm(permission, "android.permission.BODY_SENSORS")) permission.add("android.permission.BODY_SENSORS")
        // When everything is already granted, the callback runs at once with the final list and no
        // request is started.
        if (PermissionChecker.allGranted(context, permission)) {
            // The callback receives the expanded list, companions included, and no system dialog
            // appears.
            callback.onAllGranted(permission, true)
            return
        }
        // The request is started on the activity found earlier, with the expanded list and the
        // callback. The null argument is passed unchanged.
        PermissionRequest.start(_activity, permission, null, callback)
    }
}
