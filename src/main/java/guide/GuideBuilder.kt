package guide

/** Holds the [GuideConfig] of one guide step while callers fill it in. */
class GuideBuilder() {
    /** The flags argument of the shrunk build's default-argument constructor; unused. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()

    val config: GuideConfig = GuideConfig()

    val params: GuideConfig
        get() = config

    fun build(): GuideConfig = config
}
