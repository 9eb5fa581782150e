package app.failure

/** Written from its caller (app.callbacks.DispatchLambda's last kind): holds the [failure] that is handed on. */
class FailureHolder(var failure: Throwable?)
