package app.schedule2

import com.seldevex.v.databinding.FragmentScheduleCreateLayoutBinding
import kotlinx.coroutines.withContext
import m8.M_2

suspend fun FragmentScheduleCreateLayoutBinding.setupLayout() {
    // Runs setupInsets on M_2.a and suspends until it returns.
    withContext(M_2.a) {
        setupInsets()
    }
}
