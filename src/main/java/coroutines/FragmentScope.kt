package coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs work in a fragment's lifecycle scope, so it is cancelled when the fragment is destroyed. */
object FragmentScope {
    @JvmStatic
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(block = block)
}
