/*
 * Builds a UserVip from the phone and email and wraps it in a UserLoginFlow with the fragment's
 * delegate and the code. The flow is then collected into an OtherLoginResultCollector bound to the
 * same fragment.
 */
package app.collectors

import com.seldevex.datasource.remote.bean.UserVip
import com.seldevex.v.ui.user.OtherLoginFragment
import app.city.flow.TransformingFlow
import kotlinx.coroutines.CoroutineScope
import app.trip.data.UserLoginFlow

class VipLoginCoroutine(
    val activity: OtherLoginFragment,
    val phone: String,
    val email: String,
    val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.delegate
        val vip = UserVip("", phone, "test", 0, email)
        val userLoginFlow = TransformingFlow(UserLoginFlow(vip, repository, code, null))
        val collector = OtherLoginResultCollector(activity)
        userLoginFlow.collect(collector)
    }
}
