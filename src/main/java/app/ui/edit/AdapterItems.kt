package app.ui.edit

import com.seldevex.libs.adapter.SimpleCellDelegateAdapter

/** The adapter's own item list (the one it shows when it has no differ), to add a page to. */
internal val SimpleCellDelegateAdapter.currentItems: MutableList<Any?> get() = items
