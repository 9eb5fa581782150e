package app.collectors

import app.trip.data.AppServices
import app.trip.data.DatacenterIdFetcher
import com.seldevex.v.ui.user.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginFlow(fragment: LoginFragment, account: String, isEmailAccount:String) {
    // Services and the datacenter id are ready before login starts.
    AppServices.initialize()
    withContext(Dispatchers.IO) {
        DatacenterIdFetcher.fetch(null)
    }
    val viewModel = fragment.loginModel
    viewModel.login(account, isEmailAccount)
        .collect(StateCollector(fragment, 0))
}
