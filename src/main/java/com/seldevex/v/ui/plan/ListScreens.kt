package com.seldevex.v.ui.plan

/** A toolbar elevation from a scroll amount, capped at [max] (as TripPlanHistoryListActivity sets it). */
fun scaledElevation(progress: Int, max: Float): Float = progress.toFloat().coerceAtMost(max)

/** A lazy value for one thread (the UI thread), without locking. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
