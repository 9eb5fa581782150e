package app.schedule2

import com.seldevex.v.databinding.FragmentScheduleCreateLayoutBinding
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun FragmentScheduleCreateLayoutBinding.setupLayout() {
    // Runs setupInsets on the main dispatcher and suspends until it returns.
    withContext(Dispatchers.Main) {
        setupInsets()
    }
}
