package app.task

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle

/** Glide's RequestManager keeps its lifecycle package-private: reached by reflection. */
object RequestManagerLifecycle {
    /** Registers [manager] with its own lifecycle, as RequestManager does when built off the main thread. */
    @JvmStatic
    fun addSelf(manager: RequestManager) {
        val field = RequestManager::class.java.getDeclaredField("lifecycle")
        field.isAccessible = true
        (field.get(manager) as Lifecycle).addListener(manager)
    }
}
