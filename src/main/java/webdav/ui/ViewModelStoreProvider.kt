package webdav.ui

import com.seldevex.v.ui.webdav.WebdavAccountManagerActivity

// Kind 0 yields the view model store, any other kind the default creation extras.
class ViewModelStoreProvider(
    private val activity: WebdavAccountManagerActivity,
    private val kind: Int
) : () -> Any {

    /**
     * Each value is read from the activity on every call, not cached here.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
