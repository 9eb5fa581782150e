package com.seldevex.datasource.repos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs [flow]'s work (the database and network calls) on the IO dispatcher. */
fun <T> flowOnIo(flow: Flow<T>): Flow<T> = flow.flowOn(Dispatchers.IO)
