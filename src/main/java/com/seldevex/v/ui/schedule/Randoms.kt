package com.seldevex.v.ui.schedule

/** [count] items of [items] picked at random, each at most once (all of them when there are fewer). */
fun <T> randoms(count: Int, items: Array<T>): List<T> = items.toList().shuffled().take(count)
