/*
 * Supplies the activity's default ViewModel factory on demand, as a no-argument function that
 * reads it at each call.
 */
package app.travel

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.CollectContentActivity

class CollectActivityFactoryGetter(val activity: CollectContentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
