package app.task

import android.content.Context

/** Gives the context a lazily made system service is looked up from. */
class ContextProvider(private val context: Context) : () -> Context {
    override fun invoke(): Context = context
}
