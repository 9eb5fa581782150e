package wrappers

/** The same cell click listener under the name the placeholder cell's registration uses. */
typealias ItemBinder = binders.CellBinder
