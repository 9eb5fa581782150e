package counters

import java.util.concurrent.atomic.AtomicInteger

/** Written from its caller (app.dispatch3.DispatchLambda kind 15): a shared [counter], incremented once for each name handed out. */
class CounterHolder(val counter: AtomicInteger = AtomicInteger())
