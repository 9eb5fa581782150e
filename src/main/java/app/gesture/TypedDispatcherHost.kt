package app.gesture

import app.dispatch2.TypedDispatcher

/** The object a dispatcher was built for (its target), e.g. the image fragment of a tap listener. */
internal val TypedDispatcher.host: Any?
    get() = target
