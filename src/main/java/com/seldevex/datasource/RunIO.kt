package com.seldevex.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the IO dispatcher and returns its result. */
suspend fun <T> runIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** The signed-in user's id, empty when nobody is signed in. */
fun uid(): String = UserSession.getUid()
