package mapsdk

/**
 * Holder of the map SDK's process-wide state. Reading [instance] creates it once.
 */
class SdkHolder private constructor() {
    companion object {
        @JvmStatic
        val instance: SdkHolder by lazy { SdkHolder() }
    }
}
