/*
 * Bundles many unrelated roles into one object whose two untyped slots, primary and secondary,
 * hold whatever the chosen constructor put there, with kind recording a code for that layout. Each
 * method casts the slots to the types its role needs, so a method works only on an instance built
 * with matching contents, and any other pairing ends in a ClassCastException or a null failure.
 * The roles include a Kotlin type-system context that mostly forwards to TypeSystemHelpers,
 * annotation loading from protobuf extensions, a repository registry with per-name locks, a keyed
 * pool kept as a ring of entries, a synchronized FIFO queue, id assignment, a serializer cache,
 * Glide image loading and FrameLayout size updates. All state lives in the two slots, so methods
 * of one role share data only through them, as get, put, removeLast and toString do when they walk
 * the same ring.
 */
package app.engine

import com.bumptech.glide.Glide
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer
import kotlin.reflect.jvm.internal.impl.types.AbstractStubType as StubType
import cache.LinkedEntry
import cache.Poolable
import calls.Call
import network.adapter.CallAdapter
import calls.ExecutorCallbackCall
import checker.EqualityAxioms
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy
import checker.TypeIntersector
import checker.TypeSystemContext
import checker.TypeSystemHelpers
import kotlin.reflect.jvm.internal.impl.name.ClassId
import classutil.ReflectClassUtil
import common.PrimitiveConstructor
import common.PrimitiveConstructorIndex
import app.report.PrimitiveRegistry
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import common.UnexpectedTypeException
import database.Database
import datatypes.DataType
import org.h2.mvstore.type.ObjectDataType
import dberrors.DatabaseException
import dberrors.ValidationException
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import deserialization.AnnotationLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class as ClassProtoContainer
import dialogs.DialogController
import enums.CallableKinds
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import formats.FormatReader
import formats.FormatWriter
import net.mikaelzero.mojito.loader.ImageLoader.Callback as ImageListener
import app.glide.ImageRequestTarget as ImageTarget
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import java.util.regex.Pattern
import locations.SourceLocation
import locks.LockRegistry
import lookup.LookupUtils
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import media.AssetMediaReader
import media.MediaLibrary
import mediaerrors.MediaException
import mediaoptions.ReaderOptions
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as AnnotationProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value as AnnotationValueProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor as ConstructorProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as EnumEntryProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as TypeParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ValueParameterProto
import mvstore.MapOptions
import org.h2.mvstore.MVStore as MapStore
import mvstore.RTreeMap
import mvstore.RootReference
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import okhttp3.OkHttpClient
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import operations.RepositoryOperations
import permissions.ContextStarter
import app.permissions.PermissionUtils as ContextUtils
import permissions.IntentLauncher
import app.permissions.PermissionCallback
import permissions.PermissionIntents
import pool.GroupedEntry
import primitives.KeyPrimitive
import app.download.progress.ProgressInterceptor
import app.download.progress.MapRegistry
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.SerializerExtensionProtocol as ExtensionProtocol
import queue.QueueNode
import records.Record
import reflectutil.ClassReference
import reflectutil.TypeMappings
import app.permission.util.RationaleDialogBuilder as PermissionRequest
import runtime.ClassDataReader
import serialization.SerializerCache
import serialization.SerializerCacheEntry
import serializers.Serializer
import sources.MediaSource
import starters.ActivityStarter
import app.storage.StoreMap
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType as NotNullSimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import types.TypeFactory
import types.TypeList
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import versions.JvmMetadataVersion
import wrappers.PrimitiveWrapper

/**
 * Each interface method reads primary and secondary with unchecked casts, so the constructor used
 * decides which members can be called without failing; the interfaces are implemented side by side
 * rather than picked at run time.
 */
class SharedStateHolder : SerializerCache, TypeSystemContext, CallAdapter, AnnotationLoader, MediaSource, PermissionCallback, ClassDataFinder {
    /**
     * Layout code set once by the constructor, for example 6 for the type-equivalence layout, 9
     * for annotation loading, 0 for the repository registry and 7 for image loading. Only the
     * kind-based constructor, removeLast and toString read it; removeLast and toString use it to
     * choose between a GroupedEntry head (14) and a LinkedEntry head.
     */
    @JvmField
    val kind: Int
    /**
     * First slot. Depending on the constructor it holds, for example, the repository map, the
     * extension protocol, the type-equivalence map, the queue head or the key-to-entry index of
     * the ring.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot. Depending on the constructor it holds, for example, the lock registry, the
     * annotation deserializer, the equality axioms, the queue tail or the ring's head sentinel.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves both slots null. That is the starting state enqueue expects (head and tail both
     * null), and openRTreeMap fills null slots with ObjectDataType on first use.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the dialog in primary and its controller in secondary under kind 15.
     */
    constructor(controller: DialogController, dialog: AlertDialog) {
        kind = 15
        secondary = controller
        primary = dialog
    }

    /**
     * General form for roles that need two arbitrary objects, such as a Context and an asset path
     * for open and createReader, or layout params and a FrameLayout for the size setters; the
     * caller must pass the types those methods cast to.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Layout used by areEqualTypeConstructors. The map may be null, and then only the helper check
     * and the axioms decide equality.
     */
    constructor(map: HashMap<*, *>?, axioms: EqualityAxioms) {
        kind = 6
        primary = map
        secondary = axioms
    }

    /**
     * Sets up image loading: primary becomes an id-to-target map sized for 3 entries, and
     * secondary becomes the RequestManager for this context.
     */
    constructor(context: Context, okHttpClient: OkHttpClient?) {
        kind = 7
        primary = HashMap<Int, ImageTarget>(3)
        val glide = Glide.get(context)
        // Reuses the caller's client settings through newBuilder when one is given; otherwise it
        // starts from a default builder.
        val builder = okHttpClient?.newBuilder() ?: OkHttpClient.Builder()
        val progressRegistry = MapRegistry()
        // A network interceptor runs only for responses that actually come over the network, so
        // progress is reported for downloads and not for OkHttp cache hits.
        builder.addNetworkInterceptor(ProgressInterceptor(progressRegistry))
        // Glide.get returns the process-wide Glide instance, so this replacement changes how every
        // GlideUrl load in the app fetches its stream, not just loads started here.
        glide.registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(builder.build()))
        secondary = Glide.with(context)
    }

    /**
     * Keeps the value and the thread that built this holder, under kind 10.
     */
    constructor(value: Any?) {
        kind = 10
        primary = value
        secondary = Thread.currentThread()
    }

    /**
     * Layout every load*Annotations method and loadPropertyConstant rely on: primary gives the
     * extension descriptors to read from the protos, and secondary turns each annotation proto
     * into a result with the container's name resolver.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: ExtensionProtocol) {
        kind = 9
        primary = protocol
        val serializerFacade = AnnotationDeserializer(module, notFoundClasses)
        secondary = serializerFacade
    }

    /**
     * Builds the layout named by kind. With 11, getOrAssignId gets its id map and counter; with 14
     * or 21, a ring with a sentinel head that removeLast and toString walk; with 5, an
     * AtomicReference and an ArrayMap; with any other code, two empty HashMaps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
            }
            11 -> {
                primary = ConcurrentHashMap<String, Int>()
                secondary = AtomicInteger(0)
            }
            14 -> {
                // The null-keyed GroupedEntry acts as the ring's sentinel: walks in removeLast and
                // toString stop when they come back to it. get and put cast the head to
                // LinkedEntry, so they fit the kind 21 layout.
                secondary = GroupedEntry(null)
                primary = HashMap<Any?, Any?>()
            }
            21 -> {
                secondary = LinkedEntry(null)
                primary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(registry: PrimitiveRegistry) {
        kind = 1
        // Both maps are copied, so later registrations through registerPrimitiveConstructor and
        // registerPrimitiveWrapper change these copies, not the registry's own maps.
        primary = HashMap(registry.constructors)
        secondary = HashMap(registry.wrappers)
    }

    /**
     * Repository registry: primary maps names to open repositories for openRepository and
     * closeAll, and the lock registry supplies the per-name locks.
     */
    constructor(lockRegistry: LockRegistry) {
        kind = 0
        val primary = HashMap<String, Repository>()
        this.primary = primary
        secondary = lockRegistry
    }

    /**
     * Serializer cache layout: primary builds a serializer for a type, and secondary caches the
     * result per Java class for getSerializer.
     */
    constructor(factory: Function1<*, *>) {
        kind = 2
        primary = factory
        val secondary = ConcurrentHashMap<Class<*>, Any>()
        this.secondary = secondary
    }

    /**
     * Stores the reader and writer pair under kind 22.
     */
    constructor(reader: FormatReader, writer: FormatWriter) {
        kind = 22
        primary = reader
        secondary = writer
    }

    companion object {
        /**
         * Empty lists map to the shared TypeList.EMPTY, so callers get one instance for every
         * empty list; any other list is wrapped in a new TypeList.
         */
        @JvmStatic
        fun fromList(list: List<*>): TypeList {
            if (list.isEmpty()) {
                return TypeList.EMPTY
            }
            return TypeList(list)
        }
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.isAnyConstructor(constructor)
    }

    override fun isStarProjection(projection: TypeProjection): Boolean {
        return TypeSystemHelpers.isStarProjection(projection)
    }

    /**
     * Both arguments must be concrete TypeConstructor objects, otherwise IllegalArgumentException.
     * Equality holds if the helper or the axioms say so, or if the equivalence map sends either
     * constructor to the other. With the map {A→B}, (A,B) matches through A's entry and (B,A)
     * through the same entry looked up from the other side, while (A,C) is false.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        if (c1 !is TypeConstructor) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (c2 !is TypeConstructor) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (TypeSystemHelpers.areEqualConstructors(c1, c2) || (secondary as EqualityAxioms).areEqual(c1, c2)) {
            return true
        }
        // A null map here means there is no extra equivalence, so only the two checks above count.
        val equivalence = primary as HashMap<*, *>?
        if (equivalence == null) {
            return false
        }
        val mappedFirst = equivalence[c1] as TypeConstructor?
        val mappedSecond = equivalence[c2] as TypeConstructor?
        if ((mappedFirst != null && mappedFirst == c2) || (mappedSecond != null && mappedSecond == c1)) {
            return true
        }
        return false
    }

    override fun parametersCount(constructor: TypeConstructorMarker): Int {
        return TypeSystemHelpers.parametersCount(constructor)
    }

    override fun inspectFlexibleType(type: KotlinTypeMarker) {
        TypeSystemHelpers.asFlexibleType(type)
    }

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.isClassTypeConstructor(constructor)
    }

    /**
     * Reads the class-level annotation list stored as a protobuf extension on the class proto; a
     * missing extension gives an empty list. Each entry is deserialized in order with the
     * container's name resolver, so the result keeps the proto order.
     */
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<Any?> {
        val extension = (primary as ExtensionProtocol).classAnnotation
        val annotations = (container.classProto.getExtension(extension) as List<AnnotationProto>?) ?: emptyList()
        val result = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    /**
     * A simple type answers with its own argument count, and an ArgumentList with its size; any
     * other marker fails with its text and class in the message.
     */
    override fun argumentListSize(list: TypeArgumentListMarker): Int {
        if (list is SimpleTypeMarker) {
            return TypeSystemHelpers.argumentsCount(list)
        }
        if (list is ArgumentList) {
            return list.size
        }
        throw IllegalStateException("unknown type argument list type: $list, ${list::class}")
    }

    /**
     * Runs after a denial. The optional denial callback fires first in every case, and the
     * settings screen is opened only when the user chose not to be asked again.
     */
    override fun launchIntent(permissions: ArrayList<*>, doNotAskAgain: Boolean) {
        (primary as PermissionRequest).onDenied?.invoke()
        if (doNotAskAgain) {
            val requested = permissions as ArrayList<String>
            val context = secondary as Context
            val activity = ContextUtils.findActivity(context)
            // With an Activity found behind the context, the settings screen starts for a result
            // with request code 1025, so the outcome returns to that Activity.
            if (activity != null) {
                val settingsIntent = PermissionIntents.settingsIntent(activity, requested)
                IntentLauncher.startForResult(ActivityStarter(activity, 15), settingsIntent, 1025)
            } else {
                val settingsIntent = PermissionIntents.settingsIntent(context, requested)
                // Without an Activity, the intent is started from a plain context, which needs the
                // extra flag added here.
                if (context !is Activity) {
                    settingsIntent.addFlags(268435456)
                }
                IntentLauncher.start(ContextStarter(context, 0), settingsIntent)
            }
        }
    }

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.isDenotable(constructor)
    }

    /**
     * Intersects one or more types. An empty list throws, and a single type is returned unchanged.
     * For several, each type contributes its lower bound (a simple type contributes itself), and
     * if any is an error type the result is one error type labelled with the list's text.
     */
    override fun intersectTypes(types: ArrayList<*>): UnwrappedType {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        val intersection: UnwrappedType
        if (size != 1) {
            val simpleTypes = ArrayList<SimpleType>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (next in types) {
                next as UnwrappedType
                hasErrorType = hasErrorType || TypeUtils.isError(next)
                val simpleType: SimpleType
                if (next is SimpleType) {
                    simpleType = next
                } else if (next is FlexibleType) {
                    simpleType = next.lowerBound
                    hasFlexibleType = true
                } else {
                    // Only simple and flexible types can take part; any other unwrapped type stops
                    // the whole intersection.
                    throw UnexpectedTypeException(false)
                }
                simpleTypes.add(simpleType)
            }
            if (hasErrorType) {
                intersection = ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else {
                val intersector = TypeIntersector.INSTANCE
                // With no flexible input, the plain intersection of the simple types is the
                // answer.
                if (!hasFlexibleType) {
                    intersection = intersector.intersect(simpleTypes)
                } else {
                    // With at least one flexible input, the result is flexible: its lower bound
                    // intersects the lower bounds, and its upper bound intersects what
                    // upperIfFlexible returns for each input.
                    val upperBounds = ArrayList<SimpleType>(types.size)
                    for (next in types) {
                        upperBounds.add(TypeUtils.upperIfFlexible(next as UnwrappedType))
                    }
                    intersection = TypeFactory.flexibleType(intersector.intersect(simpleTypes), intersector.intersect(upperBounds))
                }
            }
        } else {
            intersection = types.single() as UnwrappedType
        }
        return intersection
    }

    /**
     * Takes the write lock registered under this class's name, closes each repository that is
     * still open and empties the registry, so later lookups find no stale entries. Any failure,
     * including a failing close, comes out as a DatabaseException, and the lock is released in
     * finally on every path.
     */
    fun closeAll() {
        val name = SharedStateHolder::class.java.name
        val lock = (secondary as LockRegistry).getWriteLock(name)
        try {
            lock.lock()
            val repositories = primary as HashMap<*, *>
            for (repository in repositories.values) {
                repository as Repository
                if (repository.isOpen()) {
                    repository.close()
                }
            }
            repositories.clear()
        } catch (e: Exception) {
            throw DatabaseException("Failed to close a collection", e)
        } finally {
            lock.unlock()
        }
    }

    /**
     * A simple type gives its own constructor; for a flexible or other type, the constructor of
     * its lower bound is used.
     */
    override fun typeConstructorOf(type: KotlinTypeMarker): TypeConstructor {
        val simpleType = TypeSystemHelpers.asSimpleType(type)
        return TypeSystemHelpers.typeConstructor(simpleType ?: lowerBoundIfFlexible(type))
    }

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType {
        return TypeSystemHelpers.lowerType(type)
    }

    /**
     * Opens an R-tree map. The key and value types default to ObjectDataType and are kept in the
     * slots, so later calls reuse the same instances; a slot holding anything other than null or a
     * DataType fails the cast. The caller's options map is changed in place to carry the store,
     * key type, value type and singleWriter.
     */
    fun openRTreeMap(store: MapStore, options: HashMap<String, Any?>): RTreeMap {
        if (primary as DataType? == null) {
            primary = ObjectDataType()
        }
        if (secondary as DataType? == null) {
            secondary = ObjectDataType()
        }
        val keyType = primary as DataType
        val valueType = secondary as DataType
        options["store"] = store
        options["key"] = keyType
        options["val"] = valueType
        options["singleWriter"] = false
        val type = options["type"]
        // A missing type is accepted; any type other than "rtree" is rejected before the map is
        // built.
        if (type != null && type != "rtree") {
            throw IllegalArgumentException("Incompatible map type")
        }
        val mapKeyType = primary as DataType
        val mapValueType = secondary as DataType
        val mapStore = options["store"] as MapStore
        // id and createVersion default to 0 when absent from the options.
        val id = MapOptions.readInt(options, "id", 0)
        val createVersion = MapOptions.readLong(options, "createVersion", 0L)
        val rootReference = AtomicReference<Any?>()
        val keysPerPage = (options["store"] as MapStore).keysPerPage
        // singleWriter was set to false above, so the map is always built for more than one writer
        // here.
        val singleWriter = options.containsKey("singleWriter") && options["singleWriter"] as Boolean
        val map = RTreeMap(mapStore, mapKeyType, mapValueType, id, createVersion, rootReference, keysPerPage, singleWriter)
        // The map starts with a root made from itself, stamped with the store's current version,
        // before it is handed back.
        map.setInitialRoot(RootReference.create(map), map.store.currentVersion)
        return map
    }

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy {
        return TypeSystemHelpers.substitutionSupertypePolicy(this, type)
    }

    /**
     * Registers a new repository named name. It rejects a name already listed among plain
     * repositories or among keyed repositories, opens the backing store map, wires the repository
     * to its per-name locks, notifier and operations, and records it in primary. The name is added
     * to the "collections" metadata only when no metadata entry lists it yet.
     */
    fun openRepository(name: String, database: Database): Repository {
        val store = database.context.store
        val repositories = (store.metaData().map as StoreMap).get("repositories") as Document?
        val repositoryNames: Set<*>
        if (repositories == null) {
            repositoryNames = HashSet<Any?>()
        } else {
            // A metadata document without mapNames counts as an empty set, so a fresh store has no
            // clashes.
            repositoryNames = (repositories as SimpleDocument).get(Set::class.java, "mapNames") as Set<*>? ?: HashSet<Any?>()
        }
        if (repositoryNames.contains(name)) {
            throw ValidationException("A repository with same name already exists")
        }
        val keyedRepositories = (store.metaData().map as StoreMap).get("keyed-repositories") as Document?
        val keyedNamesByType: Map<String, Set<String>>
        if (keyedRepositories == null) {
            keyedNamesByType = HashMap()
        } else {
            // Keyed names have the form repository+type. For example "orders+Order" files "orders"
            // under type "Order"; with more than one '+' only the first two parts are used, and a
            // name with no '+' is rejected.
            val keyedNames = (keyedRepositories as SimpleDocument).get(Set::class.java, "mapNames") as Set<String>? ?: HashSet()
            val grouped = HashMap<String, MutableSet<String>>()
            for (keyedName in keyedNames) {
                if (!keyedName.contains("+")) {
                    throw ValidationException("$keyedName is not a valid keyed object repository")
                }
                val typeName = Pattern.compile("\\+").split(keyedName)[1]
                if (!keyedName.contains("+")) {
                    throw ValidationException("$keyedName is not a valid keyed object repository")
                }
                val repositoryName = Pattern.compile("\\+").split(keyedName)[0]
                val names: MutableSet<String>
                // Repository names are grouped per type, so two names with the same type end in
                // one set.
                if (grouped.containsKey(typeName)) {
                    names = grouped[typeName] as MutableSet<String>
                } else {
                    names = HashSet()
                }
                names.add(repositoryName)
                grouped[typeName] = names
            }
            keyedNamesByType = grouped
        }
        // Any keyed repository that uses this name, whatever its type, blocks opening it as a
        // plain repository.
        for (names in keyedNamesByType.values) {
            if (names.contains(name)) {
                throw ValidationException("A keyed repository with same name already exists")
            }
        }
        val backingMap = store.openMap(name)
        val lockRegistry = secondary as LockRegistry
        val repository = Repository()
        repository.database = database
        repository.backingMap = backingMap
        // The registry's lock map is read and written under its monitor, so two threads opening
        // the same name end up with one ReentrantReadWriteLock.
        val readLock = synchronized(lockRegistry) {
            if (lockRegistry.locks.containsKey(name)) {
                (lockRegistry.locks[name] as ReentrantReadWriteLock).readLock()
            } else {
                val reentrantReadWriteLock = ReentrantReadWriteLock()
                lockRegistry.locks[name] = reentrantReadWriteLock
                reentrantReadWriteLock.readLock()
            }
        }
        repository.readLock = readLock
        // The write lock comes from getWriteLock with the same name, so readers and writers of
        // this repository are keyed alike.
        repository.writeLock = lockRegistry.getWriteLock(name)
        repository.store = repository.database.context.store
        val notifier = ChangeNotifier(0)
        repository.notifier = notifier
        repository.operations = RepositoryOperations(name, repository.backingMap, repository.database, notifier)
        (primary as HashMap<String, Repository>)[name] = repository
        val meta = store.metaData()
        val entries = (meta.map as StoreMap).entries().iterator()
        // Every metadata value is read as a SimpleDocument. If any entry already lists the name,
        // the repository is returned without writing metadata again.
        while (entries.hasNext()) {
            val names = ((entries.next() as Record).value as Document as SimpleDocument).get(Set::class.java, "mapNames") as Set<*>? ?: HashSet<Any?>()
            if (names.contains(name)) {
                return repository
            }
        }
        val metaMap = meta.map as StoreMap
        val collections = metaMap.get("collections") as Document?
        val collectionNames = ((collections ?: SimpleDocument()) as SimpleDocument).get(Set::class.java, "mapNames") as MutableSet<String>? ?: HashSet()
        collectionNames.add(name)
        val fields = LinkedHashMap<String, Any?>()
        fields["mapNames"] = collectionNames
        // The collections entry is replaced by a new document holding the updated set, not changed
        // in place.
        metaMap.put("collections", SimpleDocument(fields))
        return repository
    }

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.isIntersection(constructor)
    }

    /**
     * Appends to the FIFO queue under this object's monitor, which poll also holds, so head and
     * tail change together. An empty queue has both ends null; a head without a tail means the two
     * got out of step, and the method throws instead of linking.
     */
    @Synchronized
    fun enqueue(node: QueueNode) {
        val tail = secondary as QueueNode?
        if (tail != null) {
            tail.next = node
            secondary = node
        } else {
            if (primary as QueueNode? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            secondary = node
            primary = node
        }
        (this as java.lang.Object).notifyAll()
    }

    override fun parameterVariance(receiver: TypeParameterDescriptor): TypeVariance {
        val variance = receiver.variance
        return TypeMappings.toTypeVariance(variance)
    }

    /**
     * Looks up key and returns one value stored for it, removing it; with no value left it returns
     * null. A new key gets an entry that stays in the index. For an existing key the caller's key
     * is offered back, since the entry already holds an equal one.
     */
    fun get(key: Poolable): Any? {
        val entries = primary as HashMap<Any?, Any?>
        var entry = entries[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            entries[key] = entry
        } else {
            key.offer()
        }
        // Move the entry right after the head of the list.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = secondary as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        // Values come back last in, first out: after put(k,a) and put(k,b), get(k) returns b, then
        // a, then null, and k's entry stays at the front.
        val values = entry.values
        val size = if (values != null) values.size else 0
        if (size > 0) {
            return entry.values.removeAt(size - 1)
        }
        return null
    }

    /**
     * Picks the annotation extension by proto type: constructor and function protos have their
     * own, and property protos choose by CallableKinds.ordinal(kind), with 1 for the property, 2
     * for its getter and 3 for its setter. Any other ordinal or proto type throws, and a missing
     * extension gives an empty list.
     */
    override fun loadCallableAnnotations(container: ProtoContainer, proto: MessageLite, kind: Int): List<Any?> {
        val protocol = primary as ExtensionProtocol
        val annotations: List<AnnotationProto>?
        if (proto is ConstructorProto) {
            annotations = proto.getExtension(protocol.constructorAnnotation) as List<AnnotationProto>?
        } else if (proto is FunctionProto) {
            annotations = proto.getExtension(protocol.functionAnnotation) as List<AnnotationProto>?
        } else {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            annotations = when (CallableKinds.ordinal(kind)) {
                1 -> proto.getExtension(protocol.propertyAnnotation) as List<AnnotationProto>?
                2 -> proto.getExtension(protocol.propertyGetterAnnotation) as List<AnnotationProto>?
                3 -> proto.getExtension(protocol.propertySetterAnnotation) as List<AnnotationProto>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
        }
        val extensions = annotations ?: emptyList()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    /**
     * Gives each distinct key a number from the counter and keeps it. A hit returns without
     * locking; a miss locks the map and checks again, so two threads missing the same key draw
     * only one number. Starting from 0, "a", "b", "a" give 0, 1, 0.
     */
    fun getOrAssignId(key: String): Int {
        val ids = primary as ConcurrentHashMap<String, Int>
        val idFactory = { _: String -> (secondary as AtomicInteger).getAndIncrement() }
        val existing = ids[key]
        if (existing == null) {
            return synchronized(ids) {
                ids[key] ?: idFactory(key).also { ids.putIfAbsent(key, it) }
            }
        }
        return existing
    }

    /**
     * Returns the cached serializer for the type's Java class, building and caching one on a miss.
     * putIfAbsent settles races: if another thread stored first, its entry is returned and this
     * thread's new serializer is dropped, so the factory may run more than once for a class while
     * every caller ends up with the same entry.
     */
    override fun getSerializer(type: ClassReference): Serializer {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val javaClass = TypeMappings.javaClassOf(type)
        var entry = cache[javaClass]
        if (entry == null) {
            entry = SerializerCacheEntry((primary as Function1<ClassReference, Any?>).invoke(type) as Serializer)
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as SerializerCacheEntry).serializer
    }

    /**
     * Starts a download-only load of uri into a target that reports to listener. The target is
     * stored under id, replacing any earlier target for that id, under this object's monitor. With
     * cacheFlag true, the request may only be served from Glide's cache.
     */
    fun loadImage(id: Int, uri: Uri, cacheFlag: Boolean, listener: ImageListener) {
        var model: Any = uri
        val target = ImageTarget(listener, uri.toString())
        synchronized(this) {
            (primary as HashMap<Int, ImageTarget>)[id] = target
        }
        val text = uri.toString()
        // WebDAV addresses carry a "#webdav" marker that is stripped before loading.
        if (("http" == uri.scheme || "https" == uri.scheme) && text.endsWith("#webdav")) {
            model = text.substring(0, text.indexOf("#webdav"))
        }
        val request = (secondary as com.bumptech.glide.RequestManager).downloadOnly().onlyRetrieveFromCache(cacheFlag).load(model)
        request.into(target as com.bumptech.glide.request.target.Target<java.io.File>)
    }

    override fun hasRecursiveBounds(parameter: TypeParameterDescriptor, constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.hasRecursiveBounds(parameter, constructor)
    }

    /**
     * Removes and returns the head without waiting, or returns null when the queue is empty.
     * Taking the last node also clears the tail, keeping the rule enqueue checks: the tail is null
     * exactly when the head is.
     */
    @Synchronized
    fun poll(): QueueNode? {
        val head = primary as QueueNode?
        if (head != null) {
            primary = head.next
            if (primary == null) {
                secondary = null
            }
        }
        return head
    }

    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        val extensions = emptyList<AnnotationProto>()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    /**
     * Adds value under key. A new key gets an entry at the tail end of the ring, the position
     * removeLast reaches first; an existing entry keeps its place and the caller's key is offered
     * back. The value list is created on first use.
     */
    fun put(key: Poolable, value: Any?) {
        val entries = primary as HashMap<Any?, Any?>
        var entry = entries[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            // Append the new entry right before the head of the list.
            val head = secondary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        // Values under one key pile up in order, and get and removeLast take from the end of this
        // list.
        entry.values.add(value)
    }

    override fun isNullableType(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isNullableType(type)
    }

    /**
     * Registers a constructor under an index built from its key class and KeyPrimitive. The first
     * registration for an index wins; registering again is allowed only with an object that equals
     * the stored one in both directions, and then nothing changes. Any other object for a taken
     * index raises GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(constructor: PrimitiveConstructor) {
        val index = PrimitiveConstructorIndex(constructor.keyClass, KeyPrimitive::class.java)
        val constructors = primary as HashMap<Any?, Any?>
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as PrimitiveConstructor
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index)
            }
        } else {
            constructors[index] = constructor
        }
    }

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterDescriptor {
        return TypeSystemHelpers.getParameter(constructor, index)
    }

    /**
     * Same rule as constructor registration, keyed by the wrapper's input primitive class: null
     * throws NullPointerException, an equal re-registration is a no-op, and a different wrapper
     * for a taken class raises GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(wrapper: PrimitiveWrapper?) {
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val inputClass = wrapper.inputPrimitiveClass
        val wrappers = secondary as HashMap<Any?, Any?>
        if (wrappers.containsKey(inputClass)) {
            val existing = wrappers[inputClass] as PrimitiveWrapper
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException(messageOf(inputClass,
                        "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"))
            }
        } else {
            wrappers[inputClass] = wrapper
        }
    }

    override fun hasAnyConstructor(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isAnyConstructor(TypeSystemHelpers.typeConstructor(type))
    }

    /**
     * Takes one value from the least recently used end of the ring, walking from the tail toward
     * the head. An entry with no value is unlinked, dropped from the index and its key offered
     * back before the walk goes on. With head ⇄ X[x1] ⇄ Y[] ⇄ head, Y is dropped and x1 is
     * returned; an empty ring returns null.
     */
    fun removeLast(): Any? {
        when (kind) {
            14 -> {
                val head = secondary as GroupedEntry
                var last = head.prev
                while (true) {
                    if (last.equals(head)) {
                        return null
                    }
                    val values = last.values
                    val size = if (values != null) values.size else 0
                    var removed: Any? = null
                    if (size > 0) {
                        removed = last.values.removeAt(size - 1)
                    }
                    if (removed != null) {
                        return removed
                    }
                    val prev = last.prev
                    prev.next = last.next
                    last.next.prev = prev
                    val key = last.key
                    (primary as HashMap<Any?, Any?>).remove(key)
                    key.offer()
                    // Unlinking changes only the neighbours' pointers, so last.prev still leads to
                    // the next entry to try.
                    last = last.prev
                }
            }
            else -> {
                val head = secondary as LinkedEntry
                var last = head.prev
                while (true) {
                    if (last.equals(head)) {
                        return null
                    }
                    val values = last.values
                    val size = if (values != null) values.size else 0
                    var removed: Any? = null
                    if (size > 0) {
                        removed = last.values.removeAt(size - 1)
                    }
                    if (removed != null) {
                        return removed
                    }
                    val prev = last.prev
                    prev.next = last.next
                    last.next.prev = prev
                    val key = last.key
                    (primary as HashMap<Any?, Any?>).remove(key)
                    key.offer()
                    last = last.prev
                }
            }
        }
    }

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? {
        return TypeSystemHelpers.asFlexibleType(type)
    }

    /**
     * Sends a pooled Message with arg1 set to 1, the bundle as data and replyTo as the address for
     * answers. Messenger.send throws RemoteException when the receiving side is gone.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle, replyTo: Messenger) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.data = bundle
        message.replyTo = replyTo
        (primary as Messenger).send(message)
    }

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isMarkedNullable(type)
    }

    /**
     * Rounds to the nearest pixel, so 12.5 becomes 13. Assigning the params back to the
     * FrameLayout makes the view lay itself out again; changing the params object alone would not.
     */
    fun setHeight(heightPx: Float) {
        val height = Math.round(heightPx)
        val layoutParams = primary as ViewGroup.MarginLayoutParams
        layoutParams.height = height
        (secondary as FrameLayout).layoutParams = layoutParams
    }

    /**
     * Only a simple type can be definitely not-null here; for any other marker the answer is
     * false.
     */
    override fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean {
        val simpleType = TypeSystemHelpers.asSimpleType(type)
        return (if (simpleType != null) TypeSystemHelpers.asDefinitelyNotNullType(simpleType) else null) != null
    }

    /**
     * Changes only the left margin, then reassigns the params so the FrameLayout lays itself out
     * again.
     */
    fun setLeftMargin(marginPx: Int) {
        val layoutParams = primary as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = marginPx
        (secondary as FrameLayout).layoutParams = layoutParams
    }

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? {
        return TypeSystemHelpers.asCapturedType(this, type)
    }

    /**
     * Changes only the top margin, then reassigns the params so the FrameLayout lays itself out
     * again.
     */
    fun setTopMargin(marginPx: Int) {
        val layoutParams = primary as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = marginPx
        (secondary as FrameLayout).layoutParams = layoutParams
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return TypeSystemHelpers.isProjectionNotNull(type)
    }

    /**
     * Rounds to the nearest pixel, then reassigns the params so the FrameLayout lays itself out
     * again.
     */
    fun setWidth(widthPx: Float) {
        val width = Math.round(widthPx)
        val layoutParams = primary as ViewGroup.MarginLayoutParams
        layoutParams.width = width
        (secondary as FrameLayout).layoutParams = layoutParams
    }

    override fun capture(type: SimpleTypeMarker): SimpleType? {
        return TypeSystemHelpers.capture(type)
    }

    override fun getType(projection: TypeProjection): UnwrappedType {
        return TypeSystemHelpers.getType(projection)
    }

    override fun makeNotNull(type: KotlinTypeMarker): UnwrappedType {
        return TypeSystemHelpers.makeNotNull(type)
    }

    override fun dataSource(): SourceLocation {
        return SourceLocation.LOCAL
    }

    /**
     * The granted callback fires only when every requested permission was granted; a partial grant
     * does nothing here.
     */
    override fun onPermissionsGranted(permissions: ArrayList<*>, allGranted: Boolean) {
        if (allGranted) {
            (primary as PermissionRequest).onGranted?.invoke()
        }
    }

    override fun asNotNullType(type: KotlinTypeMarker): NotNullSimpleType? {
        return TypeSystemHelpers.asNotNullType(type)
    }

    override fun supertypesOfType(type: SimpleTypeMarker): Collection<*> {
        return TypeSystemHelpers.supertypesOfType(this, type)
    }

    /**
     * With an executor in secondary, the call is wrapped so its callbacks run on that executor;
     * with none, the call is returned as is.
     */
    override fun adapt(call: Call): Any {
        val executor = secondary as Executor?
        return if (executor != null) ExecutorCallbackCall(executor, call) else call
    }

    override fun onSupertypeVisited(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {
    }

    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        return null
    }

    /**
     * Returns the original type behind a definitely-not-null type; for any other type, or when no
     * original is found, the type itself.
     */
    override fun unwrapDefinitelyNotNull(type: SimpleTypeMarker): SimpleTypeMarker {
        val definitelyNotNull = TypeSystemHelpers.asDefinitelyNotNullType(type)
        if (definitelyNotNull != null) {
            val original = TypeSystemHelpers.originalOf(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun isOldCapturedType(receiver: CapturedTypeMarker): Boolean {
        return receiver is CapturedType
    }

    /**
     * Works like argumentListSize: a simple type is indexed through the helper, an ArgumentList
     * directly, and any other marker throws.
     */
    override fun getArgument(list: TypeArgumentListMarker, index: Int): TypeProjection {
        if (list is SimpleTypeMarker) {
            return TypeSystemHelpers.getArgument(list, index)
        }
        if (list is ArgumentList) {
            val argument = list.get(index)
            return argument as TypeProjection
        }
        throw IllegalStateException("unknown type argument list type: $list, ${list::class}")
    }

    /**
     * Returns null when the class finder cannot find the class for classId; otherwise the reader
     * builds class data from the found class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val components = secondary as ClassDataReader
        val kotlinClass = LookupUtils.findKotlinClass(primary as kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder, classId, JvmMetadataVersion.DEFAULT) ?: return null
        ReflectClassUtil.classIdOf(kotlinClass.klass) == classId
        return components.readClassData(kotlinClass)
    }

    override fun validateType(type: SimpleTypeMarker) {
        TypeSystemHelpers.validateType(type)
    }

    override fun loadValueParameterAnnotations(container: ProtoContainer, callableProto: MessageLite, kind: Int, parameterIndex: Int, proto: ValueParameterProto): List<Any?> {
        val extensions = (proto.getExtension((primary as ExtensionProtocol).parameterAnnotation) as List<AnnotationProto>?) ?: emptyList()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    override fun typeConstructorOfCaptured(type: CapturedTypeMarker): NewCapturedTypeConstructor {
        return TypeSystemHelpers.typeConstructorOfCaptured(type)
    }

    override fun projectionVariance(projection: TypeProjection): TypeVariance {
        return TypeSystemHelpers.projectionVariance(projection)
    }

    /**
     * A flexible type gives its upper bound. Any other type must be simple, because the !! throws
     * NullPointerException for a marker that is neither.
     */
    override fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexibleType = TypeSystemHelpers.asFlexibleType(type)
        if (flexibleType != null) {
            val upperBound = TypeSystemHelpers.upperBound(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        val simpleType = TypeSystemHelpers.asSimpleType(type)
        return simpleType!!
    }

    override fun loadEnumEntryAnnotations(container: ClassProtoContainer, proto: EnumEntryProto): List<Any?> {
        val extensions = (proto.getExtension((primary as ExtensionProtocol).enumEntryAnnotation) as List<AnnotationProto>?) ?: emptyList()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    /**
     * Opens the asset named in secondary through the Context in primary; the caller owns the
     * stream and must close it.
     */
    @Throws(IOException::class)
    override fun open(): InputStream {
        return (primary as Context).assets.open(secondary as String)
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.isNothingConstructor(constructor)
    }

    override fun isIntegerLiteralConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.isIntegerLiteralConstructor(constructor)
    }

    override fun responseType(): Type {
        return primary as Type
    }

    override fun normalize(type: KotlinTypeMarker): KotlinTypeMarker {
        return TypeSystemHelpers.normalize(this, type)
    }

    override fun lowerBoundOf(type: FlexibleType): SimpleType {
        return TypeSystemHelpers.lowerBound(type)
    }

    override fun supertypes(constructor: TypeConstructorMarker): Collection<*> {
        return TypeSystemHelpers.supertypes(constructor)
    }

    /**
     * Returns null instead of throwing for an out-of-range index: with 2 arguments, indexes 0 and
     * 1 return projections, while -1 or 2 return null.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        if (index >= 0 && index < TypeSystemHelpers.argumentsCount(type)) {
            return TypeSystemHelpers.getArgument(type, index)
        }
        return null
    }

    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        val extensions = emptyList<AnnotationProto>()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    override fun upperBoundOf(type: FlexibleType): SimpleType {
        return TypeSystemHelpers.upperBound(type)
    }

    override fun areEqualTypes(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.areEqualTypes(first, second)
    }

    override fun createFlexible(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType {
        return TypeSystemHelpers.createFlexible(this, lowerBound, upperBound)
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker {
        return TypeSystemHelpers.asArgumentList(type)
    }

    override fun originalOf(type: DefinitelyNotNullType): SimpleType {
        return TypeSystemHelpers.originalOf(type)
    }

    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexibleType = TypeSystemHelpers.asFlexibleType(type)
        if (flexibleType != null) {
            val lowerBound = TypeSystemHelpers.lowerBound(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        val simpleType = TypeSystemHelpers.asSimpleType(type)
        return simpleType!!
    }

    /**
     * The media library is loaded before the reader is built. openFd needs a file descriptor,
     * which AssetManager gives only for assets stored uncompressed; other assets make it throw.
     */
    @Throws(MediaException::class, IOException::class)
    override fun createReader(name: String, label: String, payload: Any?, options: ReaderOptions): AssetMediaReader {
        val assets = (primary as Context).assets
        MediaLibrary.ensureLoaded()
        val reader = AssetMediaReader(assets.openFd(secondary as String))
        reader.name = name
        reader.label = label
        reader.payload = payload
        reader.options = options
        return reader
    }

    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        val extensions = (proto.getExtension((primary as ExtensionProtocol).typeAnnotation) as List<AnnotationProto>?) ?: emptyList()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, nameResolver))
        }
        return result
    }

    /**
     * Reads the compile-time constant stored as an extension on the property. With none it returns
     * null; otherwise the value is resolved against the expected type.
     */
    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        val value = LookupUtils.getExtensionOrNull(proto, (primary as ExtensionProtocol).compileTimeValue) as AnnotationValueProto?
        return if (value == null) null else (secondary as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver as NameResolver)
    }

    override fun argumentsCount(type: KotlinTypeMarker): Int {
        return TypeSystemHelpers.argumentsCount(type)
    }

    /**
     * Needs both a denotable constructor and a type that isn't definitely nullable.
     */
    override fun isDenotableType(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isDenotable(typeConstructorOf(type)) && !TypeSystemHelpers.isDefinitelyNullable(type)
    }

    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any?> {
        val extensions = (proto.getExtension((primary as ExtensionProtocol).typeParameterAnnotation) as List<AnnotationProto>?) ?: emptyList()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, nameResolver))
        }
        return result
    }

    /**
     * Function protos pass straight through; property protos pass only with ordinals 1 to 3, and
     * any other proto type throws. The error text names the raw kind: 1 to 4 give names, and any
     * other value shows as "null".
     */
    override fun loadExtensionReceiverParameterAnnotations(container: ProtoContainer, proto: MessageLite, kind: Int): List<Any?> {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = CallableKinds.ordinal(kind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                val kindName = when (kind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kindName")
            }
        }
        val extensions = emptyList<AnnotationProto>()
        val result = ArrayList<Any?>(extensions.size)
        for (annotation in extensions) {
            result.add((secondary as AnnotationDeserializer).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    override fun asSimpleType(type: KotlinTypeMarker): SimpleType? {
        return TypeSystemHelpers.asSimpleType(type)
    }

    /**
     * For kinds 14 and 21, lists each entry from the most recently used one to the tail with the
     * size of its value list, for example "GroupedLinkedMap( {k1:2}, {k2:0} )"; an empty ring
     * gives "GroupedLinkedMap(  )". Other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            14 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                val head = secondary as GroupedEntry
                var linked = head.next
                var hasAtLeastOneEntry = false
                while (!linked.equals(head)) {
                    sb.append('{')
                    sb.append(linked.key)
                    sb.append(':')
                    val values = linked.values
                    sb.append(if (values != null) values.size else 0)
                    sb.append("}, ")
                    linked = linked.next
                    hasAtLeastOneEntry = true
                }
                if (hasAtLeastOneEntry) {
                    // Drops the ", " left after the last entry.
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }
            21 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                val head = secondary as LinkedEntry
                var linked = head.next
                var hasAtLeastOneEntry = false
                while (!linked.equals(head)) {
                    sb.append('{')
                    sb.append(linked.key)
                    sb.append(':')
                    val values = linked.values
                    sb.append(if (values != null) values.size else 0)
                    sb.append("}, ")
                    linked = linked.next
                    hasAtLeastOneEntry = true
                }
                if (hasAtLeastOneEntry) {
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    override fun isNothingType(type: SimpleTypeMarker): Boolean {
        return TypeSystemHelpers.isNothingConstructor(TypeSystemHelpers.typeConstructor(type))
    }

    override fun isFinalClassConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemHelpers.isFinalClassConstructor(constructor)
    }

    /**
     * Only a simple type that the helper can read as captured counts; any other marker gives
     * false.
     */
    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        val simpleType = TypeSystemHelpers.asSimpleType(type)
        return (if (simpleType != null) TypeSystemHelpers.asCapturedType(this, simpleType) else null) != null
    }

    override fun projectionOf(constructor: CapturedTypeConstructor): TypeProjection {
        return TypeSystemHelpers.projectionOf(constructor)
    }

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType {
        return TypeSystemHelpers.withNullability(type, nullable)
    }

    override fun typeConstructor(type: SimpleTypeMarker): TypeConstructor {
        return TypeSystemHelpers.typeConstructor(type)
    }

    override fun validateArguments(type: SimpleTypeMarker) {
        TypeSystemHelpers.validateArguments(type)
    }

    override fun argumentAt(type: KotlinTypeMarker, index: Int): TypeProjection {
        return TypeSystemHelpers.getArgument(type, index)
    }

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus {
        return TypeSystemHelpers.captureStatus(type)
    }

    /**
     * True when the two bounds differ in marked nullability, as with String..String?. A simple
     * type serves as both its own bounds, so it always gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean {
        return TypeSystemHelpers.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeSystemHelpers.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? {
        return TypeSystemHelpers.asDefinitelyNotNullType(type)
    }

    /**
     * Only an instance of the stub type class counts.
     */
    override fun isStubType(receiver: KotlinTypeMarker): Boolean {
        return receiver is StubType
    }

    /** The message of a registration failure: the text, then the class it is about. */
    private fun messageOf(subject: Any?, text: String): String = text + subject
}
