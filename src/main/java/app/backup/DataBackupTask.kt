/*
 * Restores app data from a backup folder at baseDir. It first copies settings from config.json
 * into preferences. It then copies the two databases, with their -shm and -wal companions, plus
 * each file in the pictures and documents subfolders to their app locations in parallel. After
 * waiting for every copy, it launches a follow-up job on the caller's scope without waiting for
 * it. Any exception is logged and turns the result into false, but copies that already finished
 * stay in place.
 */
package app.backup

import com.blankj.utilcode.util.FileUtils
import strings.orDefault

import com.blankj.utilcode.util.GsonUtils

import app.blur.AppUtils
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import util.AppContext
import util.AppPaths
import app.util.logError

class DataBackupTask(val baseDir: String) {

    suspend fun run(scope: CoroutineScope): Boolean {
        return try {
            val picturesDir = AppPaths.picturesDir()
            val documentsDir = AppPaths.documentsDir()
            val configJson = AppContext.readFileText("$baseDir/config.json")
            // A missing or empty config skips the preference restore and leaves the current
            // settings unchanged, while the file restore below still runs.
            if (!configJson.isNullOrEmpty()) {
                val config = GsonUtils.fromJson(configJson, Config::class.java)
                AppPreferences.putBoolean("setAutoSyncState", config.autoSync)
                AppPreferences.putBoolean("canCompressImage", config.compress)
                // 恢复「导入本地目录」路径列表
                AppPreferences.saveImportLocalFolders(config.importFolders)
                AppPreferences.putBoolean("KEY_ENABLE_AUTO_DRIVER", config.enableAutoLocation)
                // The list is stored as one JSON string under this key.
                AppPreferences.putString("KEY_POWER_SAVING", GsonUtils.toJson(config.wifiList))
            }

            // Each source is paired with a destination of the same file name, e.g.
            // "$baseDir/pictures/a.jpg" goes to "$picturesDir/a.jpg".
            val fileMappings = listOf(
                "$baseDir/trip-db" to AppPaths.dbPath("trip-db"),
                "$baseDir/trip-db-shm" to AppPaths.dbPath("trip-db-shm"),
                "$baseDir/trip-db-wal" to AppPaths.dbPath("trip-db-wal"),
                "$baseDir/todo-db" to AppPaths.dbPath("todo-db"),
                "$baseDir/todo-db-shm" to AppPaths.dbPath("todo-db-shm"),
                "$baseDir/todo-db-wal" to AppPaths.dbPath("todo-db-wal"),
                *FileUtils.listFilesInDir("$baseDir/pictures", null).map { file ->
                    "$baseDir/pictures/${file.name}" to "$picturesDir/${file.name}"
                }.toTypedArray(),
                *FileUtils.listFilesInDir("$baseDir/documents", null).map { file ->
                    "$baseDir/documents/${file.name}" to "$documentsDir/${file.name}"
                }.toTypedArray(),
            )

            // awaitAll rethrows the first failed copy, which the catch below turns into false.
            fileMappings.map { file ->
                scope.async {
                    // A file left out of the backup is removed at the destination so no stale copy remains.
                    if (FileUtils.isFileExists(file.first)) AppContext.copyFile(file.first, file.second)
                    else FileUtils.delete(file.second)
                }
            }.awaitAll()
            // This job is only launched, so run can return true before the job finishes.
            scope.launch(block = DeleteCacheDbLambda(2, null) as suspend CoroutineScope.() -> Unit)
            
            true
        } catch (e: Exception) {
            // A null message is logged as an empty string.
            e.message.orDefault("").logError()
            false
        }
    }
}
