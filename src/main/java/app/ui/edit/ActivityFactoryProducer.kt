/*
 * Lazily supplies the host activity's default ViewModel factory; calling it before the fragment is
 * attached makes requireActivity throw.
 */
package app.ui.edit

import androidx.lifecycle.ViewModelProvider
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment

class ActivityFactoryProducer(val fragment: EditTipsDestRecordFragment) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
