/*
 * Compares permission names ignoring case, treating a null first name as no match, and builds list
 * lookups on that comparison. It also walks a context's wrapper chain to its activity. Finally, it
 * reads the installed package once to turn its requested permissions, activities, services and
 * application entry into a ManifestInfo.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build

/** List and manifest helpers of the runtime permission request. */
object PermissionUtils {
    /**
     * A null first gives false even when second is null too; a null second never equals a non-null
     * first.
     */
    @JvmStatic
    fun equalsPerm(first: String?, second: String?): Boolean = first != null && first.equals(second, ignoreCase = true)

    /**
     * A null or empty list gives false, and null elements never match.
     */
    @JvmStatic
    fun containsPerm(list: Collection<String?>?, permission: String?): Boolean =
        list != null && list.any { equalsPerm(it, permission) }

    /**
     * Each array element is passed first, so a null permission never matches.
     */
    @JvmStatic
    fun inArray(permission: String?, array: Array<String>): Boolean = array.any { equalsPerm(it, permission) }

    /** All names of the given arrays in one list, in order. */
    @JvmStatic
    fun flatten(vararg arrays: Array<String>): ArrayList<String> {
        val list = ArrayList<String>()
        for (array in arrays) list.addAll(array)
        return list
    }

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        // Each ContextWrapper step moves to its baseContext; the walk stops at the first Activity,
        // or returns null at a context that is neither.
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = if (current is ContextWrapper) current.baseContext else null
        }
        return null
    }

    /** The permissions, activities and services the installed package declares; null if it can't be read. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getManifestInfo(context: Context): ManifestInfo? {
        val flags = PackageManager.GET_PERMISSIONS or PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, flags)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that cannot be found gives null rather than partial info.
            return null
        }
        val permissions = ArrayList<ManifestPermission>()
        val requested = info.requestedPermissions ?: emptyArray()
        for (index in requested.indices) {
            // The flags array runs parallel to requested, and a missing array or index counts as
            // 0. Before S the bit is not read, so the flag stays 0.
            val neverForLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                (info.requestedPermissionsFlags?.getOrNull(index) ?: 0) and
                android.content.pm.PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION != 0
            permissions.add(
                ManifestPermission(
                    requested[index],
                    Int.MAX_VALUE,
                    if (neverForLocation) ManifestPermission.neverForLocationFlag else 0,
                ),
            )
        }
        val activities = ArrayList<ManifestActivity>()
        for (activity in info.activities ?: emptyArray()) {
            // ActivityInfo.FLAG_SUPPORTS_PICTURE_IN_PICTURE is hidden: 0x400000.
            activities.add(ManifestActivity(activity.name, activity.flags and 0x400000 != 0))
        }
        val services = ArrayList<ManifestService>()
        for (service in info.services ?: emptyArray()) {
            services.add(ManifestService(service.name, service.permission))
        }
        val appInfo = info.applicationInfo
        // A null applicationInfo gives a null application, and a missing class name becomes empty.
        // hasRequestedLegacyExternalStorage, added in Q, is only called from Q on.
        val application = appInfo?.let {
            ManifestApplication(
                it.className.orEmpty(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it.hasRequestedLegacyExternalStorage(),
            )
        }
        return ManifestInfo(permissions, activities, services, application)
    }
}
