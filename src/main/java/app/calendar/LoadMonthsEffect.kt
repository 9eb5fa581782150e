package app.calendar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run by the "只看停留点" switch of the report header: flips the shared stay-points-only flag
 * [onlyStay] that the list of [days] is shown by.
 */
class LoadMonthsEffect(
    @JvmField val days: List<*>,
    @JvmField val onlyStay: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onlyStay.value = !onlyStay.value
    }
}
