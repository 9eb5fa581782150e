package app.ui2

import androidx.recyclerview.widget.RecyclerView

/** The items of the list's cell adapter ([cellItems]). */
fun RecyclerView.getCellItems(): List<Any> = cellItems
