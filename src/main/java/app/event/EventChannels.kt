package app.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/** The app's named event channels (LiveEventBus), e.g. "HomeEvent". */
object EventChannels {
    fun get(key: String): Observable<Any> = LiveEventBus.get(key)
}
