package locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/** One read-write lock per name, made on first use and shared by everyone asking for that name. */
class LockRegistry {
    @JvmField
    val locks = HashMap<String, ReentrantReadWriteLock>()

    @Synchronized
    fun getReadLock(name: String): Lock = locks.getOrPut(name) { ReentrantReadWriteLock() }.readLock()

    @Synchronized
    fun getWriteLock(name: String): Lock = locks.getOrPut(name) { ReentrantReadWriteLock() }.writeLock()
}
