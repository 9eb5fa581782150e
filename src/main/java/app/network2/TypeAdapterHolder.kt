/*
 * Acts as one holder object that serves several unrelated roles, chosen by the constructor that
 * builds it. Each constructor records an int `type` and fills the untyped `payload`, `extra` and
 * `flag` slots. Its roles are: comparing type constructors, writing JSON, tracking requests,
 * completing a telemetry task, picking an object-construction factory for a Gson type token,
 * flattening list values out of sorted maps, registering a connectivity callback, draining a task
 * queue and converting picker results. Each method casts the slots to what its matching
 * constructor stored, so an instance must only be used through the methods of its own role. The
 * companion keeps one lazily created application-wide instance built from a Context.
 */
package app.network2

import adapters.ErrorAdapterFactory
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import app.dispatch2.TypedDispatcher
import app.mood.ui.MultiTypeHolder
import org.dizitart.no2.store.NitriteMap as DocumentCollection
import app.task.ContextProvider
import play.client.GmsClient
import collections.CollectionConstructor
import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.service.zai
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import comparison.ComparisonCallback
import comparison.ComparisonEngine
import comparison.getDescriptor
import com.google.gson.internal.ReflectionAccessFilterHelper
import com.google.gson.ReflectionAccessFilter
import reflect.alloc.EnumMapFactory
import reflect.alloc.ErrorFactory
import reflect.alloc.TypeAdapterFactory
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as ItemNode
import entries.KeyValuePair
import reflect.alloc.AccessChecker
import iteration.EntryIterable
import json.JsonFormatException
import json.JsonOptions
import json.JsonStateException
import json.JsonWriter
import picker.ImageBean
import reflection.ReflectionHelper
import com.bumptech.glide.request.Request as NetworkRequest
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker.TypeConstructorEquality as Comparable
import supplier.NetworkManagerSupplier
import tasks.TaskCompletion
import tasks.TaskItem
import tasks.TaskQueue
import tasks.TaskListeners
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as ContentItem
import app.report.ReflectiveConstructor
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.NavigableMap
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every method casts `payload` and `extra` blindly, so calling a method on an instance built by a
 * different constructor fails with ClassCastException or NullPointerException.
 */
@Suppress("UNCHECKED_CAST")
class TypeAdapterHolder : Comparable, OnResultCallbackListener<LocalMedia>, TaskListeners {

    /**
     * Never changes after construction; only toString reads it, to pick its output format.
     */
    @JvmField
    val type: Int

    /**
     * Main object of the role, such as the request set, the factories map, the lock object, the
     * monitor or the source bean list.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Second object of the role, such as the strong request set, the access filters, the JSON
     * writer, the task deque or the result callback.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Its meaning depends on the role: reverse iteration in flattenLists, the Unsafe switch in
     * createAdapter, callback registration in setNoneNotification, draining in progress in
     * drainQueue and compressed-path preference in onResult.
     */
    @JvmField
    var flag = false

    constructor(type: Int, payload: Any?, flag: Boolean, extra: Any?) {
        this.type = type
        this.flag = flag
        this.payload = payload
        this.extra = extra
    }

    /**
     * finishTask later reads the holder back out of `extra`.
     */
    constructor(holder: MultiTypeHolder, features: Array<Feature>) {
        type = 6
        extra = holder
        payload = features
        flag = false
    }

    /**
     * Type 7 leaves `extra` null, so drainQueue returns at once until an ArrayDeque is placed
     * there. Other types get a weak-keyed set in `payload`, whose requests can be garbage
     * collected, and a strong HashSet in `extra`; removeRequest removes from both.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 7 only needs a lock object
            7 -> payload = Any()
            else -> {
                payload = Collections.newSetFromMap(WeakHashMap<NetworkRequest, Boolean>())
                extra = HashSet<Any>()
            }
        }
    }

    /**
     * `extra` stays null, so flattenLists reads only the document collection.
     */
    constructor(documents: DocumentCollection<*, *>) {
        type = 5
        payload = documents
    }

    /**
     * `payload` stays null, so flattenLists takes the NavigableMap branch; flattenLists itself
     * uses this constructor for nested maps.
     */
    constructor(map: NavigableMap<*, *>) {
        type = 5
        extra = map
    }

    constructor(factories: Map<*, *>, filters: List<*>, useUnsafe: Boolean) {
        type = 3
        payload = factories
        flag = useUnsafe
        extra = filters
    }

    /**
     * `extra` starts as an empty set, and setNoneNotification does nothing while it stays empty.
     */
    constructor(context: Context) {
        type = 0
        extra = HashSet<Any>()
        val contextProvider = ContextProvider(context)
        val managerSupplier = NetworkManagerSupplier(contextProvider)
        val callbackHandler = NetworkCallbackHandler(this)
        payload = MonitorCap(managerSupplier, callbackHandler)
    }

    constructor(writer: JsonWriter, options: JsonOptions) {
        type = 8
        extra = writer
        payload = options
    }

    /**
     * Identical constructors are equal at once. Otherwise only a pair of type-parameter
     * descriptors is handed to ComparisonEngine, with `flag` and a callback over the two
     * callables; any other pair gives false. The casts run first, so even identical inputs throw
     * if the slots do not hold CallableDescriptors.
     */
    override fun equals(first: ContentItem, second: ContentItem): Boolean {
        var isEqual = false
        val firstCallable = payload as CallableDescriptor
        val secondCallable = extra as CallableDescriptor

        if (first == second) {
            isEqual = true
        } else {
            val firstDescriptor = first.getDescriptor()
            val secondDescriptor = second.getDescriptor()
            if (firstDescriptor is ItemNode && secondDescriptor is ItemNode) {
                val callback = ComparisonCallback(firstCallable, secondCallable)
                isEqual = ComparisonEngine.INSTANCE.isEquivalent(firstDescriptor, secondDescriptor, flag, callback)
            }
        }
        return isEqual
    }

    @Throws(IOException::class, JsonStateException::class, JsonFormatException::class)
    fun writeOut() {
        // Passes this holder together with the writer stored in `extra`.
        JsonWriter.write(extra as JsonWriter, this, false)
    }

    /**
     * Removes the request from both the tracked and pending sets and clears it.
     * @return true when the request was null or was tracked
     */
    fun removeRequest(request: NetworkRequest?): Boolean {
        // A null request counts as success and touches nothing.
        if (request == null) {
            return true
        }

        val removed = (payload as MutableSet<Any?>).remove(request)
        // The weak-set removal is stored before the `||`, so short-circuiting can never skip it
        // and the request leaves both sets.
        val isRemoved = (extra as HashSet<Any?>).remove(request) || removed

        // clear() runs only for a request found in at least one set; an untracked request returns
        // false and is left as it is.
        if (isRemoved) request.clear() else return false
        return true
    }

    /**
     * Sends the telemetry data through the service and completes the task.
     */
    fun finishTask(client: GmsClient, completion: TaskCompletion) {
        // Unwraps two levels: the holder in `extra` targets another holder, and that holder's
        // target is the TelemetryData sent below.
        val holder = (extra as MultiTypeHolder).target as MultiTypeHolder

        val binder = (client as BaseGmsClient<*>).getService() as zai
        binder.zae(holder.target as TelemetryData)

        val queue = completion.task
        // The completed state and the null result are written together under the queue's lock,
        // after checkNotComplete has run.
        synchronized(queue.lock) {
            queue.checkNotComplete()
            queue.isComplete = true
            queue.result = null
        }
        // Listeners are drained after the lock is released, not inside it.
        queue.listeners.drainQueue(queue)
    }

    /**
     * Tries each source in a fixed order and returns the first non-null factory: enum set or map,
     * no-args constructor, collection or map interface, interface or abstract error, then Unsafe
     * or an error.
     */
    fun createAdapter(token: TypeToken<*>): TypeAdapterFactory {
        val type = token.type
        val rawType = token.rawType
        val thisFactories = payload as Map<Type, Any?>

        // A registered creator for the type or its raw type is not expected here
        if (thisFactories[type] != null) {
            throw ClassCastException()
        }
        if (thisFactories[rawType] != null) {
            throw ClassCastException()
        }

        // Any EnumSet subclass matches, but only the exact EnumMap class does.
        var andThis1: TypeAdapterFactory? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            TypedDispatcher(type, 10)
        } else if (rawType === EnumMap::class.java) {
            EnumMapFactory(0, type)
        } else {
            null
        }
        if (andThis1 != null) {
            return andThis1
        }

        // The filter result is computed once and reused for the constructor access decision.
        val filterResult = ReflectionAccessFilterHelper.getFilterResult(extra as List<ReflectionAccessFilter>, rawType)

        // Uses the no-args constructor of a non-abstract class
        if (!Modifier.isAbstract(rawType.modifiers)) {
            // A class without a no-args constructor yields null here and falls through to the
            // collection checks.
            val constructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (constructor != null) {
                val logger: AccessChecker = AccessChecker.CHECKER
                var logMessage: String? = null
                // Access is allowed when the filter says ALLOW, or when the constructor is
                // accessible and either the filter is not BLOCK_ALL or the constructor is public.
                // For example, a private constructor under BLOCK_ALL fails and produces the error
                // message.
                val canAccess = filterResult == ReflectionAccessFilter.FilterResult.ALLOW ||
                        (ReflectionAccessFilterHelper.canAccess(constructor, null) &&
                                (filterResult != ReflectionAccessFilter.FilterResult.BLOCK_ALL || Modifier.isPublic(constructor.modifiers)))
                if (!canAccess) {
                    logMessage = "Unable to invoke no-args constructor of " + rawType +
                            "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for the declaring type, adjust the access filter or increase the visibility of the constructor."
                }
                try {
                    // setAccessible is attempted only under ALLOW; a failure turns into an error
                    // message instead of propagating.
                    if (logMessage == null && filterResult == ReflectionAccessFilter.FilterResult.ALLOW) constructor.setAccessible(true)
                } catch (e: Exception) {
                    logMessage = "Failed making constructor '" + ReflectionHelper.describeConstructor(constructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message + ReflectionHelper.exceptionHint(e)
                }
                // A constructor that cannot be used still returns an error factory, so such types
                // never reach the collection checks.
                andThis1 = if (logMessage != null) {
                    ErrorAdapterFactory(logMessage, 2)
                } else {
                    ReflectiveConstructor(constructor, 15)
                }
            }
        }
        if (andThis1 != null) {
            return andThis1
        }

        // Reached only for abstract types or types without a no-args constructor. Subtypes are
        // tested before their supertypes: a raw SortedSet gets 15 rather than the Set value 16,
        // and a plain List falls to 18.
        var pickMeasure: TypeAdapterFactory? = null
        if (MutableCollection::class.java.isAssignableFrom(rawType)) {
            pickMeasure = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                CollectionConstructor(15)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                CollectionConstructor(16)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                CollectionConstructor(17)
            } else {
                CollectionConstructor(18)
            }
        } else if (MutableMap::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is tested first because it also matches both ConcurrentMap
            // and SortedMap.
            pickMeasure = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                CollectionConstructor(19)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                CollectionConstructor(20)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                CollectionConstructor(21)
            } else if (type is ParameterizedType &&
                !String::class.java.isAssignableFrom(TypeToken.get(type.actualTypeArguments[0]).rawType)
            ) {
                // Map whose key type is not a String
                CollectionConstructor(22)
            } else {
                // A raw Map, or a parameterized Map whose key type is String or a subtype of it,
                // ends here. A parameterized `Map<Int, X>` takes the non-String branch above.
                CollectionConstructor(23)
            }
        }

        if (pickMeasure != null) {
            return pickMeasure
        }

        // Non-null only for interfaces and abstract classes; its message is wrapped in an error
        // factory.
        val constructor = checkInstantiable(rawType)
        if (constructor != null) {
            return ErrorFactory(constructor, 0)
        }

        val nestedAttr: TypeAdapterFactory
        // `flag` holds the useUnsafe argument given to the factories constructor.
        if (flag) {
            nestedAttr = ReflectiveConstructor(rawType, 14)
        } else {
            val exceptionMessage = "Unable to create instance of " + rawType +
                    "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            // A class that declares no constructors at all gets the extra R8 hint appended to its
            // message.
            val finalMessage = if (rawType.declaredConstructors.isEmpty()) {
                """$exceptionMessage Or adjust your R8 configuration to keep""" + " the no-args constructor of the class."
            } else {
                exceptionMessage
            }
            nestedAttr = ErrorAdapterFactory(finalMessage, 1)
        }
        return nestedAttr
    }

    /**
     * Reads entries from the document collection in `payload` if present, otherwise from the
     * NavigableMap in `extra`, and otherwise uses an empty set. `flag` reverses the order. List
     * values are appended in entry order, NavigableMap values are flattened recursively, and other
     * values are ignored.
     */
    fun flattenLists(): CopyOnWriteArrayList<Any?> {
        val flattenedList = CopyOnWriteArrayList<Any?>()

        val documents = payload as DocumentCollection<*, *>?
        val iterable: Iterable<*>
        if (documents != null) {
            val iterator = if (!flag) documents.entries().iterator() else documents.reversedEntries().iterator()
            iterable = EntryIterable(this, iterator, 0)
        } else {
            val treeMap = extra as NavigableMap<*, *>?
            if (treeMap != null) {
                val iterator = if (flag) treeMap.descendingMap().entries.iterator() else treeMap.entries.iterator()
                iterable = EntryIterable(this, iterator, 1)
            } else {
                iterable = Collections.EMPTY_SET
            }
        }

        // Every item is cast to KeyValuePair, so EntryIterable must yield only that type.
        for (item in iterable) {
            val i = item as KeyValuePair<*, *>
            if (i.value is List<*>) {
                flattenedList.addAll(i.value as List<Any?>)
            }

            // Nested maps are flattened recursively
            if (i.value is NavigableMap<*, *>) {
                val map = i.value as NavigableMap<*, *>
                // The nested holder is built with `flag` false, so nested maps are always read in
                // ascending order whatever this holder's order is.
                flattenedList.addAll(TypeAdapterHolder(map).flattenLists())
            }
        }
        return flattenedList
    }

    /**
     * Runs only while no callback is registered and `extra` has at least one entry. The current
     * connection state is recorded before registering.
     */
    fun setNoneNotification() {
        if (!flag && !(extra as HashSet<*>).isEmpty()) {
            val cm = payload as MonitorCap
            val connectivityManager = cm.connectivityManagerSupplier as NetworkManagerSupplier

            val activeNetwork: Network? = (connectivityManager.get() as ConnectivityManager).activeNetwork
            cm.isConnected = activeNetwork != null

            // Success sets `flag` to true, which blocks repeat registration. A RuntimeException is
            // logged when WARN is loggable and leaves `flag` false, so a later call tries again.
            flag = try {
                (connectivityManager.get() as ConnectivityManager).registerDefaultNetworkCallback(cm.networkCallback as NetworkStateCallback)
                true
            } catch (runtimeException: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", runtimeException)
                }
                false
            }
        }
    }

    /**
     * `payload` is the lock, and `flag` marks a drain in progress. Only one caller drains at a
     * time; a second caller, or a null deque, returns immediately.
     */
    override fun drainQueue(task: TaskQueue) {
        synchronized(payload!!) {
            if (extra as ArrayDeque<*>? == null || flag) {
                return
            }
            flag = true
        }

        while (true) {
            val item: TaskItem = synchronized(payload!!) {
                // An empty deque clears `flag` and returns from drainQueue itself, still under the
                // lock, so a new drain can start afterwards.
                val polled = (extra as ArrayDeque<TaskItem>).poll()
                if (polled == null) {
                    flag = false
                    return
                }
                polled
            }

            // Takes and releases the item's lock, so execution waits for any thread that currently
            // holds it.
            synchronized(item.lock) {}
            // Each item's completion runs on its own executor, outside the `payload` lock.
            item.executor.execute { item.onComplete(task) }
        }
    }

    /**
     * Cancelling never invokes the callback in `extra`.
     */
    override fun onCancel() {}

    /**
     * Builds one ImageBean per picked media and passes the list to the function in `extra`. With
     * `flag` set, the compressed path is used and the real path serves when it is null. Label and
     * tag are copied from the first bean in `payload` whose dataPath equals the media path; media
     * without a match keep the defaults.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        val resultImageBeans = ArrayList(
            result.map { media ->
                val imagePath = if (flag) {
                    media.getCompressPath() ?: media.getRealPath()
                } else {
                    media.getRealPath()
                }
                val videoPath = media.getPath()
                ImageBean(imagePath, videoPath, media.getMimeType(), media.getWidth(), "", media.getHeight()).apply {
                    val sourceImage = (this@TypeAdapterHolder.payload as List<ImageBean>)
                        .firstOrNull { media.getPath().toString() == it.dataPath }
                    sourceImage?.let {
                        label = it.label
                        tag = it.tag
                    }
                }
            }
        )
        (extra as Function1<ArrayList<ImageBean>, Unit>).invoke(resultImageBeans)
    }

    /**
     * Type 3 prints the factories map; type 1 prints the request-set size and `flag` as isPaused;
     * every other type uses the default format.
     */
    override fun toString(): String {
        return when (type) {
            3 -> (payload as Map<*, *>).toString()
            1 -> {
                super.toString() + "{" +
                        "numRequests=" + (payload as Set<*>).size +
                        ", isPaused=" + flag +
                        "}"
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: TypeAdapterHolder? = null

        /**
         * Double-checked locking over the volatile field creates the instance once. The
         * application context is used so the singleton never holds the caller's own context.
         */
        @JvmStatic
        fun getInstance(context: Context): TypeAdapterHolder {
            if (INSTANCE == null) {
                synchronized(TypeAdapterHolder::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = TypeAdapterHolder(context.applicationContext)
                    }
                }
            }
            return INSTANCE!!
        }

        /**
         * @return an error message when the class is an interface or abstract, otherwise null
         */
        @JvmStatic
        fun checkInstantiable(rawType: Class<*>): String? {
            // Interfaces are checked first because they also carry the abstract modifier and would
            // otherwise get the abstract-class message.
            val modifiers = rawType.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator" + " or a TypeAdapter for this type. Interface name: " + rawType.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register" +
                        " an InstanceCreator or a TypeAdapter for this type. Class name: " +
                        rawType.name + "\nSee " +
                        "https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class"
            }
            return null
        }
    }
}
