/*
 * Fetches half-day logs for the view model's track and currently selected title text.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootMarkViewModel

suspend fun FootMarkViewModel.loadData() =
    repository.getHalfDayLogs(trackId, titleState.value.selectedText)
