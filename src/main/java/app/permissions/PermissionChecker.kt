/*
 * Asks ContextCompat whether each permission is held; allGranted is true only when every name in
 * the list is.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether runtime permissions are held. */
object PermissionChecker {
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty list gives true, since all has nothing to reject.
     */
    @JvmStatic
    fun allGranted(context: Context, permissions: List<String>): Boolean = permissions.all { isGranted(context, it) }
}
