/*
 * Defines the permission arrays used across the app and a single request path. The arrays are
 * chosen by API level once, when the object is first loaded. Several names are aliases for the
 * same arrays. Every request entry point passes its arguments to request. request fills a fresh
 * RationaleDialogBuilder through the caller's callback, then either runs the grant action directly
 * or shows PermissionExplainDialog. The confirm button of that dialog is handed to
 * DayClickHandler, and cancel runs the deny action.
 */
package app.permission.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.ui.DayClickHandler
import app.ui.history.HistoryEmptyStateAction
import com.seldevex.android.base.helper.PermissionExplainDialog
import util.AppContext

/**
 * Asks for runtime permissions the app's way: the caller's callback first configures a
 * RationaleDialogBuilder; if everything is granted its grant action runs at once, otherwise an
 * explanation dialog comes first and its confirm button starts the system request.
 */
object PermissionHelper {
    /**
     * Fine and coarse location together. This array also backs PERMISSIONS and
     * SCHEDULE_PERMISSIONS.
     */
    @JvmField
    val LOCATION_PERMISSIONS: Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * On API 33 and up, the two media read permissions replace the broad read/write storage pair.
     */
    @JvmField
    val STORAGE_PERMISSIONS: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /**
     * This field and the next two refer to the same array instance as STORAGE_PERMISSIONS, not to
     * copies.
     */
    @JvmField
    val STORAGE_ACCESS_PERMISSIONS: Array<String> = STORAGE_PERMISSIONS

    @JvmField
    val storagePermissions: Array<String> = STORAGE_PERMISSIONS

    @JvmField
    val requiredPermissions: Array<String> = STORAGE_PERMISSIONS

    /**
     * PERMISSIONS and SCHEDULE_PERMISSIONS both refer to the LOCATION_PERMISSIONS instance.
     */
    @JvmField
    val PERMISSIONS: Array<String> = LOCATION_PERMISSIONS

    @JvmField
    val SCHEDULE_PERMISSIONS: Array<String> = LOCATION_PERMISSIONS

    /**
     * From API 31 (S), scan and connect replace the older BLUETOOTH and BLUETOOTH_ADMIN pair.
     */
    @JvmField
    val BLUETOOTH_PERMISSIONS: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        }

    /**
     * True only when each entry is granted for this context. An empty array gives true, because
     * all() over nothing is true.
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Checks both location permissions against the application context.
     */
    @JvmStatic
    fun hasLocationPermission(): Boolean = hasPermissions(AppContext.context(), LOCATION_PERMISSIONS)

    /**
     * force: show the explanation even when the permissions were asked before (kept by callers,
     * the dialog shows whenever a permission is missing).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun request(
        context: Context,
        rationale: PermissionRationale,
        permissions: Array<String>,
        force: Boolean,
        callback: Function1<*, *>?,
    ) {
        // The builder is new for each call. A null callback leaves onGranted and onDenied unset,
        // so neither outcome runs anything.
        val builder = RationaleDialogBuilder()
        (callback as Function1<Any?, Any?>?)?.invoke(builder)
        // Nothing is shown when everything is already granted. Only the grant action runs.
        if (hasPermissions(context, permissions)) {
            builder.onGranted?.invoke()
            return
        }
        val dialog = PermissionExplainDialog(context, rationale.title, rationale.message)
        // The confirm button receives the dialog, context, permission array and filled builder, so
        // the later system request reports back to the same builder.
        dialog.listener.onConfirm = DayClickHandler(dialog, context, permissions, builder, 5)
        // Cancelling the explanation runs the deny action without asking the system at all.
        dialog.listener.onCancel = { builder.onDenied?.invoke() }
        dialog.show()
    }

    /**
     * This function and the next two add nothing of their own. They pass every argument to request
     * unchanged.
     */
    @JvmStatic
    fun requestPermissionsWithDialog(
        context: Context,
        rationale: PermissionRationale,
        permissions: Array<String>,
        force: Boolean,
        callback: Function1<*, *>?,
    ) = request(context, rationale, permissions, force, callback)

    @JvmStatic
    fun requestSinglePermission(
        context: Context,
        rationale: PermissionRationale,
        permissions: Array<String>,
        force: Boolean,
        callback: Function1<*, *>?,
    ) = request(context, rationale, permissions, force, callback)

    @JvmStatic
    fun requestPermissions(
        context: Context,
        rationale: PermissionRationale,
        permissions: Array<String>,
        force: Boolean,
        callback: Function1<*, *>?,
    ) = request(context, rationale, permissions, force, callback)

    /** The location request: the location permissions with the given explanation. */
    @JvmStatic
    fun requestPermissions(
        context: Context,
        force: Boolean = false,
        rationale: PermissionRationale = PermissionRationale(4),
        callback: Function1<*, *>? = null,
        kind: Int = 0,
        onDeniedCallback: (() -> Unit)? = null,
        onGrantedCallback: (() -> Unit)? = null,
    ) = request(context, rationale, LOCATION_PERMISSIONS, force, callback ?: { builder: RationaleDialogBuilder ->
        builder.onGranted = onGrantedCallback
        // These two assignments happen only when no callback is given. A caller's own callback
        // replaces this lambda, and then onGrantedCallback and onDeniedCallback are not used.
        builder.onDenied = onDeniedCallback
    })

    /**
     * Same as the location overload above, but with a required explanation and the caller's own
     * builder callback.
     */
    @JvmStatic
    fun requestLocationPermission(
        context: Context,
        force: Boolean,
        rationale: PermissionRationale,
        callback: Function1<*, *>?,
    ) = request(context, rationale, LOCATION_PERMISSIONS, force, callback)

    /** Media location and images in one request; onGranted runs once both are granted. */
    @JvmStatic
    fun requestMediaLocation(context: Context, onGranted: () -> Unit) {
        // The whole request is carried out by HistoryEmptyStateAction, invoked immediately with
        // onGranted.
        HistoryEmptyStateAction(context, onGranted, 3).invoke()
    }
}
