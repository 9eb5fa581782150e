package app.export.ui

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import util.AppPaths
import java.io.File
import java.io.InputStream

/** The app's storage root, under which the exports are written. */
fun getAppPath(): String = AppPaths.rootDir()

/** Makes this directory path if it is missing; true when it exists afterwards. */
fun String.makeDir(): Boolean = FileUtils.createOrExistsDir(this)

/** The file at [path]. */
fun getFileByPath(path: String): File = File(path)

/** Deletes the file or directory at this path. */
fun String.deleteFile(): Boolean = FileUtils.delete(this)

/** The last segment of this path, e.g. "a.jpg" for "/x/a.jpg". */
val String.fileName: String
    get() = FileUtils.getFileName(this)

/** Copies the file at this path to [to]; true on success. */
fun String.copyFile(to: String): Boolean = FileUtils.copy(this, to)

/** Writes this stream to the file at [path], replacing it; true on success. */
fun InputStream.copyToFile(path: String): Boolean = FileIOUtils.writeFileFromIS(path, this)
