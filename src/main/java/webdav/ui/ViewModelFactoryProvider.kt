/*
 * Lazily supplies the activity's default view model factory, read only when invoked, not at
 * construction.
 */
package webdav.ui

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.webdav.WebdavAccountManagerActivity

class ViewModelFactoryProvider(
    private val activity: WebdavAccountManagerActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
