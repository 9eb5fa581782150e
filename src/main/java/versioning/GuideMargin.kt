package versioning

/**
 * The versions found for a module: guideWidth the remote one, guideOffset the local one, and
 * guideHeight which to use (1 remote, -1 local, 0 none).
 */
class GuideMargin {
    @JvmField
    var guideOffset: Int = 0
    @JvmField
    var guideWidth: Int = 0
    @JvmField
    var guideHeight: Int = 0
}
