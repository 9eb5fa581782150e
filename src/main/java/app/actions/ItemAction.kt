package app.actions

/**
 * A list-cell click callback: (view, boxed position, item). TypedDispatcher.onItemClick casts its
 * target to it; the targets are the screens' three-argument click lambdas. Written from that caller.
 */
typealias ItemAction = (Any?, Any?, Any?) -> Any?
