package util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs this flow's upstream on the IO dispatcher, as `flowOn(Dispatchers.IO)`. */
fun <T> Flow<T>.onFlow(): Flow<T> = flowOn(Dispatchers.IO)
