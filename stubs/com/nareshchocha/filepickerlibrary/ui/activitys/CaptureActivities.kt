// Stand-in for FilePickerLibrary (io.github.chochanaresh:filepicker): the camera screens. Each asks for
// the camera permission, opens the system camera into a new MediaStore entry and returns its Uri.
package com.nareshchocha.filepickerlibrary.ui.activitys

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.nareshchocha.filepickerlibrary.models.ImageCaptureConfig
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig
import java.io.File

/** Shared steps of the camera screens: permissions, then the capture into a new MediaStore entry. */
abstract class CaptureActivity : AppCompatActivity() {
    /** Where the capture is written. */
    var fileUri: Uri? = null

    val checkPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) openCamera() else finishCancelled()
        }

    val appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (requiredPermissions(this).all { p -> granted(p) }) openCamera() else finishCancelled()
        }

    private val captureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = fileUri
            if (result.resultCode == RESULT_OK && uri != null) finishWithUris(listOf(uri)) else {
                uri?.let { runCatching { contentResolver.delete(it, null, null) } }
                finishCancelled()
            }
        }

    protected abstract val captureAction: String
    protected abstract val collection: Uri
    protected abstract fun fileName(): String
    protected open fun Intent.putCaptureExtras() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val missing = requiredPermissions(this).filterNot { granted(it) }
        if (missing.isEmpty()) openCamera() else checkPermission.launch(missing.toTypedArray())
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /** The label of what the permission is for, for the permission messages. */
    fun permissionLabel(): String = getString(android.R.string.untitled)

    /** Makes the MediaStore entry and starts the system camera on it. */
    fun openCamera() {
        val values = ContentValues()
        // The capture is written to a new MediaStore entry that carries this display name, and the
        // config's mFolder plays no part in where it goes in this stub, unlike FilePickerLibrary,
        // whose camera screens create the file inside the config's mFolder.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName())
        val uri = try {
            contentResolver.insert(collection, values)
        } catch (_: Exception) {
            null
        }
        if (uri == null) {
            finishCancelled()
            return
        }
        fileUri = uri
        val intent = Intent(captureAction)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putCaptureExtras()
        try {
            captureLauncher.launch(intent)
        } catch (_: Exception) {
            finishCancelled()
        }
    }

    companion object {
        @JvmStatic
        fun requiredPermissions(context: Context): List<String> {
            val list = arrayListOf(Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return list
        }
    }
}

class ImageCaptureActivity : CaptureActivity() {
    val imageCaptureConfig: ImageCaptureConfig? by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA, ImageCaptureConfig::class.java)
    }

    override val captureAction: String get() = MediaStore.ACTION_IMAGE_CAPTURE
    override val collection: Uri get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    override fun fileName(): String = imageCaptureConfig?.fileName ?: "IMG_${System.currentTimeMillis()}.jpg"

    override fun Intent.putCaptureExtras() {
        if (imageCaptureConfig?.isUseRearCamera == false) putExtra("android.intent.extras.CAMERA_FACING", 1)
    }

    companion object {
        const val EXTRA = "IMAGE_CAPTURE"
        const val TAG = "ImageCaptureActivity"

        @JvmStatic
        fun getInstance(context: Context, config: ImageCaptureConfig?): Intent =
            Intent(context, ImageCaptureActivity::class.java).putExtra(EXTRA, config)

        @JvmStatic
        fun requiredPermissions(context: Context): List<String> = CaptureActivity.requiredPermissions(context)
    }
}

class VideoCaptureActivity : CaptureActivity() {
    val videoCaptureConfig: VideoCaptureConfig? by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA, VideoCaptureConfig::class.java)
    }

    /** The file of the capture, where the config names a folder. */
    val videoFile: File?
        get() = videoCaptureConfig?.mFolder?.let { File(it, fileName()) }

    override val captureAction: String get() = MediaStore.ACTION_VIDEO_CAPTURE
    override val collection: Uri get() = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    override fun fileName(): String = videoCaptureConfig?.fileName ?: "VID_${System.currentTimeMillis()}.mp4"

    override fun Intent.putCaptureExtras() {
        val config = videoCaptureConfig ?: return
        config.maxSeconds?.let { putExtra(MediaStore.EXTRA_DURATION_LIMIT, it) }
        config.maxSizeLimit?.let { putExtra(MediaStore.EXTRA_SIZE_LIMIT, it) }
        config.isHighQuality?.let { putExtra(MediaStore.EXTRA_VIDEO_QUALITY, if (it) 1 else 0) }
    }

    companion object {
        const val EXTRA = "VIDEO_CAPTURE"
        const val TAG = "VideoCaptureActivity"

        @JvmStatic
        fun getInstance(context: Context, config: VideoCaptureConfig?): Intent =
            Intent(context, VideoCaptureActivity::class.java).putExtra(EXTRA, config)
    }
}
