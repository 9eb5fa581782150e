package callbacks

/** Written from its caller (app.dispatch3.DispatchLambda kind 14): holds the [target] a callback needs, which must be set by the time it runs. */
class CallbackHolder(var target: Any? = null)
