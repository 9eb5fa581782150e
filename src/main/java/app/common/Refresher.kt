package app.common

/** Something that reloads what it shows (DispatchRunnable kinds 20 and 21 call it). */
interface Refresher {
    fun refresh()
}
