/*
 * Collects stateless helpers and a few cached device checks behind a companion object, plus an
 * abstract base whose image-loader hooks default to no-ops. Type lookup resolves a serializer by
 * trying a cache first, then the class's own serializer, a module contextual entry and a
 * polymorphic fallback, and wraps the result for nullable types. Location logs pass through
 * groupAndMergeReports, which merges them into report rows using the same one-second minimum as
 * durationInSeconds and the text from formatDuration. Companion fields such as gifSupport,
 * isWatchDevice and hasChinaFeature are shared, process-wide state that is filled on the first
 * query and then reused. checkChinaWatch goes through isWatch first, and requireGifSupport relies
 * on isGifSupported.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")

package app.util2

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.args.KeyedArgumentInitializer
import app.builtins.BuiltInsBinaryVersion
import app.builtins.BuiltInsProtoExtensions
import app.builtins.fragments.BuiltInsPackageFragment
import app.builtins.proto.BuiltInsPackageProto
import app.comparisons.SelectorComparator
import app.core.ExceptionWrapper
import app.coroutine3.ParallelMapCoroutine
import app.descriptors.DescriptorVisibilities
import app.descriptors.DescriptorVisibilityRef
import app.descriptors.ModuleDescriptorRef
import app.descriptors.VisibilityRef
import app.descriptors.java.VisibilityMappings
import app.entity.LocationLogEntity
import app.gif.GifNotSupportedException
import app.io.StreamVersions
import app.kclass.KCallableRef
import app.kclass.KFunctionRef
import app.kclass.KGetterRef
import app.kclass.KMutablePropertyRef
import app.kclass.KPropertyRef
import app.kclass.KSetterRef
import app.kclass.KTypeRef
import app.lambdas.ListFunction
import app.location.ReportItemComparator
import app.location2.LocationCache
import app.names.FqNameRef
import app.protobuf.ProtoChecks
import app.protobuf.ProtoExtensionRegistry
import app.protobuf.ProtoInputStream
import app.protobuf.ProtoMessage
import app.protobuf.ProtoParseException
import app.reflectjvm.JvmSupport
import app.serial.PolymorphicTypeSerializer
import app.serial.SerializerCaches
import app.serial.TypeSerializer
import app.serial.internal.NullableTypeSerializer
import app.serial.internal.SerialPlatform
import app.serial.lookup.SerializerLookup
import kotlinx.serialization.serializerOrNull
import app.serial.modules.ModuleLookups
import app.serial.modules.SerialModule
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as StorageManagerRef
import androidx.compose.material3.tokens.ColorSchemeKeyTokens as ColorToken
import app.textlayout.DateUtils2 as DateFormats
import com.blankj.utilcode.util.TimeUtils
import app.travel.schedule.DestinationToPointsLambda
import app.travel.schedule.MapScenesData
import app.travel.schedule.RoutesBuilderLambda
import app.types.attributes.JavaTypeAttributesRef
import app.types.descriptors.TypeParameterRef
import app.types.usage.TypeUsageKind
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.seldevex.android.base.AppFragment
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.imageloader.ImageLoaderGlideModule
import java.io.InputStream
import java.lang.reflect.AccessibleObject
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDrawable

/**
 * Subclasses must implement handle; the other three hooks have defaults that subclasses may
 * override.
 */
abstract class AppUtils {

    /**
     * Does nothing by default, so a subclass only overrides it when it needs to change builder
     * options.
     */
    open fun applyOptions(context: Context, builder: GlideBuilder) {}

    /**
     * Returns false for ImageLoaderGlideModule instances and true for every other subclass.
     */
    open fun isManifestParsingEnabled(): Boolean = this !is ImageLoaderGlideModule

    abstract fun handle(value: String)

    /**
     * Registers nothing by default.
     */
    open fun registerComponents(registry: Registry) {}

    /**
     * Holds all static helpers; its mutable fields are shared by every caller in the process and
     * are never reset once set.
     */
    companion object {

        /** A value of [fragment]'s arguments, read when first used. */
        @JvmStatic
        fun <T> argument(fragment: androidx.fragment.app.Fragment, key: String): kotlin.properties.ReadOnlyProperty<Any?, T> =
            fragmentargs.argumentOf(fragment, key)

        // 0 = not checked yet, 1 = GIF support available, -1 = missing
        @JvmField
        var gifSupport: Int = 0

        /**
         * Null until isWatch runs for the first time; after that it holds the result of the first
         * feature query.
         */
        @JvmField
        var isWatchDevice: Boolean? = null

        /**
         * Null until checkChinaWatch runs on a device that isWatch reports as a watch; it is never
         * set on other devices.
         */
        @JvmField
        var hasChinaFeature: Boolean? = null

        @JvmField
        var extraFeatureCache: Boolean? = null

        @JvmField
        var secondExtraFeatureCache: Boolean? = null

        /**
         * Any exception thrown while adding the lifecycle observer is logged under the tag "AD"
         * and swallowed, so the caller never sees it.
         */
        @JvmStatic
        fun renderBannerAd(group: ViewGroup, activity: FragmentActivity) {
            try {
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {})
            } catch (e: Exception) {
                // A null localized message is logged as an empty string, because Log.e needs a
                // non-null message.
                Log.e("AD", e.localizedMessage ?: "")
            }
        }

        @JvmStatic
        fun serializerForType(
            module: SerialModule,
            type: KTypeRef,
            failOnMissingTypeArgSerializer: Boolean
        ): TypeSerializer? {
            // The raw class picks which cache and lookup to use, while nullability only decides
            // whether the result is wrapped at the end.
            val rootClass = SerialPlatform.classOf(type)
            val isNullable = type.isMarkedNullable
            // Every type argument must be a concrete type; a star projection has a null type and
            // makes the whole lookup throw before any cache is read.
            val typeArguments: List<kotlin.reflect.KType> = type.arguments.map { projection ->
                val argumentType = projection.type
                if (argumentType == null) {
                    throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $argumentType")
                }
                argumentType
            }
            val cachedSerializer: TypeSerializer? = if (typeArguments.isEmpty()) {
                // For a non-generic interface that has a contextual serializer in the module, the
                // cache is skipped so the module's entry is found below rather than a cached
                // default.
                if (SerialPlatform.isInterface(rootClass) && ModuleLookups.contextual(module, rootClass) != null) {
                    null
                } else if (!isNullable) {
                    SerializerCaches.nonNullCache.get(rootClass)
                } else {
                    SerializerCaches.nullableCache.get(rootClass)
                }
            } else {
                if (!isNullable) {
                    // Parametrized caches are keyed by class plus argument types and return a
                    // Result; getOrNull turns a failed entry into a cache miss.
                    SerializerCaches.parametrizedNonNullCache.get(rootClass, typeArguments).getOrNull()
                } else {
                    SerializerCaches.parametrizedNullableCache.get(rootClass, typeArguments).getOrNull()
                }
            }
            if (cachedSerializer != null) {
                return cachedSerializer
            }
            val serializer: TypeSerializer?
            if (typeArguments.isEmpty()) {
                // Without type arguments the order is the class's own serializer, then the
                // module's contextual one, then a polymorphic serializer for interfaces. A
                // non-interface with neither ends as null.
                var found = rootClass.serializerOrNull()
                if (found == null) {
                    found = (ModuleLookups.contextual(module, rootClass) as kotlinx.serialization.KSerializer<Any>?)
                        ?: if (SerialPlatform.isInterface(rootClass)) PolymorphicTypeSerializer(rootClass) else null
                }
                serializer = found
            } else {
                // Each type argument's serializer is resolved first; if that yields null, the
                // whole lookup returns null immediately.
                val argumentSerializers = SerializerLookup.serializersForParameters(
                    module,
                    typeArguments,
                    failOnMissingTypeArgSerializer
                ) ?: return null
                var found = SerializerLookup.parametrizedSerializerOrNull(
                    rootClass,
                    argumentSerializers,
                    ListFunction(typeArguments, 24)
                )
                if (found == null) {
                    // Only interfaces get the polymorphic fallback. A generic concrete class with
                    // no parametrized serializer yields null.
                    found = if (SerialPlatform.isInterface(rootClass)) PolymorphicTypeSerializer(rootClass) else null
                }
                serializer = found
            }
            // A serializer from the lookup is wrapped for nullable types only here. A cache hit
            // returns earlier, so this wrapping does not apply to it.
            return serializer?.let { if (isNullable) nullable(it) else it }
        }

        /**
         * Mirrors isCallableAccessible: for each kind of callable, it marks the backing field,
         * accessor methods or constructor accessible, and skips any part the lookup cannot find.
         */
        @JvmStatic
        fun setCallableAccessible(callable: KCallableRef) {
            // Branches are tried in order, so a callable matching both property branches takes the
            // mutable one, which also covers its setter.
            when (callable) {
                is KMutablePropertyRef -> {
                    JvmSupport.javaFieldOf(callable)?.isAccessible = true
                    JvmSupport.javaMethodOf(callable.getter)?.isAccessible = true
                    JvmSupport.javaMethodOf(callable.setter)?.isAccessible = true
                }
                is KPropertyRef -> {
                    JvmSupport.javaFieldOf(callable)?.isAccessible = true
                    JvmSupport.javaMethodOf(callable.getter)?.isAccessible = true
                }
                is KGetterRef -> {
                    JvmSupport.javaFieldOf(callable.property)?.isAccessible = true
                    JvmSupport.javaMethodOf(callable)?.isAccessible = true
                }
                is KSetterRef -> {
                    JvmSupport.javaFieldOf(callable.property)?.isAccessible = true
                    JvmSupport.javaMethodOf(callable)?.isAccessible = true
                }
                is KFunctionRef -> {
                    JvmSupport.javaMethodOf(callable)?.isAccessible = true
                    // For functions, the member behind the default caller is opened as well, but
                    // only if it is an AccessibleObject.
                    val member = callable.asKCallableImpl()?.defaultCaller?.member
                    (member as? AccessibleObject)?.isAccessible = true
                    JvmSupport.javaConstructorOf(callable)?.isAccessible = true
                }
                else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
        }

        /**
         * Returns an immutable one-element set; a null element is allowed and counts as that one
         * element.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        /**
         * Converts the span between createTime and updateTime from milliseconds to whole seconds,
         * rounding down.
         */
        @JvmStatic
        fun durationInSeconds(log: LocationLogEntity): Long {
            val seconds = (log.updateTime - log.createTime) / 1000
            // Clamps spans of zero or negative length to one second, e.g. 500 ms gives 0 and
            // therefore 1, so every log counts for some time.
            return if (seconds <= 0L) 1L else seconds
        }

        /**
         * Builds type attributes from the usage and flags; the visited set is filled only when an
         * upper bound is given.
         */
        @JvmStatic
        fun typeAttributes(
            usage: TypeUsageKind,
            forAnnotationParameter: Boolean = false,
            isRaw: Boolean = false,
            upperBound: TypeParameterRef? = null
        ): JavaTypeAttributesRef {
            // With no upper bound the set is null, not empty.
            val visited = if (upperBound != null) singletonSet(upperBound) else null
            return JavaTypeAttributesRef(usage, isRaw, forAnnotationParameter, visited, 34)
        }

        /**
         * Must be called during composition, because it reads MaterialTheme.colorScheme.
         */
        @Composable
        @JvmStatic
        fun colorOf(token: ColorToken): Color {
            val colorScheme = MaterialTheme.colorScheme
            // Picks the scheme color by the token's enum position, so these 29 cases (0 to 28)
            // must stay in the same order as the token entries. Any other position throws
            // ExceptionWrapper.
            return when (token.ordinal) {
                0 -> colorScheme.background
                1 -> colorScheme.error
                2 -> colorScheme.errorContainer
                3 -> colorScheme.inverseOnSurface
                4 -> colorScheme.inversePrimary
                5 -> colorScheme.inverseSurface
                6 -> colorScheme.onBackground
                7 -> colorScheme.onError
                8 -> colorScheme.onErrorContainer
                9 -> colorScheme.onPrimary
                10 -> colorScheme.onPrimaryContainer
                11 -> colorScheme.onSecondary
                12 -> colorScheme.onSecondaryContainer
                13 -> colorScheme.onSurface
                14 -> colorScheme.onSurfaceVariant
                15 -> colorScheme.onTertiary
                16 -> colorScheme.onTertiaryContainer
                17 -> colorScheme.outline
                18 -> colorScheme.outlineVariant
                19 -> colorScheme.primary
                20 -> colorScheme.primaryContainer
                21 -> colorScheme.scrim
                22 -> colorScheme.secondary
                23 -> colorScheme.secondaryContainer
                24 -> colorScheme.surface
                25 -> colorScheme.surfaceTint
                26 -> colorScheme.surfaceVariant
                27 -> colorScheme.tertiary
                28 -> colorScheme.tertiaryContainer
                else -> throw ExceptionWrapper(false)
            }
        }

        @JvmStatic
        fun toDescriptorVisibility(visibility: VisibilityRef): DescriptorVisibilityRef {
            // An entry in the explicit mapping table takes priority; other visibilities go through
            // the generic conversion.
            return VisibilityMappings.visibilityMap[visibility] ?: DescriptorVisibilities.fromVisibility(visibility)
        }

        /**
         * Shows days, hours and minutes, and shows seconds only when all three are zero. For
         * example, 90061 s gives 1 day, 1 hour (25 % 24) and 1 minute (1501 % 60), each followed
         * by its unit suffix, and the leftover second is dropped.
         */
        @JvmStatic
        fun formatDuration(seconds: Long): String {
            val unit = TimeUnit.SECONDS
            val days = unit.toDays(seconds)
            // The modulo keeps only the hours left after whole days are taken out; minutes are
            // reduced the same way by 60.
            val hours = unit.toHours(seconds) % 24
            val minutes = unit.toMinutes(seconds) % 60
            val totalSeconds = unit.toSeconds(seconds)
            // A part is added only when it is above zero, so 86400 s shows only the day part.
            var text = if (days > 0L) "$days\u5929" else ""
            if (hours > 0L) {
                text = text + hours + "\u5c0f\u65f6"
            }
            if (minutes > 0L) {
                text = text + minutes + "\u5206"
            }
            // If no part was added (under 60 s, or zero), the full second count is shown instead,
            // e.g. 45 gives 45 plus the seconds suffix.
            return if (text.length == 0) "$totalSeconds\u79d2" else text
        }

        /**
         * Destinations are replaced or appended first, and both derived lists are then built from
         * the updated data.destinations.
         */
        @JvmStatic
        suspend fun loadScenes(data: MapScenesData, destinations: MutableList<com.seldevex.v.ui.details.ScheduleDestination>, replace: Boolean) {
            if (replace) {
                data.destinations = destinations
            } else {
                data.destinations.addAll(destinations)
            }
            // Points are computed on the IO dispatcher and assigned before route building starts,
            // so the two steps run one after the other, not in parallel.
            data.points = withContext(Dispatchers.IO, DestinationToPointsLambda(null, data.destinations) as suspend kotlinx.coroutines.CoroutineScope.() -> List<com.seldevex.map.core.LocationPoint>)
            data.routes = withContext(Dispatchers.IO, RoutesBuilderLambda(null, data.destinations) as suspend kotlinx.coroutines.CoroutineScope.() -> List<com.seldevex.map.core.Route>)
        }

        /**
         * Stores an Int as four bytes, most significant first, from offset to offset + 3; the
         * array must have room for all four.
         */
        @JvmStatic
        fun writeLongBigEndian(bytes: ByteArray, offset: Int, value: Int) {
            bytes[offset] = (value shr 24).toByte()
            bytes[offset + 1] = (value shr 16).toByte()
            bytes[offset + 2] = (value shr 8).toByte()
            bytes[offset + 3] = value.toByte()
        }

        /**
         * Throws GifNotSupportedException whenever isGifSupported reports false.
         */
        @JvmStatic
        @Throws(GifNotSupportedException::class)
        fun requireGifSupport() {
            if (!isGifSupported()) {
                throw GifNotSupportedException()
            }
        }

        /**
         * The argument is read only when the Lazy is first accessed, with 0L used as the default
         * value.
         */
        @JvmStatic
        fun longArgument(fragment: Fragment, key: String): Lazy<Any?> {
            val defaultValue: Long = 0L
            return lazy(KeyedArgumentInitializer(fragment, key, 0, defaultValue))
        }

        /**
         * Same as longArgument, but for a string argument with an empty default.
         */
        @JvmStatic
        fun stringArgument(fragment: Fragment, key: String): Lazy<Any?> {
            return lazy(KeyedArgumentInitializer(fragment, key, 1, ""))
        }

        /**
         * Needs at least one selector; an empty call fails require with IllegalArgumentException.
         */
        @JvmStatic
        fun comparatorOf(vararg selectors: (Any?) -> Comparable<*>?): SelectorComparator {
            require(selectors.size > 0)
            return SelectorComparator(selectors, 0)
        }

        /**
         * Orders null before any non-null value and treats the same reference, including two
         * nulls, as equal.
         */
        @JvmStatic
        fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            // Both values must be mutually comparable; values of unrelated types fail at
            // compareTo.
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /**
         * Reads the version header, parses the package proto only if that version is compatible,
         * and builds the fragment from both.
         */
        @JvmStatic
        fun createBuiltInsFragment(
            fqName: FqNameRef,
            storageManager: StorageManagerRef,
            module: ModuleDescriptorRef,
            stream: InputStream
        ): BuiltInsPackageFragment {
            val ourVersion = BuiltInsBinaryVersion.INSTANCE
            // use closes the stream when the block ends, even if parsing throws.
            val (version, proto) = stream.use {
                val readVersion = StreamVersions.read(stream)
                // Same major version and a minor version not newer than ours; major 0 needs an exact match
                val compatible = if (readVersion.major == 0) {
                    ourVersion.major == 0 && readVersion.minor == ourVersion.minor
                } else {
                    readVersion.major == ourVersion.major && readVersion.minor <= ourVersion.minor
                }
                // On an incompatible version the proto is left null, and the error is raised after
                // the stream is closed, so the message can report both versions.
                val readProto = if (compatible) {
                    // Extensions must be registered before parsing, or their fields would not be
                    // recognised as extensions.
                    val registry = ProtoExtensionRegistry()
                    BuiltInsProtoExtensions.registerAll(registry)
                    val input = ProtoInputStream(stream)
                    // A partial parse allows missing required fields here; they are checked later
                    // by checkMessageInitialized.
                    val message = BuiltInsPackageProto.PARSER.parsePartialFrom(input, registry) as ProtoMessage
                    try {
                        // Requires the input to end cleanly on tag 0. On failure, the partly
                        // parsed message is attached to the exception before it is rethrown.
                        input.checkLastTagWas(0)
                    } catch (e: ProtoParseException) {
                        e.unfinishedMessage = message
                        throw e
                    }
                    ProtoChecks.checkMessageInitialized(message)
                    message as BuiltInsPackageProto
                } else {
                    null
                }
                Pair(readVersion, readProto)
            }
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " +
                        ourVersion + ", actual " + version + ". Please update Kotlin"
                )
            }
            return BuiltInsPackageFragment(fqName, storageManager, module, proto, version)
        }

        /**
         * Returns fixed sentinel texts for null and empty lists. Otherwise it wraps the items in
         * braces, and nested lists are rendered recursively.
         */
        @JvmStatic
        fun listToString(list: List<*>?): String {
            if (list == null) {
                return "list is null"
            }
            if (list.isEmpty()) {
                return "list is empty"
            }
            // Each non-list item is followed by " ,\n ". A nested list adds only its own block,
            // e.g. [1, [2]] gives "\n{\n 1 ,\n \n{\n 2 ,\n }}".
            val builder = StringBuilder("\n{\n ")
            for (item in list) {
                if (item is List<*>) {
                    builder.append(listToString(item))
                    continue
                }
                // A null item is rendered as the text null, not skipped.
                builder.append(item.toString())
                builder.append(" ,\n ")
            }
            return builder.append("}").toString()
        }

        @JvmStatic
        fun extensionForMimeType(mimeType: String): String {
            // Matching is exact and case-sensitive. Both JPEG spellings give jpg, both BMP types
            // give bmp, and any unknown type also falls back to jpg.
            return when (mimeType) {
                "video/mpeg" -> "mpeg"
                "image/heic" -> "heic"
                "image/jpeg" -> "jpg"
                "image/webp" -> "webp"
                "image/bmp" -> "bmp"
                "image/gif" -> "gif"
                "image/jpg" -> "jpg"
                "image/png" -> "png"
                "image/vnd.wap.wbmp" -> "wbmp"
                "video/3gp" -> "3gp"
                "video/avi" -> "avi"
                "video/mp4" -> "mp4"
                "image/x-ms-bmp" -> "bmp"
                else -> "jpg"
            }
        }

        @JvmStatic
        fun nullable(serializer: TypeSerializer): TypeSerializer {
            // Wraps only serializers whose descriptor is not already nullable, so calling it twice
            // does not double-wrap.
            return if (!serializer.descriptor.isNullable) NullableTypeSerializer(serializer) else serializer
        }

        /**
         * Returns the screen position of the view's top-left corner, as filled in by
         * getLocationOnScreen.
         */
        @JvmStatic
        fun locationOnScreen(view: View): Point {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            return Point(location[0], location[1])
        }

        /**
         * Groups logs by address plus formatted creation time, then turns each group into one
         * report row, with rows sorted by ReportItemComparator(1).
         */
        @JvmStatic
        fun groupAndMergeReports(logs: List<LocationLogEntity>): List<ReportItemInfo> {
            // A LinkedHashMap keeps groups in first-seen order, which is the order before the
            // final sort.
            val groups = LinkedHashMap<String, MutableList<LocationLogEntity>>()
            for (log in logs) {
                val key = (
                    log.address +
                    TimeUtils.millis2String(log.createTime, DateFormats.FORMAT_AM)
                )
                @Suppress("UNCHECKED_CAST")
                val group = groups[key]
                    ?: ArrayList<LocationLogEntity>().also { groups[key] = it }
                group.add(log)
            }
            // Every group has at least one log, because a group is only created when a log is
            // added, so minBy and maxBy below cannot fail.
            val items = ArrayList<ReportItemInfo>(groups.size)
            for ((key, group) in groups) {
                val first = group.minBy { it.createTime }
                val last = group.maxBy { it.updateTime }
                var totalSeconds = 0L
                for (log in group) {
                    // Each log counts for at least one second, matching durationInSeconds, so a
                    // group of three instant logs totals 3 s.
                    totalSeconds += Math.max((log.updateTime - log.createTime) / 1000, 1L)
                }
                // Start of the group: its last end time minus the summed durations
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = last.updateTime
                // Calendar is lenient by default, so negative seconds roll back across minutes and
                // hours; e.g. an end at 10:00:00 with 600 s total gives a start of 09:50:00.
                calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) - totalSeconds.toInt())
                val startMillis = calendar.timeInMillis
                // The map point comes from the log with the longest single span, while the city
                // comes from the earliest-created log.
                val longest = group.maxBy { (it.updateTime - it.createTime) / 1000 }
                val durationText = formatDuration(totalSeconds)
                // The title is the grouping key without its final two characters.
                val title = key.substring(0, key.length - 2)
                val point = LocationCache.getLocationPoint(longest.latitude, longest.longitude)
                items.add(
                    ReportItemInfo(
                        title,
                        durationText,
                        0.0f,
                        startMillis,
                        last.updateTime,
                        point,
                        totalSeconds,
                        first.city
                    )
                )
            }
            return items.sortedWith(ReportItemComparator(1))
        }

        /** Milliseconds of a booking's start date ("yyyy-MM-dd", as the schedule compares it). */
        @JvmStatic
        fun parseMillis(date: String): Long = TimeUtils.string2Millis(date, DateFormats.FORMAT)

        /**
         * Lets callers read from a bundle without null checks, since a null input becomes a new
         * empty Bundle.
         */
        @JvmStatic
        fun orEmpty(bundle: Bundle?): Bundle {
            return bundle ?: Bundle()
        }

        /**
         * Returns false as soon as any field, accessor or constructor that exists is not
         * accessible. Parts the lookup cannot find are ignored, and unknown callable kinds throw.
         */
        @JvmStatic
        fun isCallableAccessible(callable: KCallableRef): Boolean {
            when (callable) {
                is KMutablePropertyRef -> {
                    // A null lookup result makes the comparison false, so only a found object that
                    // is not accessible fails the check.
                    if (JvmSupport.javaFieldOf(callable)?.isAccessible == false) return false
                    if (JvmSupport.javaMethodOf(callable.getter)?.isAccessible == false) return false
                    if (JvmSupport.javaMethodOf(callable.setter)?.isAccessible == false) return false
                }
                is KPropertyRef -> {
                    if (JvmSupport.javaFieldOf(callable)?.isAccessible == false) return false
                    if (JvmSupport.javaMethodOf(callable.getter)?.isAccessible == false) return false
                }
                is KGetterRef -> {
                    if (JvmSupport.javaFieldOf(callable.property)?.isAccessible == false) return false
                    if (JvmSupport.javaMethodOf(callable)?.isAccessible == false) return false
                }
                is KSetterRef -> {
                    if (JvmSupport.javaFieldOf(callable.property)?.isAccessible == false) return false
                    if (JvmSupport.javaMethodOf(callable)?.isAccessible == false) return false
                }
                is KFunctionRef -> {
                    if (JvmSupport.javaMethodOf(callable)?.isAccessible == false) return false
                    val member = callable.asKCallableImpl()?.defaultCaller?.member
                    if ((member as? AccessibleObject)?.isAccessible == false) return false
                    if (JvmSupport.javaConstructorOf(callable)?.isAccessible == false) return false
                }
                else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
            // Reached only when every object that was found is accessible, or when none was found.
            return true
        }

        /**
         * Checks once whether the GIF drawable class can be loaded and stores the answer in
         * gifSupport for later calls.
         */
        @JvmStatic
        fun isGifSupported(): Boolean {
            // The unsynchronized check avoids taking the lock once a result is stored, and the
            // second check inside the lock stops two threads from both probing.
            if (gifSupport == 0) {
                synchronized(AppUtils::class.java) {
                    if (gifSupport == 0) {
                        try {
                            Class.forName("pl.droidsonroids.gif.GifDrawable")
                            gifSupport = 1
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                            // A missing class is stored as -1, so later calls return false without
                            // trying again.
                            gifSupport = -1
                        }
                    }
                }
            }
            return gifSupport == 1
        }

        /**
         * Returns true for null or a zero-length string; any other text, including whitespace,
         * returns false.
         */
        @JvmStatic
        fun isEmptyText(text: String?): Boolean {
            return text == null || "".equals(text, ignoreCase = true)
        }

        /**
         * Queries the system feature only on the first call and then returns the cached value,
         * whatever context is passed later.
         */
        @JvmStatic
        fun isWatch(context: Context): Boolean {
            val packageManager = context.packageManager
            if (isWatchDevice == null) {
                isWatchDevice = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            return isWatchDevice!!
        }

        /**
         * Returns nothing; callers read hasChinaFeature afterwards, and it stays null on devices
         * that are not watches.
         */
        @JvmStatic
        fun checkChinaWatch(context: Context) {
            if (isWatch(context)) {
                if (hasChinaFeature == null) {
                    hasChinaFeature = context.packageManager.hasSystemFeature("cn.google")
                }
            }
        }

        /**
         * Returns the larger value; when they are equal it returns a.
         */
        @JvmStatic
        fun maxDp(a: Dp, b: Dp): Comparable<Dp> {
            return if (a.compareTo(b) < 0) b else a
        }

        /**
         * Forwards to the Iterable extension, passing along the items and the suspending
         * transform.
         */
        @JvmStatic
        suspend fun mapAndAwait(items: Iterable<Any?>, transform: suspend (Any?) -> Any?): Any? {
            return items.mapAndAwait(transform)
        }

        /**
         * Reads four bytes, most significant first, as an Int; it is the reverse of
         * writeLongBigEndian.
         */
        @JvmStatic
        fun readIntBigEndian(bytes: ByteArray, offset: Int): Int {
            // Only the first byte is left unmasked, because shifting it by 24 drops its
            // sign-extended bits. For example, bytes 0x80, 0, 0, 1 give -2147483647.
            return (bytes[offset].toInt() shl 24) +
                ((bytes[offset + 1].toInt() and 0xff) shl 16) +
                ((bytes[offset + 2].toInt() and 0xff) shl 8) +
                (bytes[offset + 3].toInt() and 0xff)
        }
    }
}
