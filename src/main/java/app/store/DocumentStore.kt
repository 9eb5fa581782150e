package app.store

import java.io.File
import org.dizitart.no2.Nitrite
import org.dizitart.no2.mvstore.MVStoreModule
import util.AppContext

/**
 * The app's document database (Nitrite on MVStore), opened on first use in the app's files folder.
 * It holds small caches: day and month totals and the track lines of past days.
 */
object DocumentStore {
    val instance: Nitrite by lazy {
        val module = MVStoreModule.withConfig()
            .filePath(File(AppContext.getApp().filesDir, "nitrite.db"))
            .build()
        Nitrite.builder().loadModule(module).openOrCreate()
    }
}
