package data

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Refresh signal of the main view model: the home pages emit true into it, and the pages that
 * show trip data collect it and reload.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StatusStore : MutableSharedFlow<Boolean> by MutableSharedFlow()
