/*
 * Gives static access to blankj utilcode for the whole app: the Application held by Utils, screen
 * and bar sizes, colours, packages and services, bitmaps, files, MD5 digests and the memory, disk
 * and double caches. Most members forward a single call, and many repeat another member under a
 * second name. Memory-cache puts take the value before the key and swap the two for
 * CacheMemoryUtils. AppCache wraps the memory and disk levels as objects, and its disk level
 * writes raw bytes through a non-public library method found by reflection.
 */
package util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import app.glide.ImageViewUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import java.io.File
import java.io.InputStream
import java.io.Serializable

/** The application, screen metrics and the small file, cache and bitmap helpers the app reaches through it. */
object AppContext {

    /**
     * Each accessor from here down to instance returns the same Application held by blankj's
     * Utils; they differ only in name and in how Java reaches them.
     */
    @JvmStatic
    fun getApp(): Application = Utils.getApp()

    @JvmStatic
    fun get(): Application = Utils.getApp()

    @JvmStatic
    fun app(): Application = Utils.getApp()

    @JvmStatic
    fun application(): Application = Utils.getApp()

    @JvmStatic
    fun getContext(): Context = Utils.getApp()

    @JvmStatic
    fun context(): Application = Utils.getApp()

    /**
     * JvmName is needed because this property's default getter, getContext(), would clash on the
     * JVM with the getContext() function above.
     */
    val context: Context
        @JvmName("contextValue") get() = Utils.getApp()

    /**
     * Renamed for the same reason: the default getter getApp() would clash with the getApp()
     * function.
     */
    val app: Application
        @JvmName("appValue") get() = Utils.getApp()

    @JvmStatic
    val instance: Application
        get() = Utils.getApp()

    // Screen and bars

    @JvmStatic
    fun screenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    /**
     * px2dp divides by the display density and rounds to the nearest whole dp, so 2400 px at
     * density 3.0 gives 800.
     */
    @JvmStatic
    fun screenHeightDp(): Int = SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat())

    @JvmStatic
    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()

    @JvmStatic
    fun statusBarHeight(): Int = BarUtils.getStatusBarHeight()

    /**
     * Renamed so its getter does not clash with the getStatusBarHeight() function.
     */
    val statusBarHeight: Int
        @JvmName("statusBarHeightValue") get() = BarUtils.getStatusBarHeight()

    @JvmStatic
    fun getNavBarHeight(): Int = BarUtils.getNavBarHeight()

    /**
     * The height that the media folder popup, its one caller, takes: the whole screen, as it lays itself over the
     * status and navigation bars and keeps its content off them by their insets (the navigation bar's height gave
     * a popup that showed only its confirm button).
     */
    @JvmStatic
    fun getNavHeight(): Int = ScreenUtils.getScreenHeight()

    /**
     * Unlike getNavHeight, this and navigationBarHeight return the navigation bar's own height
     * from BarUtils.
     */
    @JvmStatic
    fun getNavigationBarHeight(): Int = BarUtils.getNavBarHeight()

    @JvmStatic
    fun navigationBarHeight(): Int = BarUtils.getNavBarHeight()

    @JvmStatic
    fun toolbarHeight(): Int = BarUtils.getActionBarHeight()

    @JvmStatic
    fun transparentStatusBar(activity: Activity) = BarUtils.transparentStatusBar(activity)

    /**
     * dpToPx, toPx and dp2px are one conversion, dp times density rounded, so 16 dp at density 3.0
     * gives 48 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun toPx(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun measureView(view: View): IntArray = SizeUtils.measureView(view)

    // Resources and colors

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ResourceUtils.getDrawable(id)

    /**
     * Reads blankj's default disk cache, not string resources; null when nothing is stored under
     * the key.
     */
    @JvmStatic
    fun getString(key: String): String? = CacheDiskUtils.getInstance().getString(key)

    @JvmStatic
    fun themeColor(): Int {
        // resolveRefs true follows a reference to a colour resource so that data holds the colour
        // itself; when the theme lacks colorPrimary, value stays untouched and 0 is returned.
        val value = android.util.TypedValue()
        Utils.getApp().theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return value.data
    }

    /**
     * A random colour; false asks ColorUtils for one without transparency.
     */
    @JvmStatic
    fun pickColor(): Int = ColorUtils.getRandomColor(false)

    @JvmStatic
    fun isLightColor(color: Int): Boolean = ColorUtils.isLightColor(color)

    /**
     * The same test as isLightColor: a light background calls for dark text.
     */
    @JvmStatic
    fun prefersDarkText(color: Int): Boolean = ColorUtils.isLightColor(color)

    // Packages, services and processes

    @JvmStatic
    fun isAppInstalled(pkg: String): Boolean = com.blankj.utilcode.util.AppUtils.isAppInstalled(pkg)

    @JvmStatic
    fun isInstalled(pkg: String): Boolean = com.blankj.utilcode.util.AppUtils.isAppInstalled(pkg)

    @JvmStatic
    fun isPackageInstalled(pkg: String): Boolean = com.blankj.utilcode.util.AppUtils.isAppInstalled(pkg)

    @JvmStatic
    fun isServiceRunning(cls: Class<*>): Boolean = ServiceUtils.isServiceRunning(cls)

    @JvmStatic
    fun startService(intent: Intent) = ServiceUtils.startService(intent)

    @JvmStatic
    fun startServiceCompat(intent: Intent) {
        // From API 26 a service started while the app is in the background must be a foreground
        // service, which then has to call startForeground within a few seconds; older releases
        // take a plain startService.
        if (Build.VERSION.SDK_INT >= 26) {
            Utils.getApp().startForegroundService(intent)
        } else {
            Utils.getApp().startService(intent)
        }
    }

    @JvmStatic
    fun processName(): String = ProcessUtils.getCurrentProcessName()

    // Bitmaps

    @JvmStatic
    fun toBitmap(view: View): Bitmap = ImageViewUtils.toBitmap(view)

    @JvmStatic
    fun viewToBitmap(view: View): Bitmap = ImageViewUtils.toBitmap(view)

    @JvmStatic
    fun view2Bitmap(view: View): Bitmap = ImageViewUtils.toBitmap(view)

    /**
     * A bitmap with either side 0, such as 100 by 0, counts as empty, as does null.
     */
    @JvmStatic
    fun isEmptyBitmap(bitmap: Bitmap?): Boolean = bitmap == null || bitmap.width == 0 || bitmap.height == 0

    /**
     * ARGB_8888 keeps four bytes a pixel, so 100 by 40 takes 16,000 bytes; a width or height of 0
     * makes createBitmap throw.
     */
    @JvmStatic
    fun createBitmap(width: Int, height: Int): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    @JvmStatic
    fun loadIcon(id: Int): Bitmap = ImageUtils.getBitmap(id)

    /**
     * With recycle true the bitmap is recycled after saving and must not be drawn again; saveImage
     * and saveBitmapToFile are the same call.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, recycle: Boolean): File? =
        ImageUtils.save2Album(bitmap, format, recycle)

    @JvmStatic
    fun saveImage(bitmap: Bitmap, format: Bitmap.CompressFormat, recycle: Boolean): File? =
        ImageUtils.save2Album(bitmap, format, recycle)

    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, format: Bitmap.CompressFormat, recycle: Boolean): File? =
        ImageUtils.save2Album(bitmap, format, recycle)

    @JvmStatic
    fun shareImageIntent(path: String): Intent = IntentUtils.getShareImageIntent(path)

    @JvmStatic
    fun fileIntent(path: String): Intent =
        Intent(Intent.ACTION_VIEW).setDataAndType(UriUtils.file2Uri(File(path)), "image/*")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    @JvmStatic
    fun fileUri(file: File): Uri = UriUtils.file2Uri(file)

    // Files

    @JvmStatic
    fun readAsset(name: String): String = ResourceUtils.readAssets2String(name)

    @JvmStatic
    fun readFileText(path: String): String? = FileIOUtils.readFile2String(path)

    /**
     * The text comes first here but second in FileIOUtils; append false replaces the file's
     * content.
     */
    @JvmStatic
    fun writeStringToFile(text: String, file: File, append: Boolean): Boolean =
        FileIOUtils.writeFileFromString(file, text, append)

    @JvmStatic
    fun writeStream(file: File, input: InputStream): Boolean = FileIOUtils.writeFileFromIS(file, input)

    @JvmStatic
    fun writeToFile(file: File, input: InputStream): Boolean = FileIOUtils.writeFileFromIS(file, input)

    /**
     * The same copy with the stream first and the target given by path; copyToFile below is an
     * alias.
     */
    @JvmStatic
    fun writeStream(input: InputStream, path: String): Boolean = FileIOUtils.writeFileFromIS(path, input)

    @JvmStatic
    fun toUri(file: File): Uri = UriUtils.file2Uri(file)

    @JvmStatic
    fun appContext(): Context = Utils.getApp()

    @JvmStatic
    fun copyToFile(input: InputStream, path: String): Boolean = FileIOUtils.writeFileFromIS(path, input)

    @JvmStatic
    fun copyFile(from: String, to: String): Boolean = com.blankj.utilcode.util.FileUtils.copy(from, to)

    @JvmStatic
    fun zip(src: String, zipPath: String): Boolean = ZipUtils.zipFile(src, zipPath)

    @JvmStatic
    fun unzip(zipPath: String, destDir: String): List<File>? = ZipUtils.unzipFile(zipPath, destDir)

    /**
     * A non-empty text becomes 32 hex characters of MD5, which is why toFileName uses it as a
     * fixed-length name.
     */
    @JvmStatic
    fun digest(text: String?): String = EncryptUtils.encryptMD5ToString(text)

    @JvmStatic
    fun toFileName(text: String): String = EncryptUtils.encryptMD5ToString(text)

    // Memory cache: the value goes first, the key second.

    @JvmStatic
    fun get(key: String): Any? = CacheMemoryUtils.getInstance().get(key)

    /**
     * Swapped into CacheMemoryUtils.put(key, value); a later put under the same key replaces the
     * value.
     */
    @JvmStatic
    fun put(value: Any?, key: String) = CacheMemoryUtils.getInstance().put(key, value)

    /**
     * postEvent and launch store in the memory cache exactly as put does.
     */
    @JvmStatic
    fun postEvent(value: Any?, key: String) = CacheMemoryUtils.getInstance().put(key, value)

    @JvmStatic
    fun launch(value: Any?, key: String) = CacheMemoryUtils.getInstance().put(key, value)

    // Disk cache

    @JvmStatic
    fun cache(): CacheDoubleUtils = CacheDoubleUtils.getInstance()

    @JvmStatic
    fun getCache(): AppCache = AppCache

    /**
     * getCache and getCached read the disk level only, while putCache without a time writes memory
     * and disk, so its values come back here from disk.
     */
    @JvmStatic
    fun getCache(key: String): String? = CacheDiskUtils.getInstance().getString(key)

    @JvmStatic
    fun getCached(key: String): String? = CacheDiskUtils.getInstance().getString(key)

    @JvmStatic
    fun putCache(key: String, value: String) = CacheDoubleUtils.getInstance().put(key, value)

    @JvmStatic
    fun putCache(key: String, value: Parcelable) = CacheDoubleUtils.getInstance().put(key, value)

    @JvmStatic
    fun putCache(key: String, value: java.io.Serializable) = CacheDoubleUtils.getInstance().put(key, value)

    /**
     * The time comes first and counts seconds to keep the value: with 60, a read after a minute
     * finds nothing. put below is the same call.
     */
    @JvmStatic
    fun putCache(ttlSeconds: Int, key: String, value: String) =
        CacheDiskUtils.getInstance().put(key, value, ttlSeconds)

    @JvmStatic
    fun put(ttlSeconds: Int, key: String, value: String) = CacheDiskUtils.getInstance().put(key, value, ttlSeconds)

    @JvmStatic
    fun putString(key: String, value: String) = CacheDiskUtils.getInstance().put(key, value)

    /**
     * Reads memory first, then disk, where creator rebuilds the object from its stored bytes; null
     * when absent.
     */
    @JvmStatic
    fun <T> getParcelable(key: String, creator: Parcelable.Creator<T>): T? =
        CacheDoubleUtils.getInstance().getParcelable(key, creator)

    @JvmStatic
    fun readCache(key: String): Any? = CacheDiskUtils.getInstance().getSerializable(key)

    /**
     * The value comes first here, the key second, unlike putCache.
     */
    @JvmStatic
    fun writeCache(value: Serializable, key: String) = CacheDiskUtils.getInstance().put(key, value)

    @JvmStatic
    fun remove(key: String) = CacheDoubleUtils.getInstance().remove(key)

    @JvmStatic
    fun attach(activity: Activity) {
        // Initialises Utils with the activity's application; every Application getter above then
        // returns it.
        Utils.init(activity.application)
    }

    /** Starts the app again (after a restored backup). */
    @JvmStatic
    fun reset() = com.blankj.utilcode.util.AppUtils.relaunchApp(true)

    /** A colour for one leg of a drawn route. */
    @JvmStatic
    fun getRouteMode(): Int = ColorUtils.getRandomColor(false)

    /** Records a usage event (the analytics SDK is not part of this build: the event goes to the log). */
    @JvmStatic
    fun logEvent(event: String) {
        android.util.Log.i("AppEvent", event)
    }

    /** Deletes the app's local data: caches, files, databases and preferences. */
    @JvmStatic
    fun clearLocalData() = com.blankj.utilcode.util.CleanUtils.cleanAppUserData()

    @JvmStatic
    fun ofSize(width: Int, height: Int): android.util.Size = android.util.Size(width, height)
}

/**
 * The two levels of the app's default double cache (blankj CacheDoubleUtils): values stored here are
 * read back by [AppContext.getParcelable].
 */
object AppCache {

    /**
     * Neither wrapper holds data of its own: each call forwards to CacheMemoryUtils' default
     * instance, the one AppContext.get and put also use.
     */
    val memoryCache = MemoryCache()

    val diskCache = DiskCache()

    class MemoryCache {
        /** The value goes first, the key second. */
        fun put(value: Any?, key: String, saveTime: Int) = CacheMemoryUtils.getInstance().put(key, value, saveTime)

        fun get(key: String): Any? = CacheMemoryUtils.getInstance().get(key)

        fun remove(key: String): Any? = CacheMemoryUtils.getInstance().remove(key)

        /** The cached entries, by key. */
        val entries: MemoryCache
            get() = this
    }

    class DiskCache {
        /** Stores [bytes] under [key] as it is (typed keys carry their own prefix, such as "pa_"). */
        fun put(key: String, bytes: ByteArray?, saveTime: Int) {
            // realPutBytes is not public, so it is looked up by reflection on every call;
            // getDeclaredMethod throws NoSuchMethodException if the library has no method of
            // exactly this signature.
            val method = CacheDiskUtils::class.java.getDeclaredMethod(
                "realPutBytes", String::class.java, ByteArray::class.java, Int::class.javaPrimitiveType
            )
            // Without this, invoking the non-public method throws IllegalAccessException.
            method.isAccessible = true
            // An exception thrown inside realPutBytes reaches the caller wrapped in
            // InvocationTargetException.
            method.invoke(CacheDiskUtils.getInstance(), key, bytes, saveTime)
        }
    }
}

