package app.util

/** The app's default key-value settings file (blankj SPUtils), where e.g. "aliyun_folder_id" is kept. */
typealias SharedPrefs = com.blankj.utilcode.util.SPUtils
