/*
 * Acts as both the Commons Pool2 factory and the holder of the GenericObjectPool it feeds. Objects
 * are made with creator, and onReturn runs on each before it is handed back.
 */
package app.location2

import org.apache.commons.pool2.BasePooledObjectFactory
import org.apache.commons.pool2.PooledObject
import org.apache.commons.pool2.impl.DefaultPooledObject
import org.apache.commons.pool2.impl.GenericObjectPool
import org.apache.commons.pool2.impl.GenericObjectPoolConfig

class ObjectPoolFactory(
    maxTotal: Int,
    val creator: () -> Any?,
    val onReturn: (Any?) -> Unit // 回收回调
) : BasePooledObjectFactory<Any?>() {

    val pool: GenericObjectPool<Any?>

    /** A pool of up to [maxTotal] objects of [type], each made with its no-argument constructor. */
    constructor(type: Class<*>, maxTotal: Int) : this(maxTotal, { type.getDeclaredConstructor().newInstance() }, {})

    init {
        val config = GenericObjectPoolConfig<Any?>()
        config.jmxEnabled = false
        config.maxTotal = maxTotal
        // maxIdle is half of maxTotal but never below 8: a maxTotal of 10 gives 8, and 40 gives
        // 20.
        config.maxIdle = maxOf(maxTotal / 2, 8)
        config.minIdle = 2
        // The pool is given this factory, so its create and wrap calls come back to creator and
        // DefaultPooledObject.
        pool = GenericObjectPool(this, config)
    }

    override fun create(): Any? = creator()

    override fun wrap(obj: Any?): PooledObject<Any?> = DefaultPooledObject(obj)

    /**
     * 手动归还对象，触发 onReturn 回调
     */
    fun recycleAll(list: List<Any?>) {
        for (p in list) {
            onReturn(p)
            // returnObject throws IllegalStateException for an object this pool did not lend, so
            // the list may hold only borrowed objects.
            pool.returnObject(p)
        }
    }
}
