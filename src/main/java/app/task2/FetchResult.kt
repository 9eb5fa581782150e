package app.task2

/** State that a [ResultEmitter] hands its listeners: started, waiting, idle, failed or done with a file. */
abstract class FetchResult

/** The task failed with [exception]. */
class ResultError(@JvmField val exception: Exception) : FetchResult()

/** The task finished; its file is at [path]. */
class ResultLocalFile(@JvmField val path: String) : FetchResult()
