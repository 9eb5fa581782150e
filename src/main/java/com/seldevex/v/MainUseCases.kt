package com.seldevex.v

import com.seldevex.datasource.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Refreshes the session data the main screen shows, when a page needing it becomes current. */
object DataRefresherUseCase {
    suspend fun refresh() {
        UserSession.sessionState.update { it.copy(hasSignedInState = UserSession.isLoggedIn()) }
    }
}

/**
 * Brings the session's signed-in state up to date; the score stays unset (no score source
 * exists in the program).
 */
object ScoreRefresherUseCase {
    fun refresh(scope: CoroutineScope) {
        scope.launch { DataRefresherUseCase.refresh() }
    }
}
