package handler

/**
 * The image viewer's view factory, set once on the viewer configuration at start
 * (AppInitProvider builds it with kind 28). Written from its only caller, which reads no member.
 */
class AcceptHandler(@JvmField val kind: Int)
