package app.reference

import com.bumptech.glide.load.Key
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/*
 * The active-resource records that app.backup.TripPlanStore keeps, as Glide's engine keeps them
 * (its ActiveResources.ResourceWeakReference, EngineResource and EngineResource.ResourceListener are
 * package-private in Glide, so they can't be named from here). Written from TripPlanStore's calls.
 */

/** A resource in use, with the key it was loaded under. */
class ReferenceValue(
    @JvmField val resource: Any,
    @JvmField val isCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: Key,
    @JvmField val listener: ReferenceRegistry,
)

/** Weak reference to an active [ReferenceValue]; keeps its resource while it may be cached again. */
class ReferenceItem(
    @JvmField val key: Key,
    value: ReferenceValue,
    queue: ReferenceQueue<Any>,
) : WeakReference<Any>(value, queue) {
    @JvmField val isCacheable: Boolean = value.isCacheable
    @JvmField var resource: Any? = if (value.isCacheable) value.resource else null
}

/** Takes back a resource that is no longer in use. */
interface ReferenceRegistry {
    fun register(key: Key, value: ReferenceValue)
}
