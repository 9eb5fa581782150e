// Stand-in for FilePickerLibrary (io.github.chochanaresh:filepicker): the gallery and document picker
// screens, and the chooser that offers several pickers. Each returns the picked Uris.
package com.nareshchocha.filepickerlibrary.ui.activitys

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nareshchocha.filepickerlibrary.models.BaseConfig
import com.nareshchocha.filepickerlibrary.models.DocumentFilePickerConfig
import com.nareshchocha.filepickerlibrary.models.ImageCaptureConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaType
import com.nareshchocha.filepickerlibrary.models.PickerData
import com.nareshchocha.filepickerlibrary.models.PopUpType
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig
import com.nareshchocha.filepickerlibrary.ui.adapter.PopUpAdapter

class MediaFilePickerActivity : AppCompatActivity() {
    val pickMediaConfig: PickMediaConfig? by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA, PickMediaConfig::class.java)
    }

    private val pickOne = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        finishWithUris(listOfNotNull(uri))
    }

    private val pickMany by lazy {
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxOf(2, pickMediaConfig?.maxFiles ?: 10))) { uris ->
            finishWithUris(uris)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        pickMany
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) openMediaPicker()
    }

    /** Opens the system photo picker for the config's media type. */
    fun openMediaPicker() {
        val type = when (pickMediaConfig?.mPickMediaType) {
            PickMediaType.ImageOnly -> ActivityResultContracts.PickVisualMedia.ImageOnly
            PickMediaType.VideoOnly -> ActivityResultContracts.PickVisualMedia.VideoOnly
            else -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
        }
        val request = PickVisualMediaRequest.Builder().setMediaType(type).build()
        if (pickMediaConfig?.allowMultiple == true) pickMany.launch(request) else pickOne.launch(request)
    }

    companion object {
        const val EXTRA = "PICK_MEDIA"

        @JvmStatic
        fun getInstance(context: Context, config: PickMediaConfig?): Intent =
            Intent(context, MediaFilePickerActivity::class.java).putExtra(EXTRA, config)

        /** The permission that reading the config's media needs. */
        @JvmStatic
        fun mediaPermission(config: PickMediaConfig?): String = when {
            Build.VERSION.SDK_INT < 33 -> Manifest.permission.READ_EXTERNAL_STORAGE
            config?.mPickMediaType == PickMediaType.ImageOnly -> Manifest.permission.READ_MEDIA_IMAGES
            else -> Manifest.permission.READ_MEDIA_VIDEO
        }
    }
}

class DocumentFilePickerActivity : AppCompatActivity() {
    val documentFilePickerConfig: DocumentFilePickerConfig? by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA, DocumentFilePickerConfig::class.java)
    }

    private val openDocuments = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode != RESULT_OK || data == null) {
            finishCancelled()
            return@registerForActivityResult
        }
        val uris = LinkedHashSet<android.net.Uri>()
        data.data?.let { uris.add(it) }
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) } }
        val max = documentFilePickerConfig?.maxFiles
        finishWithUris(if (max != null && max > 0) uris.take(max) else uris.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) openDocumentPicker()
    }

    /** Opens the system document picker for the config's MIME types. */
    fun openDocumentPicker() {
        val types = documentFilePickerConfig?.mMimeTypes?.takeIf { it.isNotEmpty() } ?: listOf("*/*")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = if (types.size == 1) types[0] else "*/*"
        if (types.size > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, documentFilePickerConfig?.allowMultiple == true)
        try {
            openDocuments.launch(intent)
        } catch (_: Exception) {
            finishCancelled()
        }
    }

    companion object {
        const val EXTRA = "PICK_DOCUMENT"

        @JvmStatic
        fun getInstance(context: Context, config: DocumentFilePickerConfig?): Intent =
            Intent(context, DocumentFilePickerActivity::class.java).putExtra(EXTRA, config)

        /** The permission that reading documents needs. */
        @JvmStatic
        fun readPermission(): String = Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

class PopUpActivity : AppCompatActivity() {
    val pickerData: PickerData? by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA, PickerData::class.java)
    }

    val bottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(this) }

    /** Starts the chosen picker and hands its result back unchanged. */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, result.data)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val data = pickerData
        if (data == null || data.listIntents.isEmpty()) {
            finishCancelled()
            return
        }
        val adapter = PopUpAdapter(data.listIntents) { item, _ -> choose(item) }
        if (data.mPopUpConfig?.mPopUpType == PopUpType.DIALOG) {
            val list = RecyclerView(this)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = adapter
            AlertDialog.Builder(this)
                .setTitle(data.mPopUpConfig.chooserTitle)
                .setView(list)
                .setOnCancelListener { finishCancelled() }
                .show()
        } else {
            val box = android.widget.LinearLayout(this)
            box.orientation = android.widget.LinearLayout.VERTICAL
            data.mPopUpConfig?.chooserTitle?.let { title ->
                box.addView(TextView(this).apply {
                    text = title
                    val pad = (16 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad / 2)
                })
            }
            val list = RecyclerView(this)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = adapter
            box.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            bottomSheetDialog.setContentView(box)
            bottomSheetDialog.setOnCancelListener { finishCancelled() }
            bottomSheetDialog.show()
        }
    }

    private fun choose(item: BaseConfig) {
        if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
        val intent = when (item) {
            is ImageCaptureConfig -> ImageCaptureActivity.getInstance(this, item)
            is VideoCaptureConfig -> VideoCaptureActivity.getInstance(this, item)
            is PickMediaConfig -> MediaFilePickerActivity.getInstance(this, item)
            is DocumentFilePickerConfig -> DocumentFilePickerActivity.getInstance(this, item)
            else -> return
        }
        resultLauncher.launch(intent)
    }

    companion object {
        const val EXTRA = "PICKER_DATA"
        const val TAG = "PopUpActivity"

        @JvmStatic
        fun getInstance(context: Context, data: PickerData): Intent =
            Intent(context, PopUpActivity::class.java).putExtra(EXTRA, data)
    }
}
