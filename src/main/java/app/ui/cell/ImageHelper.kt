/*
 * A single CellDelegate class whose integer kind picks its behavior: which items matches accepts,
 * the name toString reports, and whether log messages go to standard output (kind 9) or to
 * Android's log. The instance methods do two jobs. One probes the cronet_dynamite module's remote
 * and local versions into a GuideMargin. The other times image decodes into running averages kept
 * in companion fields that every instance shares. Companion functions handle image geometry: a
 * centered crop rectangle, and EXIF orientation read from an ImageSource and turned into a Matrix.
 * That matrix either swaps decode bounds or redraws a bitmap upright into one obtained from a
 * BitmapPoolHolder. One more companion function launches the trip map preview activity.
 */
package app.ui.cell

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.RemoteException
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import app.image2.SketchLog
import app.threading.CursorHolder
import app.threading.LoaderOverrides
import app.threading.ModuleLoadException
import app.threading.ModuleLoader
import app.threading.ModulePathClassLoader
import app.travel.schedule.MapItem
import app.travel.schedule.PlaceItem
import app.travel.schedule.TitleItem
import bitmappool.BitmapPoolHolder
import dalvik.system.DelegateLastClassLoader
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.CrashUtils
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader
import com.google.android.gms.dynamite.zzq
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import datasource.ImageSource
import delegate.CellDelegate
import com.blankj.utilcode.util.CloseUtils
import versioning.GuideMargin
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.util.logging.Level

/**
 * Each member branches only on kind, which is fixed at construction; a kind value with no branch
 * in a member falls to that member's else case.
 */
class ImageHelper(val kind: Int): CellDelegate {
    /**
     * Finds the version of the com.google.android.gms.cronet_dynamite module, first remotely and
     * then from a bundled descriptor class. The result holds the remote version in guideWidth.
     * When that is 0, the local descriptor version goes in guideOffset. guideHeight is set to 1
     * for a remote hit and -1 for a local-only hit; with neither, it is left untouched.
     */
    fun loadModule(
        context: Context,
        versions: ImageHelper
    ): GuideMargin {
        val result = GuideMargin()
        val remoteVersion: Int = try {
            // The labelled run lets every success path return its version early; falling off the
            // end yields 0, meaning no remote version was found.
            run remote@{
                var useV2: Boolean? = null
                // The class lock makes the lazy useV2 decision happen on one thread at a time, so
                // concurrent callers never race to install loaders.
                synchronized(ModuleLoader::class.java) {
                    useV2 = ModuleLoader.useV2
                    if (useV2 == null) {
                        try {
                            // Reflectively reads the static sClassLoader of the loader class as
                            // seen by the app's class loader; its current value decides which path
                            // is taken.
                            val declaredField = context.applicationContext.classLoader
                                .loadClass(DynamiteLoaderClassLoader::class.java.name)
                                .getDeclaredField("sClassLoader")
                            synchronized(declaredField.declaringClass) {
                                val loader = declaredField.get(null) as ClassLoader?
                                if (loader != null) {
                                    // A field already pinned to the system loader means an earlier
                                    // attempt fell back, so V2 stays off.
                                    if (loader === ClassLoader.getSystemClassLoader()) {
                                        useV2 = false
                                    } else {
                                        try {
                                            // A loader already present is reinstalled; a failure
                                            // here is ignored and V2 is still treated as on.
                                            ModuleLoader.installLoader(loader)
                                        } catch (ignored: ModuleLoadException) {
                                        }
                                        useV2 = true
                                    }
                                } else if (!ModuleLoader.forceSystemLoader && !true.equals(null)) {
                                    try {
                                        // The version is queried before any loader is built; if
                                        // the query or the install throws ModuleLoadException, the
                                        // field is pinned to the system loader so later probes
                                        // take the non-V2 branch.
                                        val version = ModuleLoader.queryRemoteVersion(context, true)
                                        val modulePath = ModuleLoader.modulePath
                                        if (modulePath != null && modulePath.isNotEmpty()) {
                                            var moduleClassLoader = LoaderOverrides.find()
                                            if (moduleClassLoader == null) {
                                                // API 29 and up use the platform
                                                // DelegateLastClassLoader; older releases use
                                                // ModulePathClassLoader, both parented to the system
                                                // loader.
                                                moduleClassLoader = if (Build.VERSION.SDK_INT >= 29) {
                                                    val path = ModuleLoader.modulePath
                                                    Preconditions.checkNotNull(path)
                                                    DelegateLastClassLoader(path, ClassLoader.getSystemClassLoader())
                                                } else {
                                                    val path = ModuleLoader.modulePath
                                                    Preconditions.checkNotNull(path)
                                                    ModulePathClassLoader(path, ClassLoader.getSystemClassLoader())
                                                }
                                            }
                                            ModuleLoader.installLoader(moduleClassLoader)
                                            // Storing the new loader into sClassLoader makes the
                                            // next probe see a non-null loader and take the
                                            // reinstall branch.
                                            declaredField.set(null, moduleClassLoader)
                                            ModuleLoader.useV2 = true
                                        }
                                        // The version is returned even when modulePath was null or
                                        // empty and no loader was installed.
                                        return@remote version
                                    } catch (e: ModuleLoadException) {
                                        declaredField.set(null, ClassLoader.getSystemClassLoader())
                                        useV2 = false
                                    }
                                } else {
                                    declaredField.set(null, ClassLoader.getSystemClassLoader())
                                    useV2 = false
                                }
                            }
                        } catch (e: ReflectiveOperationException) {
                            // Only these three lookup failures mean the reflection path is
                            // unavailable; any other reflective error propagates.
                            if (e !is ClassNotFoundException && e !is IllegalAccessException && e !is NoSuchFieldException) {
                                throw e
                            }
                            Log.w("DynamiteModule", "Failed to load module via V2: $e")
                            useV2 = false
                        }
                        // Publishing the decision lets later calls skip straight to the version
                        // query.
                        ModuleLoader.useV2 = useV2
                    }
                }
                // useV2 here is the local copy taken under the lock.
                if (useV2 == true) {
                    try {
                        // A failure here only logs and falls through to the final 0.
                        return@remote ModuleLoader.queryRemoteVersion(context, true)
                    } catch (e: ModuleLoadException) {
                        Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.message)
                    }
                } else {
                    // The non-V2 path asks the loader from ModuleLoader.getLoader; with no loader,
                    // the result is 0.
                    val loader: zzq? = ModuleLoader.getLoader(context)
                    if (loader != null) {
                        var cursor: Cursor? = null
                        try {
                            // The value from zze is treated as the loader version: below 3 the
                            // older single-call queries are used, zzg for 2 and zzf for anything
                            // lower.
                            val loaderVersion = loader.zze()
                            if (loaderVersion < 3) {
                                if (loaderVersion == 2) {
                                    Log.w(
                                        "DynamiteModule",
                                        "IDynamite loader version = 2, no high precision latency measurement."
                                    )
                                    return@remote loader.zzg(
                                        ObjectWrapper.wrap(context),
                                        "com.google.android.gms.cronet_dynamite",
                                        true
                                    )
                                }
                                Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2")
                                return@remote loader.zzf(
                                    ObjectWrapper.wrap(context),
                                    "com.google.android.gms.cronet_dynamite",
                                    true
                                )
                            }
                            val holders = ModuleLoader.cursorHolders
                            // A cursor cached for this thread answers directly from its first
                            // column, without another remote call.
                            val cachedCursor = (holders.get() as CursorHolder?)?.cursor
                            if (cachedCursor != null) {
                                return@remote cachedCursor.getInt(0)
                            }
                            // Otherwise a remote query returns a cursor whose first column holds
                            // the version; the value from ModuleLoader.requestTime is passed along
                            // with it.
                            val remoteCursor: Cursor? = ObjectWrapper.unwrap(
                                loader.zzk(
                                    ObjectWrapper.wrap(context),
                                    "com.google.android.gms.cronet_dynamite",
                                    true,
                                    ModuleLoader.requestTime.get() as Long
                                )
                            )
                            cursor = remoteCursor
                            // A null or empty cursor logs and falls through to 0; the finally
                            // block still closes a non-null one.
                            if (remoteCursor == null || !remoteCursor.moveToFirst()) {
                                Log.w("DynamiteModule", "Failed to retrieve remote module version.")
                            } else {
                                val version = remoteCursor.getInt(0)
                                // Only a positive version is cached, and only into an empty
                                // holder; otherwise the cursor is closed in finally.
                                if (version > 0) {
                                    val holder = holders.get() as CursorHolder?
                                    if (holder != null && holder.cursor == null) {
                                        // The holder keeps this cursor open for later lookups on this thread.
                                        holder.cursor = remoteCursor
                                        // Clearing the local reference keeps the finally block
                                        // from closing the cursor the holder now owns.
                                        cursor = null
                                    }
                                }
                                return@remote version
                            }
                        } catch (e: RemoteException) {
                            Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.message)
                        } finally {
                            cursor?.close()
                        }
                    }
                }
                0
            }
        } catch (e: Throwable) {
            // Every throwable from the probe is rethrown after it is added to DropBox. A failure in that
            // call is only logged, so it never masks the original error.
            try {
                CrashUtils.addDynamiteErrorToDropBox(context, e)
            } catch (dropBoxError: Exception) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", dropBoxError)
            }
            throw e
        }
        result.guideWidth = remoteVersion
        // For example, remote 0 and a descriptor MODULE_VERSION of 5 give guideWidth 0,
        // guideOffset 5 and guideHeight -1.
        if (remoteVersion != 0) {
            result.guideHeight = 1
        } else {
            var localVersion = 0
            try {
                val classLoader = context.applicationContext.classLoader
                val descriptor = classLoader.loadClass(
                    "com.google.android.gms.dynamite.descriptors.com.google.android.gms.cronet_dynamite.ModuleDescriptor"
                )
                val moduleIdField = descriptor.getDeclaredField("MODULE_ID")
                val moduleVersionField = descriptor.getDeclaredField("MODULE_VERSION")
                // The descriptor counts only if its MODULE_ID names the same module; a mismatch
                // logs and leaves the local version at 0.
                if (!Objects.equal(moduleIdField.get(null), "com.google.android.gms.cronet_dynamite")) {
                    Log.e(
                        "DynamiteModule",
                        "Module descriptor id '${moduleIdField.get(null)}' didn't match expected id 'com.google.android.gms.cronet_dynamite'"
                    )
                } else {
                    localVersion = moduleVersionField.getInt(null)
                }
            } catch (e: ClassNotFoundException) {
                // A missing descriptor class is the ordinary no-bundled-module case, so it is only
                // a warning.
                Log.w(
                    "DynamiteModule",
                    "Local module descriptor class for com.google.android.gms.cronet_dynamite not found."
                )
            } catch (e: Exception) {
                Log.e("DynamiteModule", "Failed to load module descriptor class: " + e.message)
            }
            result.guideOffset = localVersion
            if (localVersion != 0) {
                result.guideHeight = -1
            }
        }
        return result
    }

    /**
     * Kinds 0 to 4, 12 to 14, 16, 20, 21 and 25 to 27 accept any data; 17, 18 and 19 require a
     * TitleItem, MapItem or PlaceItem; kind 28 and every other kind require a ScheduleHotel.
     */
    override fun matches(data: Any): Boolean = when (kind) {
        0, 1, 2, 3, 4, 12, 13, 14, 16, 20, 21, 25, 26, 27 -> true
        18 -> data is MapItem
        17 -> data is TitleItem
        19 -> data is PlaceItem
        28 -> data is ScheduleHotel
        else -> data is ScheduleHotel
    }
    
/**
 * Only kinds 6, 7, 8 and 22 have a fixed name; other kinds use the default Object representation.
 */
override fun toString(): String = when (kind) {
        8 -> "ResizeCalculator"

        7 -> "ProcessedImageCache"

        22 -> "DefaultImageDisplayer"

        6 -> "ImageOrientationCorrector"
        else -> super.toString()
    }

    /**
     * Logs the time needed to decode an image based on the provided information.
     *
     * @param decodeStartTime The start time of the decode operation (System.currentTimeMillis()).
     * @param decodeInfoLog   Detailed information about the decode operation, used for logging.
     */
    fun logDecodeTime(decodeStartTime: Long, decodeInfoLog: String) = synchronized(ImageHelper::class.java) {
        // Elapsed time runs from the caller's start timestamp to now, so both ends must come from
        // System.currentTimeMillis.
        val decodeEndTime = System.currentTimeMillis()
        val decodeUsesTime = decodeEndTime - decodeStartTime
        // Before adding, both counters are reset if either would overflow, so the average restarts
        // instead of wrapping negative.
        if (Long.MAX_VALUE - decodeCount < 1 || Long.MAX_VALUE - totalDecodeMillis < decodeUsesTime) {
            decodeCount = 0
            totalDecodeMillis = 0
        }
        decodeCount++
        totalDecodeMillis += decodeUsesTime
        // The formatter is created lazily inside the class lock and kept in the companion for
        // reuse.
        if (timeFormat == null) {
            timeFormat = DecimalFormat("#.##")
        }
        // With decodes of 10, 20 and 40 ms the average is 70/3, which the "#.##" pattern formats
        // as 23.33.
        SketchLog.debug(
            "ImageDecoder",
            "decode use time %dms, average %sms. %s",
            decodeUsesTime,
            timeFormat!!.format(totalDecodeMillis.toDouble() / decodeCount),
            decodeInfoLog
        )
    }
    
fun logMessage(
        level: Level,
        msg: String?
    ) {
        // Kind 9 prints the level and message to standard output, even for Level.OFF. Other kinds
        // write to Android's log under the EventBus tag, skip Level.OFF, and need a non-null msg
        // there.
        when (kind) {
            9 -> println("[$level] $msg")
            else -> if (level !== Level.OFF) Log.println(
                toAndroidPriority(level),
                "EventBus",
                msg!!
            )
        }
    }
    
fun logErrorWithStackTrace(
        level: Level,
        msg: String?,
        error: Throwable?
    ) {
        // Kind 9 prints the message and then the stack trace to standard output, and needs a
        // non-null error. Other kinds append Log.getStackTraceString of the error to the message
        // after a newline.
        when (kind) {
            9 -> {
                System.out.println("[$level] $msg")
                error!!.printStackTrace(System.out)
            }
            else -> if (level !== Level.OFF) Log.println(
                toAndroidPriority(level),
                "EventBus",
                "$msg" + "\n" + Log.getStackTraceString(error)
            )
        }
    }

    /**
     * The decode statistics and formatter live here, so every ImageHelper instance adds to the
     * same totals; logDecodeTime reads and writes them under the class lock.
     */
    companion object {
        @JvmField
        var timeFormat: DecimalFormat? = null
        @JvmField
        @Volatile
        var decodeCount: Long = 0
        @JvmField
        @Volatile
        var totalDecodeMillis: Long = 0
        /**
         * 在原图中计算与目标尺寸等比例、居中的最大裁剪区域。
         *
         * @param imageW      原图宽度（像素）
         * @param imageH      原图高度（像素）
         * @param imageViewW  目标展示宽度
         * @param imageViewH  目标展示高度
         * @return 裁剪矩形，单位为原图像素
         */
        @JvmStatic
        fun computeCenterCropRect(
            imageW: Int,
            imageH: Int,
            imageViewW: Int,
            imageViewH: Int
        ): Rect {
            // 取较小的缩放比例，使裁剪区域不超出原图
            val scaleX = imageW.toFloat() / imageViewW
            // The view width and height must be positive; otherwise the scales become infinite or
            // NaN.
            val scaleY = imageH.toFloat() / imageViewH
            // For a 1000x500 image shown in a 200x200 view, scaleX is 5 and scaleY is 2.5. Taking
            // 2.5 makes the crop 500x500, which fills the image height exactly. Centering then
            // gives Rect(250, 0, 750, 500).
            val scale = if (scaleX < scaleY) scaleX else scaleY  // 取较小值

            // 按该缩放值把目标尺寸映射为原图像素
            val cropW = (imageViewW * scale).toInt()
            val cropH = (imageViewH * scale).toInt()

            // 居中裁剪：偏移到图片中心
            val left = (imageW - cropW) / 2
            val top = (imageH - cropH) / 2
            return Rect(left, top, left + cropW, top + cropH)
        }

        /**
         * Start map preview.
         *
         * @param activity the activity
         * @param travelId the travel id
         * @param dayIndex the day to show
         * @param types    bit flags; when bit 8 is set the day falls back to 1
         */
        @JvmStatic
        fun startTripMapPreview(
            activity: FragmentActivity,
            travelId: Long?,
            dayIndex: Int,
            types: Int
        ) {
            // Mask 8 tests a single flag: types 9 gives day 1 whatever dayIndex is, while types 4
            // keeps dayIndex.
            val day = if ((types and 8) != 0) {
                1
            } else {
                dayIndex
            }
            // The travel id, the preview flag and the chosen day go to TripAllMapPreviewActivity
            // as extras, and the activity starts with no options bundle.
            val intent = Intent(activity, TripAllMapPreviewActivity::class.java)
            intent.putExtra("travelId", travelId)
            intent.putExtra("preview", true)
            intent.putExtra("day", day)
            ContextCompat.startActivity(activity, intent, null)
        }

        /**
         * Converts a Java.util.logging level to an Android logging priority.
         *
         *
         *
         * See [android.util.Log.println] for the priority definitions.
         *
         * @param level a java.util.logging.Level
         * @return one of VERBOSE, DEBUG, INFO, WARN, or ERROR
         */
        @Suppress("ReturnCount")
        @JvmStatic
        fun toAndroidPriority(level: Level): Int {
            // Levels are sorted ascending per Level javadoc.
            val value = level.intValue()
            // With the standard java.util.logging values, FINEST and FINER map to VERBOSE, FINE
            // and CONFIG to DEBUG, INFO to INFO, WARNING to WARN, and SEVERE and above to ERROR.
            if (value < 800) return if (value < 500) Log.VERBOSE else Log.DEBUG
            if (value < 900) return Log.INFO
            if (value < 1000) return Log.WARN
            return Log.ERROR
        }

        // region Exif orientation

        @JvmStatic
        fun readExifOrientation(source: ImageSource): Int {
            var inputStream: InputStream? = null
            try {
                // Any IOException, from opening the stream or from parsing EXIF, yields 0, the
                // same value as an absent tag; the stream is closed quietly whether or not opening
                // succeeded.
                inputStream = source.openInputStream()
                val exif = ExifInterface(inputStream)

                return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            } catch (e: IOException) {
                e.printStackTrace()
                return 0
            } finally {
                CloseUtils.closeIOQuietly(inputStream)
            }
        }

        @JvmStatic
        fun applyExifOrientation(
            matrix: Matrix, orientation: Int
        ) {
            // Each branch begins with a set call, which replaces whatever the matrix held; unknown
            // values, including 0 and 1, leave it unchanged. The mirrored cases combine a rotation
            // with a left-right mirror, so FLIP_VERTICAL is 180 degrees plus a horizontal flip.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setRotate(90f)
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setRotate(180f)
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setRotate(270f)
                }

                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(270f)
                    matrix.postScale(-1f, 1f)
                }

                else -> {}
            }
        }

        @JvmStatic
        fun swapDimensionsForOrientation(
            options: BitmapFactory.Options, orientation: Int
        ) {
            // Orientations 0 and 1 need no change. Other values pass the decoded bounds through
            // the same matrix: 400x300 with ROTATE_90 becomes 300x400, while pure flips keep the
            // size.
            if (orientation == 0 || orientation == 1) {
                return
            }

            val matrix = Matrix()
            applyExifOrientation(matrix, orientation)

            val rect = RectF(0f, 0f, options.outWidth.toFloat(), options.outHeight.toFloat())

            matrix.mapRect(rect)

            options.outWidth = rect.width().toInt()
            options.outHeight = rect.height().toInt()
        }

        @JvmStatic
        fun correctBitmapOrientation(
            bitmap: Bitmap, orientation: Int, bitmapPool: BitmapPoolHolder
        ): Bitmap? {
            // Null means no correction is needed, so the caller keeps the original bitmap.
            if (orientation == 0 || orientation == 1) {
                return null
            }

            val matrix = Matrix()
            applyExifOrientation(matrix, orientation)

            // Rotating a 400x300 bitmap by 90 degrees maps its bounds to left -300, top 0, right
            // 0, bottom 400, giving a 300x400 destination.
            val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

            matrix.mapRect(rectF)

            val width = rectF.width().toInt()
            val height = rectF.height().toInt()

            val rotationRadians = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90

                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180

                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270

                else -> 0
            }

            var dstBitmapConfig = bitmap.config

            if (rotationRadians % 90 != 0 && dstBitmapConfig != Bitmap.Config.ARGB_8888) {
                dstBitmapConfig = Bitmap.Config.ARGB_8888
            }

            // The destination of the corrected size is obtained from bitmapPool, not allocated
            // here.
            val result = bitmapPool.obtain(width, height, dstBitmapConfig)

            // Translating by the negated corner moves the mapped image into the destination; in
            // the 90 degree example this is a shift of 300 to the right.
            matrix.postTranslate(-rectF.left, -rectF.top)

            // Filtering and dithering smooth the redraw; the source bitmap is only read here and
            // is not recycled.
            Canvas(result).drawBitmap(
                bitmap, matrix, Paint(
                    Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
                )
            )

            return result
        }

        /**
         * Names follow the ExifInterface orientation values 0 to 8; any other number is returned
         * as its decimal text.
         */
        @JvmStatic
        fun orientationName(orientation: Int): String = when (orientation) {
            0 -> "UNDEFINED"

            1 -> "NORMAL"

            2 -> "FLIP_HORIZONTAL"

            3 -> "ROTATE_180"

            4 -> "FLIP_VERTICAL"

            5 -> "TRANSPOSE"

            6 -> "ROTATE_90"

            7 -> "TRANSVERSE"

            8 -> "ROTATE_270"

            else -> orientation.toString()
        }

        // endregion
    }
}
