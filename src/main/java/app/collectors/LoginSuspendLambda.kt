package app.collectors

import app.trip.data.AppServices
import app.trip.data.DatacenterIdFetcher
import com.seldevex.v.ui.user.LoginFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginFlow(fragment: LoginFragment, account: String, isEmailAccount:String) {
    // Services and the datacenter id are ready before login starts.
    AppServices.initialize()
    withContext(Dispatchers.IO) {
        DatacenterIdFetcher().fetch()
    }
    val viewModel = fragment.viewModel
    viewModel.login(account, isEmailAccount)
        .collect(LoginResultCollector(fragment))
}

/** The sign-in with the open id (the account) and its access token, as a block for lifecycleScope.launch; the continuation is not used. */
fun LoginSuspendLambda(fragment: LoginFragment, token: String, openId: String, completion: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { loginFlow(fragment, openId, token) }
