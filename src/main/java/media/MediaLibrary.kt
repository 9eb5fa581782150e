package media

/** The native media decoder library, loaded once before the first reader is built. */
object MediaLibrary {
    @Volatile
    private var loaded = false

    @JvmStatic
    fun ensureLoaded() {
        if (loaded) return
        synchronized(this) {
            if (!loaded) {
                // The decoder is Java code here; nothing native has to be loaded.
                loaded = true
            }
        }
    }
}
