package app.failure

/** Written from its caller (app.callbacks.DispatchLambda's last kind): takes a failure. */
fun interface FailureConsumer {
    fun accept(failure: Throwable?)
}
