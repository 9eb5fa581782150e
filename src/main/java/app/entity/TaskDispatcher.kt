package app.entity

import guide.FirstAppRunExecutor

/**
 * A one-time task under [key]: the map-view and mood-sheet guides and the video list's swipe hint
 * run only the first time the screen is entered on this device. [first] (also set as [action]) is
 * the task; check, checkFirstRun and start run it if [key] was never run before, with the count 0
 * of earlier runs. The flag lives where FirstAppRunExecutor keeps it. Written from its callers.
 */
class TaskDispatcher(val key: String) {
    var first: ((Int) -> Any?)? = null

    /**
     * The compiled default-argument form (key, task, mask, marker) that Java callers use
     * (ConfigHolder): a null key is "".
     */
    constructor(key: String?, first: ((Int) -> Any?)?, mask: Int, marker: Any?) : this(key ?: "") {
        this.first = first
    }

    var action: ((Int) -> Any?)?
        get() = first
        set(value) { first = value }

    fun check() {
        val executor = FirstAppRunExecutor(key)
        executor.action = { first?.invoke(0) }
        executor.exec()
    }

    fun checkFirstRun() = check()

    fun start() = check()
}
