/*
 * Picks the runtime permissions needed for media picking and camera use by Android API level, and
 * writes bitmaps to files, flattening transparent PNG or WebP input onto a fill color when the
 * output is JPEG. The companion methods are static and independent of each other. compressBitmap
 * may update info.hasAlpha and recycles the bitmap it encodes. An instance implements
 * CellDelegate.matches, which accepts every non-null value, and serves as Glide's request manager
 * factory by building GlideRequests.
 */
package app.media

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import delegate.CellDelegate
import app.compress.CompressOptions
import app.compress.ImageInfo
import app.glide.GlideRequests
import app.nearby.ApiCompat
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Media permission and bitmap compression helpers plus small interface implementations selected by [mode]. */
class MediaPickerUtils(val mode: Int) : CellDelegate, RequestManagerFactory {
    /**
     * Request parameters; none are needed.
     * @return an empty map.
     */
    fun getRequest(): Map<String, Any> {
        return emptyMap()
    }

    /**
     * Path of the drive info request.
     * @return the request path.
     */
    fun getPath(): String {
        return "adrive/v1.0/user/getDriveInfo"
    }

    /**
     * Creates the app's [GlideRequests] for the given components.
     *
     * @param glide the Glide instance.
     * @param lifecycle the lifecycle the request manager follows.
     * @param treeNode the request manager tree node.
     * @param context the context in which the requests will be made.
     * @return a new [GlideRequests].
     */
    override fun build(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context): RequestManager {
        return GlideRequests(glide, lifecycle, treeNode, context)
    }

    /**
     * Accepts any non-null value.
     *
     * @param paramObject the object to check.
     * @return always true; throws [NullPointerException] for null.
     */
    override fun matches(paramObject: Any): Boolean = when (mode) {
        // Every mode, the else branch included, behaves the same: the result is true for any value
        // that reaches it.
        16 -> {
            if (paramObject == null) {
                throw NullPointerException()
            }
            true
        }

        17 -> {
            if (paramObject == null) {
                throw NullPointerException()
            }
            true
        }

        18 -> {
            if (paramObject == null) {
                throw NullPointerException()
            }
            true
        }

        19 -> {
            if (paramObject == null) {
                throw NullPointerException()
            }
            true
        }

        20 -> {
            if (paramObject == null) {
                throw NullPointerException()
            }
            true
        }

        21 -> {
            if (paramObject == null) {
                throw NullPointerException()
            }
            true
        }

        else -> {
            if (paramObject == null) {
                throw NullPointerException()
            }
            true
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MediaPickerUtils? = null

        /**
         * Retrieves the appropriate media permission based on the pick configuration and the device's Android version.
         *
         * @param config The [PickMediaConfig] containing the configuration for the media pick operation.
         * @return The media permission as a string.
         */
        @JvmStatic
        fun getMediaPermission(config: PickMediaConfig): String {
            // On API 33 and above, an image-only config asks for READ_MEDIA_IMAGES and every other
            // media type asks for READ_MEDIA_VIDEO. Below 33, READ_EXTERNAL_STORAGE covers all
            // media.
            return if (Build.VERSION.SDK_INT >= 33) {
                if (config.mPickMediaType == PickMediaType.ImageOnly) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_MEDIA_VIDEO
                }
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        }

        /** Compresses [bitmap] into [saveFile]; JPEG output of PNG/WebP input with alpha is flattened onto the fill color first. */
        @JvmStatic
        @Throws(IOException::class)
        fun compressBitmap(
            bitmap: Bitmap,
            saveFile: File,
            quality: Int,
            options: CompressOptions,
            info: ImageInfo,
        ) {
            // The whole encoded image is buffered in memory first, so saveFile is not opened or
            // truncated until encoding has finished.
            val byteArrayOutputStream = ByteArrayOutputStream()
            val convertedFormat = options.format == Bitmap.CompressFormat.WEBP
            var finalBitmap = bitmap
            val width = bitmap.width
            val height = bitmap.height
            // ARGB_8888 is the only config treated as able to carry alpha; other configs skip
            // flattening and are encoded as they are.
            val isAlphaInput = bitmap.config == Bitmap.Config.ARGB_8888
            val isOutputJpeg = options.format == Bitmap.CompressFormat.JPEG

            // JPEG has no alpha channel, so only alpha-capable input headed for JPEG is considered
            // for flattening.
            if (isAlphaInput && isOutputJpeg) {
                // hasAlpha is recomputed only for PNG or WebP input; for any other mime type,
                // info.hasAlpha keeps the value the caller set.
                if ("image/png" == info.mimeType || "image/webp" == info.mimeType) {
                    val scanStart = System.currentTimeMillis()
                    var hasAlpha = false

                    if (bitmap.config == Bitmap.Config.ARGB_8888) {
                        // Probe corners and center first, then fall back to a full scan
                        hasAlpha = MediaUtils.hasAlphaAt(bitmap, 0, 0)
                                || MediaUtils.hasAlphaAt(bitmap, width - 1, height - 1)
                                || MediaUtils.hasAlphaAt(bitmap, 0, height - 1)
                                || MediaUtils.hasAlphaAt(bitmap, width - 1, 0)
                                || MediaUtils.hasAlphaAt(bitmap, width / 2, height / 2)
                                || MediaUtils.scanForAlpha(bitmap, width - 1, height - 1)
                    }

                    // Storing the result in info lets the caller see whether the source had
                    // transparency.
                    info.hasAlpha = hasAlpha
                    System.currentTimeMillis() - scanStart
                }

                if (info.hasAlpha) {
                    // The new bitmap has the source's size and receives an opaque version of every
                    // pixel.
                    val flattened = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val flattenStart = System.currentTimeMillis()
                    val backgroundColor = options.fillColor

                    // row walks x from 0 to width-1 and col walks y, matching the getPixel(x, y)
                    // and setPixel(x, y) argument order.
                    for (row in 0 until width) {
                        for (col in 0 until height) {
                            val pixel = bitmap.getPixel(row, col)
                            // Alpha is the top byte of the ARGB int; it is widened to Long, so the
                            // blend arithmetic below is done in Long.
                            val alpha = ((pixel shr 24) and 255).toLong()

                            // Fully opaque pixels are copied unchanged.
                            if (alpha == 255L) {
                                flattened.setPixel(row, col, pixel)
                            } else {
                                var blended: Int
                                if (alpha != 0L) {
                                    // Each channel is blended as (src*alpha + bg*(255-alpha))/255,
                                    // rounded. Example: alpha 128, source red 200 and background
                                    // red 0 give (25600 + 0)/255 = 100.39, so red becomes 100.
                                    val inverseAlpha = 255 - alpha
                                    val red = Math.round(
                                        ((pixel shr 16 and 255) * alpha +
                                                (backgroundColor shr 16 and 255) * inverseAlpha) / 255.0f
                                    )
                                    val green = Math.round(
                                        ((pixel shr 8 and 255) * alpha +
                                                (backgroundColor shr 8 and 255) * inverseAlpha) / 255.0f
                                    )
                                    val blue = Math.round(
                                        ((pixel and 255) * alpha +
                                                (backgroundColor and 255) * inverseAlpha) / 255.0f
                                    )
                                    // -16777216 is 0xFF000000, so the blended pixel is always
                                    // fully opaque.
                                    blended = (red shl 16) or (-16777216) or (green shl 8) or blue
                                } else {
                                    // A fully transparent pixel becomes the fill color, with its
                                    // alpha forced to 255.
                                    blended = (-16777216) or backgroundColor
                                }
                                flattened.setPixel(row, col, blended)
                            }
                        }
                    }

                    System.currentTimeMillis() - flattenStart
                    finalBitmap = flattened
                }
            }

            // The bitmap is encoded in the requested format; quality is passed to compress
            // unchanged.
            finalBitmap.compress(
                options.format,
                quality,
                byteArrayOutputStream,
            )
            // If no flattening happened, finalBitmap is the caller's bitmap, so the caller's
            // bitmap is recycled and must not be used afterwards. If it was flattened, only the
            // copy is recycled.
            finalBitmap.recycle()
            // Opening the stream creates or truncates saveFile; a failure here, or in write or
            // flush, propagates as IOException.
            val fileOutputStream = FileOutputStream(saveFile)
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray())
                fileOutputStream.flush()
            } finally {
                // An error while closing is printed and swallowed, so it never replaces the result
                // of the write.
                try {
                    fileOutputStream.close()
                    byteArrayOutputStream.close()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun getRequiredPermissions(context: Context): ArrayList<String> {
            // The list is built in order: storage write permission first, then camera.
            val permissions = ArrayList<String>()

            // Write access to external storage is requested only on API 29 and lower.
            if (Build.VERSION.SDK_INT <= 29) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // The package info is read with flags chosen by API level; its requestedPermissions
            // must be filled in, because the check below dereferences it with !!.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    ApiCompat.getPackageInfoFlags(),
                )!!
            } else {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    4096,
                )!!
            }

            // CAMERA is requested only if the app's manifest declares it; a package with no
            // requested permissions makes requestedPermissions null and throws here.
            if (packageInfo.requestedPermissions!!.contains(
                    Manifest.permission.CAMERA,
                )
            ) {
                permissions.add(Manifest.permission.CAMERA)
            }

            // An empty list means no runtime permission is needed on this device.
            return permissions
        }
    }
}
