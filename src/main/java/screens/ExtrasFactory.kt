package screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import com.seldevex.app.mood.vm.FootMarkCalendarViewModel

/**
 * The factory producer of the footprint calendar's view model (MoodFragmentCalendarList): the model is
 * made from the fragment's arguments, which reach the factory in its creation extras; their "dates"
 * (a long array) are the footprint days, none when absent.
 */
class ExtrasFactory private constructor() : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val dates = extras[DEFAULT_ARGS_KEY]?.getLongArray("dates")?.toCollection(ArrayList())
            @Suppress("UNCHECKED_CAST")
            return FootMarkCalendarViewModel(dates) as T
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ExtrasFactory()
    }
}
