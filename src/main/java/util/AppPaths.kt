/*
 * Gives static paths to the app's folders through blankj PathUtils, and reads and writes strings
 * in the default SPUtils preferences. Many methods are aliases: four more names return
 * storageRoot, and others repeat picturesDir, documentsDir, cacheDir and the database path.
 */
package util

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import java.io.File

/** The app's folders (files, pictures, logs, cache, databases) and a few stored strings. */
object AppPaths {

    /** The app's own folder on external storage, where exports and backups go. */
    @JvmStatic
    fun storageRoot(): String = PathUtils.getExternalAppFilesPath()

    @JvmStatic
    fun basePath(): String = storageRoot()

    @JvmStatic
    fun rootDir(): String = storageRoot()

    @JvmStatic
    fun workRoot(): String = storageRoot()

    @JvmStatic
    fun storageDir(): String = storageRoot()

    @JvmStatic
    fun picturesDir(): String = PathUtils.getExternalAppPicturesPath()

    @JvmStatic
    fun getPictureFolder(): String = picturesDir()

    /**
     * Only the path string; the folder is not created here.
     */
    @JvmStatic
    fun logDirPath(): String = storageRoot() + "/log"

    @JvmStatic
    fun cacheDir(): String = PathUtils.getInternalAppCachePath()

    /**
     * The path of the named database in the app's internal databases folder, whether or not the
     * file exists.
     */
    @JvmStatic
    fun dbPath(name: String): String = PathUtils.getInternalAppDbPath(name)

    @JvmStatic
    fun getDatabasePath(name: String): String = PathUtils.getInternalAppDbPath(name)

    @JvmStatic
    fun pathOf(file: File): String = file.absolutePath

    @JvmStatic
    fun documentsDir(): String = PathUtils.getExternalAppDocumentsPath()

    @JvmStatic
    fun getDocumentFolder(): String = documentsDir()

    @JvmStatic
    fun getCachePath(): String = cacheDir()

    @JvmStatic
    fun absolutePathOf(file: File): String = file.absolutePath

    /**
     * Null when the key has never been put.
     */
    @JvmStatic
    fun getString(key: String): String? = SPUtils.getInstance().getString(key, null)

    @JvmStatic
    fun put(key: String, value: String) = SPUtils.getInstance().put(key, value)

    @JvmStatic
    fun remove(key: String) = SPUtils.getInstance().remove(key)

    /** Where exported spreadsheets are written and listed from. */
    @JvmStatic
    fun exportDirectory(): String = storageRoot() + "/Mark记/excel"

    /**
     * The cache directory's path, the same value as cacheDir.
     */
    @JvmStatic
    fun cacheKey(): String = cacheDir()
}

