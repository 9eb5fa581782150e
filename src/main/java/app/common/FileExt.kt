package app.common

import com.blankj.utilcode.util.FileUtils

/** Whether this path names an existing file. */
fun String.isFile(): Boolean = FileUtils.isFile(this)
