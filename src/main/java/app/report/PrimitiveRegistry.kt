/*
 * Serves as several unrelated helpers over four shared, loosely typed fields. It collects
 * annotation array arguments, registers cryptographic primitives by output prefix, plans queries
 * over a document store and runs a Room query for location logs. Each method casts storage,
 * module, primaryEntry and lazyResolver to the type it needs, so an instance works only with the
 * methods whose casts match what those fields hold. Annotation work runs loadAnnotations, then the
 * add* calls that append to storage, then finishAnnotation, which folds the results into the
 * collector. Queries go through createResolver, which hands a plan tree to the recursive
 * buildFinder.
 */
package app.report

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.seldevex.datasource.local.AppDatabase_Impl

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as AnnotationModel
import binary.AnnotationArgumentCollector
import binary.ArgumentVisitor
import binary.ArrayArgumentSink
import org.dizitart.no2.collection.operation.IndexManager as QuerySettings
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue as AnnotationArgument
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassLiteral
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue as ClassLiteralArgument
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue as EnumArgument
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue.Value.NormalClass as NormalClassLiteral
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue as TypedArrayArgument
import descriptors.ClassFactoryFunction
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassModel
import descriptors.ClassRequest
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleContext
import descriptors.SourceElementHolder
import org.dizitart.no2.common.tuples.Pair as EntryPair
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl as ParameterImpl
import com.google.crypto.tink.proto.KeyStatusType as KeyStatus
import com.google.crypto.tink.proto.Keyset.Key as KeysetKey
import com.google.crypto.tink.proto.OutputPrefixType
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt as ListUtils
import loader.AnnotationLoader
import org.dizitart.no2.collection.Document as Entry
import org.dizitart.no2.collection.NitriteId as EntryKey
import app.query.FilterPlan as QueryNode
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassRef
import kotlin.reflect.jvm.internal.impl.name.Name as Identifier
import org.dizitart.no2.common.streams.FilteredStream
import org.dizitart.no2.common.streams.ConcatStream as UnionStep
import primitives.KeyHandle
import primitives.PrefixKey
import primitives.PrimitiveEntry
import org.dizitart.no2.common.processors.ProcessorChain as Projector
import filter.BaseFilter as CompositeExpression
import filter.Filter as Expression
import filter.CompositeFilter as GroupExpression
import filter.Filter as KeyExpression
import resolve.ParameterLookup
import app.query.ResultSource
import org.dizitart.no2.common.RecordStream
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as LockingStorage
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull as MemoizedFunction
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as StorageProvider
import app.query.EntryStore
import support.KeyParserRegistry
import com.google.crypto.tink.internal.ProtoKeySerialization as KeySerialization
import app.core.ModeSwitchAdapter
import visitor.NestedAnnotationVisitor
import keyset.materialType
import names.asText
import storage.memoize
import org.dizitart.no2.collection.FindPlan
import org.dizitart.no2.common.streams.DocumentStream
import org.dizitart.no2.common.streams.SortedDocumentStream
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

class PrimitiveRegistry : ArrayArgumentSink {

    /** The Tink registry role: primitive constructors by their index, and primitive wrappers by primitive class. */
    @JvmField
    val constructors: Map<Any?, Any?> = HashMap()

    @JvmField
    val wrappers: Map<Any?, Any?> = HashMap()

    /**
     * Cast as a LockingStorage in the first constructor, as the list of collected arguments in the
     * add* methods and finishAnnotation, and as an AppDatabase_Impl in queryLocationLogs.
     */
    @JvmField
    var storage: Any? = null

    /**
     * Read as an AnnotationLoader for annotation work, as a map from prefix to entries in
     * addPrimitive, and as an EntryStore in buildFinder.
     */
    @JvmField
    var module: Any? = null

    /**
     * Set to a memoized factory by the first constructor, then read as the primary PrimitiveEntry,
     * as the argument name in finishAnnotation and as index settings in createResolver.
     */
    @JvmField
    var primaryEntry: Any? = null

    /**
     * Used as a MemoizedFunction in loadClassDescriptor, as a ProcessorChain in createResolver and
     * as the annotation collector in finishAnnotation.
     */
    @JvmField
    var lazyResolver: Any? = null

    /**
     * Memoizes two ClassFactoryFunction instances bound to this registry, tagged 1 and 0, through
     * the storage manager. The storage manager must be a LockingStorage, or the cast throws
     * ClassCastException.
     */
    constructor(
        storageManager: StorageProvider,
        module: ModuleContext,
    ) {
        this.storage = storageManager
        this.module = module
        val factory = ClassFactoryFunction(this, 1)
        val lockingStorage = storageManager as LockingStorage
        this.primaryEntry = lockingStorage.memoize(factory)
        this.lazyResolver = lockingStorage.memoize(ClassFactoryFunction(this, 0))
    }

    /**
     * Leaves all four shared fields null, so they must be assigned before any method that casts
     * them; for example, addPrimitive throws IllegalStateException while module is null.
     */
    constructor()

    /**
     * Appends an enum entry argument to storage. The order of the add* calls becomes the element
     * order of the array that finishAnnotation builds.
     */
    override fun addAnnotationArgument(
        classId: ClassRef,
        entryName: Identifier,
    ) {
        (storage as ArrayList<Any?>)
            .add(
                EnumArgument(
                    classId,
                    entryName,
                )
            )
    }

    override fun addArrayValue(
        literal: ClassLiteral,
    ) {
        (storage as ArrayList<Any?>)
            .add(
                ClassLiteralArgument(
                    NormalClassLiteral(literal),
                ),
            )
    }

    override fun addPrimitiveValue(
        primitive: Any?,
    ) {
        (storage as ArrayList<Any?>)
            .add(
                AnnotationLoader
                    .createArgument(
                        module as AnnotationLoader,
                        primaryEntry as Identifier?,
                        primitive,
                    ),
            )
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(
        primitive: Any?,
        fullPrimitive: Any?,
        key: KeysetKey,
        isPrimary: Boolean
    ) {
        // A null module is treated as a registry that has already been built, so further additions
        // are refused.
        if ((this.module as ConcurrentHashMap<*, *>?) == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (primitive == null && fullPrimitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status != KeyStatus.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }

        val entries = this@PrimitiveRegistry.module as ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>>
        val keyId = key.keyId
        // RAW keys get no id prefix in their serialization, while every other prefix type carries
        // the key id.
        val prefixId = if (key.outputPrefixType == OutputPrefixType.RAW) null else keyId
        val keyHandle: KeyHandle = KeyParserRegistry.INSTANCE.parseKey(
            KeySerialization.create(
                key.keyData.typeUrl,
                key.keyData.value,
                key.keyData.materialType,
                key.outputPrefixType,
                prefixId
            )
        )

        // Output prefix that matches the key's prefix type
        val prefix: ByteArray = when (key.outputPrefixType.ordinal) {
            // The ordinal follows the declaration order of OutputPrefixType, where 1 to 4 are
            // TINK, LEGACY, RAW and CRUNCHY. ByteBuffer writes big-endian, so keyId 42 under TINK
            // gives the bytes 01 00 00 00 2A.
            1 ->
                ByteBuffer
                    .allocate(5)
                    .put(1.toByte())
                    .putInt(key.keyId)
                    .array()
            // LEGACY and CRUNCHY share one layout: a zero byte followed by the key id.
            2 ->
                ByteBuffer
                    .allocate(5)
                    .put(0.toByte())
                    .putInt(key.keyId)
                    .array()
            // RAW keys use the empty prefix, so all RAW keys land in one shared list in the map.
            3 -> KeyHandle.EMPTY_PREFIX
            4 ->
                ByteBuffer
                    .allocate(5)
                    .put(0.toByte())
                    .putInt(key.keyId)
                    .array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }

        val entry = PrimitiveEntry(
            primitive,
            fullPrimitive,
            prefix,
            key.status,
            key.outputPrefixType,
            key.keyId,
            key.keyData.typeUrl,
            keyHandle
        )

        // Store the new entry in the map.
        val entryList = mutableListOf<PrimitiveEntry>()
        entryList.add(entry)
        val outputPrefix = entry.outputPrefix
        val byteArray: ByteArray? = if (outputPrefix != null) Arrays.copyOf(outputPrefix, outputPrefix.size) else null
        val identifier = PrefixKey(byteArray)
        // put first installs a one-element list. If a list already sat under this prefix, it is
        // replaced by the old entries plus this one, so keys that share a prefix pile up in
        // insertion order. For example, two TINK keys with the same id end up in one two-element
        // list.
        val existing = entries.put(identifier, Collections.unmodifiableList(entryList))

        if (existing != null) {
            val allResources = mutableListOf<PrimitiveEntry>()
            allResources.addAll(existing)
            allResources.add(entry)
            entries.put(
                identifier,
                Collections.unmodifiableList(allResources)
            )
        }

        // Update primary entry if required.
        if (isPrimary) {
            // Only one entry may be primary, and the first one marked keeps that role.
            if ((primaryEntry as PrimitiveEntry?) != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            primaryEntry = entry
        }
    }

    /**
     * Builds a document stream for a filter in four steps. validateNesting checks the filter, the
     * index descriptors in primaryEntry split it into a plan tree, buildFinder turns that tree
     * into a record source, and lazyResolver projects the result.
     */
    fun createResolver(
        expression: KeyExpression,
    ): DocumentStream {
        validateNesting(expression)
        val source =
            buildFinder(
                ModeSwitchAdapter.buildFilterTree(
                    (primaryEntry as QuerySettings).indexDescriptors,
                    expression,
                ),
            )
        return DocumentStream(
            source,
            lazyResolver as Projector,
        )
    }

    /**
     * Starts collecting one nested annotation. The loader fills a fresh argument list and returns
     * a collector, and the returned visitor shares that list and keeps this registry as its
     * parent.
     */
    override fun loadAnnotations(classId: ClassRef): ArgumentVisitor {
        val arguments = ArrayList<Any?>()
        val source = SourceElementHolder.EMPTY
        val collector =
            (module as AnnotationLoader)
                .loadAnnotation(
                    classId,
                    source,
                    arguments,
                )
        return NestedAnnotationVisitor().also { visitor ->
            visitor.target = collector
            visitor.parent = this
            visitor.arguments = arguments
            visitor.delegate = collector
        }
    }

    //查询时间范围内的轨迹日志
    suspend fun queryLocationLogs(start: Long, end: Long): Any? {
        // Both bounds are inclusive and rows come back oldest first, so a start later than end
        // matches nothing.
        val sql = "\n        select * from t_location_log  \n        where createTime >= ?\n        and createTime <= ?\n        order by createTime asc\n        "

        val query = RoomSQLiteQuery.acquire(sql, 2)
        query.bindLong(1, start)
        query.bindLong(2, end)
        val cancellation = androidx.room.util.createCancellationSignal()
        val callable = RoomQueryTask(LocationLogDaoImpl(storage as AppDatabase_Impl), query, 13)
        // Runs outside a transaction, and the cancellation signal lets cancelling the calling
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(storage as AppDatabase_Impl, false, cancellation, callable)
    }

    /**
     * Folds the values gathered in storage into the collector when the array ends, keyed by the
     * name held in primaryEntry; with no name, nothing is recorded.
     */
    override fun finishAnnotation() {
        val elements = this@PrimitiveRegistry.storage as ArrayList<Any?>
        val collector = this@PrimitiveRegistry.lazyResolver as AnnotationArgumentCollector
        val name = this@PrimitiveRegistry.primaryEntry as Identifier?
        if (name != null) {
            // If the annotation class declares a parameter with that name, the values become one
            // typed array argument that carries the parameter's type.
            val parameter = ParameterLookup.find(name, collector.annotationClass as ClassModel)
            if (parameter != null) {
                val arguments = collector.arguments as HashMap<Identifier, Any?>
                val values = ListUtils.compact(elements as ArrayList<ConstantValue<*>>)
                val type = (parameter as ParameterImpl).type
                arguments.put(name, TypedArrayArgument(values, type))
            } else if ((collector.loader as AnnotationLoader).isRepeatableContainer(collector.annotationClassId as ClassRef) &&
                name.asText() == "value"
            ) {
                // Otherwise, for the `value` array of a repeatable container, only nested
                // annotation values are kept and each one is added to the collector's result; all
                // other elements are dropped.
                val annotationArguments = ArrayList<AnnotationArgument>()
                val iterator = elements.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next is AnnotationArgument) {
                        annotationArguments.add(next)
                    }
                }
                for (argument in annotationArguments) {
                    val annotation = argument.value as AnnotationModel
                    (collector.result as MutableList<Any?>).add(annotation)
                }
            }
        }
    }

    /**
     * Resolves a class by passing a request of the id and the list to the memoized lazyResolver,
     * which computes once per request key and reuses that result afterwards.
     */
    fun loadClassDescriptor(
        classId: ClassRef,
        list: List<*>,
    ): ClassModel {
        val request =
            ClassRequest(
                classId,
                list,
            )
        val resolver = this@PrimitiveRegistry.lazyResolver as MemoizedFunction<Any?, Any?>
        val invoke =
            resolver
                .invoke(
                    request,
                )
        return invoke as ClassModel
    }

    /**
     * Turns a plan node into a record source recursively. Nodes with children concatenate their
     * children's sources in order. Leaf nodes read either one entry by id or the whole store, then
     * apply any residual filter.
     */
    fun buildFinder(node: QueryNode): ResultSource {
        val source: ResultSource =
            if (!node.subSources.isEmpty()) {
                val union = UnionStep(
                    (node.subSources as ArrayList<QueryNode>)
                        .mapTo(ArrayList()) { child ->
                            this@PrimitiveRegistry.buildFinder(child)
                        },
                )
                union
            } else {
                val keyExpression = node.idFilter
                val store = this@PrimitiveRegistry.module as EntryStore
                val base: ResultSource =
                    if (keyExpression != null) {
                        // The id filter's value must be a String, and it is validated before an id
                        // is created from it.
                        val keyText = keyExpression.value as String
                        EntryKey.validId(keyText)
                        val entryKey = EntryKey.createId(keyText)
                        if (store.containsKey(entryKey)) {
                            val entry = store.get(entryKey) as Entry
                            val collection =
                                Collections.singleton(
                                    EntryPair(
                                        entryKey,
                                        entry,
                                    ),
                                )
                            Objects.requireNonNull(collection)
                            RecordStream.fromIterable(
                                collection,
                            )
                        } else {
                            val collection = Collections.emptySet<EntryPair<EntryKey, Entry>>()
                            Objects.requireNonNull(collection)
                            RecordStream.fromIterable(
                                collection,
                            )
                        }
                    } else {
                        store.entries()
                    }
                val filter = node.residualFilter
                if (filter != null) {
                    FilteredStream(base) { filter.matches(it) }
                } else {
                    base
                }
            }
        val modifiers = node.modifiers
        // Sorting happens per node after the union or filter step, so a parent with sort modifiers
        // orders its children's combined records. An empty modifier list means no sort.
        return if (modifiers != null && !modifiers.isEmpty()) {
            SortedDocumentStream(FindPlan().also { it.blockingSortOrder = modifiers }, source)
        } else {
            source
        }
    }

    /**
     * Walks the expression tree depth-first and descends only into the children of group
     * expressions; any other filter ends the recursion.
     */
    fun validateNesting(expression: Expression) {
        if (expression is CompositeExpression) {
            if (expression is GroupExpression) {
                val iterator = (expression.children as List<Expression>).iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    this@PrimitiveRegistry.validateNesting(
                        next,
                    )
                }
            }
        }
    }

}
