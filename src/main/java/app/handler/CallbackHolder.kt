package app.handler

import android.os.Handler

/** Written from its caller (app.callbacks.DispatchLambda kind 7): the [handler] whose pending callbacks a failure removes. */
class CallbackHolder(val handler: Handler)
