package storage

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull

/** A function whose results are computed once per argument under the manager's lock. */
fun <K, V> LockBasedStorageManager.memoize(compute: (K) -> V): MemoizedFunctionToNotNull<K, V> =
    createMemoizedFunction(compute)
