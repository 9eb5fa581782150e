/*
 * Suspending helper that returns MapNavigator.filterCities() directly and ignores its receiver
 * scope.
 */
package app.ui.cell

import app.textlayout.MapNavigator
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
internal suspend fun CoroutineScope.fetchCities(): Any? =
    MapNavigator.filterCities()
