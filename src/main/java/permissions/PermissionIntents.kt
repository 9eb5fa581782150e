package permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The settings screens where denied permissions are granted by hand. */
object PermissionIntents {
    /** The app's own details page, where its permissions are granted; [permissions] may be empty. */
    @JvmStatic
    fun settingsIntent(context: Context, permissions: List<String>): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
