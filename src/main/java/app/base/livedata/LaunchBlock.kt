package app.base.livedata

import app.map2.LoadingDialogHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block run on the VIP screen once the order request has succeeded (ActionHandler kind 6
 * launches LaunchBlock(2, null)): the loading popup shown for the order is hidden. The program has
 * no payment SDK to hand the order to. Written from its caller; [kind] and [value] are what it
 * passes.
 */
class LaunchBlock(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val value: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadingDialogHelper.dismissLoading()
    }
}
