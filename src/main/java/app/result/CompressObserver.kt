package app.result

import java.io.File

/**
 * The callbacks an [EventObserver] hands the compression states to: [onStart] when the run
 * starts, [onSuccess] with the compressed files, [onLoading] when it fails, [onFinish] at the end.
 */
class CompressObserver {
    var onStart: (() -> Unit)? = null
    var onSuccess: ((List<File>) -> Unit)? = null
    var onLoading: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null
}
