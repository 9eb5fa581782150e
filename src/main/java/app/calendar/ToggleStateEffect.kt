/*
 * Passes the flag's current value to call, then sets the flag to invoke after call returns.
 */
package app.calendar

import androidx.compose.runtime.MutableState

suspend fun toggleStateEffect(
    call: suspend (Boolean) -> Unit,
    invoke: Boolean,
    showCalendar: MutableState<Boolean>
) {
    val isCall = showCalendar.value
    call.invoke(isCall)
    showCalendar.value = invoke
}
