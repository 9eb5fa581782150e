/*
 * Backs up app data into a folder named folderName under rootDir. It writes a config.json built
 * from preference values, then copies the two databases with their -shm and -wal companions, plus
 * every file listed directly in the picture and document folders. The copies run concurrently as
 * async tasks in the caller's scope, and run waits for all of them before it reports. On success
 * it returns the backup folder path, and if any step fails it returns an empty string; a toast
 * appears in either case only when notifyUser is set.
 */
package app.backup

import com.blankj.utilcode.util.GsonUtils

import util.AppContext
import util.AppPaths
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.Config
import com.seldevex.datasource.vo.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File

class BackupWorker(private val rootDir: String, private val folderName: String, private val notifyUser: Boolean) {

    /**
     * 执行备份操作
     * @param scope 协程作用域，用于并行复制文件
     * @return 备份目录路径（成功），失败时返回空字符串
     */
    suspend fun run(scope: CoroutineScope): String {
        // For rootDir "/a" and folderName "b" this is "/a/b", which gives "/a/b/config.json" and
        // "/a/b/pictures/<name>".
        val childBackUpFolder = rootDir + "/" + folderName
        try {
            val pictureFolder = AppPaths.getPictureFolder()
            val documentFolder = AppPaths.getDocumentFolder()
            val historyFootprints = AppPreferences.getImportLocalFolders()
            val autoSync = AppPreferences.mmkv.decodeBool("setAutoSyncState", false)
            val memberToken = AppPreferences.canCompressImage()
            val autoDrive = AppPreferences.mmkv.decodeBool("KEY_ENABLE_AUTO_DRIVER", false)
            val powerSaving = AppPreferences.getString("KEY_POWER_SAVING", "")

            // An empty stored string yields an empty list. Text that is not a JSON list of
            // DeviceInfo makes Gson throw here, which aborts the backup before anything is
            // written.
            val powerSavingList: List<DeviceInfo> = if (powerSaving.isNotEmpty()) {
                GsonUtils.fromJson(powerSaving, GsonUtils.getListType(DeviceInfo::class.java))
            } else {
                emptyList()
            }

            // The arguments are positional, so their order must match the Config constructor.
            val config = Config(
                autoSync,
                memberToken,
                historyFootprints,
                autoDrive,
                powerSavingList
            )
            val configFile = File("$childBackUpFolder/config.json")
            val configJson = GsonUtils.toJson(config)
            AppContext.writeStringToFile(configJson, configFile, false)

            // 构建所有需要备份的文件列表
            val fileList = mutableListOf(
                Pair(AppPaths.getDatabasePath("trip-db"), "$childBackUpFolder/trip-db"),
                Pair(AppPaths.getDatabasePath("trip-db-shm"), "$childBackUpFolder/trip-db-shm"),
                Pair(AppPaths.getDatabasePath("trip-db-wal"), "$childBackUpFolder/trip-db-wal"),
                Pair(AppPaths.getDatabasePath("todo-db"), "$childBackUpFolder/todo-db"),
                Pair(AppPaths.getDatabasePath("todo-db-shm"), "$childBackUpFolder/todo-db-shm"),
                Pair(AppPaths.getDatabasePath("todo-db-wal"), "$childBackUpFolder/todo-db-wal")
            )

            // 添加图片文件
            if (FileUtils.createOrExistsDir("$childBackUpFolder/pictures/")) {
                // Sources are listed only when the target subfolder exists or was just created.
                // The listing is not recursive, and each source path is rebuilt from the folder
                // and the file's name.
                fileList.addAll(FileUtils.listFilesInDir(pictureFolder, null).map { file ->
                    Pair("$pictureFolder/${file.name}", "$childBackUpFolder/pictures/${file.name}")
                })
            }

            // 添加文档文件
            if (FileUtils.createOrExistsDir("$childBackUpFolder/documents/")) {
                fileList.addAll(FileUtils.listFilesInDir(documentFolder, null).map { file ->
                    Pair("$documentFolder/${file.name}", "$childBackUpFolder/documents/${file.name}")
                })
            }

            // 并行执行所有复制操作
            val deferredList = fileList.filter { File(it.first).exists() }.map { (sourcePath, targetPath) ->
                scope.async {
                    // Existing targets are overwritten. A missing source, such as an absent -wal
                    // or -shm file or a database never opened, is left out.
                    File(sourcePath).copyTo(File(targetPath), true)
                }
            }
            // Waits for every copy. The first failed copy makes awaitAll throw, which the catch
            // below handles, so run returns "" even if other files were already copied.
            deferredList.awaitAll()

            if (notifyUser) {
                ToastUtils.showShort("备份成功")
            }

            return childBackUpFolder
        } catch (e: Exception) {
            if (notifyUser) {
                ToastUtils.showShort("备份失败")
            }
            e.printStackTrace()
            return ""
        }
    }
}
