package com.seldevex.datasource

/**
 * Snowflake-style ids: milliseconds since the server-given start time ("nextid_start_time"; the epoch
 * until the server gives one, so ids made before stay apart from each other), the
 * server-given data-center id ("datacenterId"), the caller's worker id (the kind of record) and a
 * sequence within the millisecond. One instance is shared: UserSession's repository.
 */
class IdGenerator {
    var lastTimestamp = -1L
    var lastWorkerId = -1L
    var lastSequence = 0L

    @Synchronized
    fun nextId(workerId: Int): Long {
        val startTime = AppPreferences.getLong("nextid_start_time", 0L)
        val datacenterId = AppPreferences.getLong("datacenterId", 0L) and MAX_DATACENTER
        val worker = workerId.toLong() and MAX_WORKER
        var now = System.currentTimeMillis()
        if (now == lastTimestamp) {
            lastSequence = (lastSequence + 1) and MAX_SEQUENCE
            if (lastSequence == 0L) {
                while (now <= lastTimestamp) now = System.currentTimeMillis()
            }
        } else {
            lastSequence = 0L
        }
        if (now < lastTimestamp) now = lastTimestamp
        lastTimestamp = now
        lastWorkerId = worker
        return ((now - startTime) shl TIME_SHIFT) or (datacenterId shl DATACENTER_SHIFT) or
            (worker shl WORKER_SHIFT) or lastSequence
    }

    fun next(workerId: Int): Long = nextId(workerId)

    fun generateId(workerId: Int): Long = nextId(workerId)

    companion object {
        private const val SEQUENCE_BITS = 12
        private const val WORKER_BITS = 5
        private const val DATACENTER_BITS = 5
        private const val MAX_SEQUENCE = (1L shl SEQUENCE_BITS) - 1
        private const val MAX_WORKER = (1L shl WORKER_BITS) - 1
        private const val MAX_DATACENTER = (1L shl DATACENTER_BITS) - 1
        private const val WORKER_SHIFT = SEQUENCE_BITS
        private const val DATACENTER_SHIFT = SEQUENCE_BITS + WORKER_BITS
        private const val TIME_SHIFT = SEQUENCE_BITS + WORKER_BITS + DATACENTER_BITS

        /** The shared generator (UserSession.repository()). */
        @JvmStatic
        fun getInstance(): IdGenerator = UserSession.repository()
    }
}
