/*
 * Runs a CacheEvictCoroutine block each time the story page reaches at least CREATED, suspending
 * until the page's lifecycle is destroyed.
 */
package app.mood.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.app.mood.FragmentFootprintMapStoryPage

internal class LifecycleCollector(
    private val page: FragmentFootprintMapStoryPage,
) {

    suspend operator fun invoke() {
        page.repeatOnLifecycle(Lifecycle.State.CREATED, CacheEvictCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
