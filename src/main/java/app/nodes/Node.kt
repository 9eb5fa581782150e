package app.nodes

/** A node of the sequence that a CoreUtils walks: the first one, then each next one. */
interface Node
