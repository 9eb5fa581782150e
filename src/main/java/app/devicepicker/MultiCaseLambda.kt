/*
 * Packs many unrelated one-argument callbacks into one class: the integer kind fixed at
 * construction picks a branch of invoke, and the two captured values first and second are cast to
 * whatever that branch needs. Most branches turn a numeric input into an element of a captured
 * list and hand it, sometimes with the index, to a captured callback. The others do several
 * separate jobs. They write a view's screen bounds into Compose state, and build a clip path from
 * a shape before drawing. They collect on-screen rectangles of recycler view children into a
 * MojitoState, and convert a location fix into a LocationInfo. They also resolve Kotlin reflection
 * descriptors for enum entries, members, nested classes, package classes, type qualifiers and
 * type-use annotations. Nothing is kept between calls except the captured values, so calls may
 * come in any order.
 */
package app.devicepicker

import app.glide.ActionLambda
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import annotationargs.AnnotationArguments
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType as Mode
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as AnnotationHolder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt as AppUtils2
import builtins.BuiltinAnnotationNames
import builtins.KotlinBuiltins
import cascadebounds.ClipPathDrawer
import app.popup.ScreenBoundsCalculator
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind as HeaderKind
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt as FlowUtils
import com.amap.api.location.AMapLocation
import com.seldevex.app.R
import com.seldevex.app.location.LatLong
import deserialization.AnnotationsLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorClassIds
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor as EnumEntryClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.NoWhenBranchMatchedException as UnmatchedBranchException
import holders.TaggedValue
import kotlin.jvm.functions.Function2
import app.ui.actions.ActionHandler
import app.trip.data.FunctionDispatcher
import app.lambdas.MappingLambda
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor as ClassDescriptorImpl
import javadescriptors.ClassLookupFound
import javadescriptors.ClassLookupNotFound
import javadescriptors.ClassLookupSyntheticClass
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor as FlaggedAnnotation
import javadescriptors.MemberScopeLambda
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope as PackageFragmentBase
import javadescriptors.Request
import javadescriptors.ResultHolder
import javadescriptors.ClassLookupResult
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass as JavaElementWrapper
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt as ReflectClassIds
import kotlin.jvm.internal.Lambda
import app.ui.navhost.MultiLambda
import listfactory.ListBuilders
import app.location3.LocationInfo
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import mojito.MojitoState
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import net.mikaelzero.mojito.bean.ViewParams
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as EnumEntryProto
import qualifierkeys.Key
import qualifiers.Context
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers as Entry
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo as TableHolder
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory as ReflectKotlinClassFactory
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import resolvecontext.EnumEntries
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as ResolverContext
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue as LazyValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.Unit

/**
 * Holds two untyped captured values and a branch selector. The constructor checks nothing, so a
 * kind paired with values of the wrong types fails only when invoke runs, with a
 * ClassCastException from that branch's cast. Any kind outside 0 to 23 falls into the final else
 * branch.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Dispatches on kind and returns the branch's value. That is the callback's result for index
     * branches, Unit for side-effect branches, a descriptor or null for resolution branches, and a
     * Boolean for the else branch. The single input must match the type the chosen branch casts it
     * to.
     */
    override fun invoke(input: Any?): Any? {
        val unitValue = Unit
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 work the same way: the numeric input is truncated to Int and used
                // as a list index, so an index outside the list throws IndexOutOfBoundsException
                // before the callback runs.
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MappingLambda)(item)
            }
            1 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MappingLambda)(item)
            }
            2 -> {
                val layoutCoordinates = input as LayoutCoordinates
                // Bounds are measured from the parent's coordinates rather than the node's own,
                // and the !! throws when the node has no parent layout. Writing the result into
                // the MutableState notifies anything reading that state.
                val absoluteBounds = ScreenBoundsCalculator.screenBoundsOf(
                    layoutCoordinates.parentLayoutCoordinates!!,
                    first as View
                )
                (second as MutableState<Any?>).value = absoluteBounds
                unitValue
            }
            3 -> {
                val drawScope = input as CacheDrawScope
                val outline = first as Path
                // Only the Android-backed Path exposes internalPath, so any other Path
                // implementation is rejected before the captured path is changed.
                if (outline !is AndroidPath) {
                    throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                }
                // The same Path object is reused each time the draw cache is rebuilt, so it is
                // rewound first; without this, outlines from earlier sizes would pile up in it.
                outline.internalPath.rewind()
                val outlineOut = drawScope.size
                val layoutDirection = drawScope.layoutDirection
                val clipShape = second as Shape
                // The outline comes from the current cache size and layout direction, so a resize
                // or a direction change produces a fresh outline on the next rebuild.
                val shapeOut = clipShape.createOutline(outlineOut, layoutDirection, drawScope)
                outline.addOutline(shapeOut)
                // Returns the DrawResult of registering ClipPathDrawer, built around the prepared
                // path, as the draw-with-content callback.
                drawScope.onDrawWithContent(ClipPathDrawer(outline))
            }
            4 -> {
                val mojitoState = input as MojitoState
                val recyclerView = second as RecyclerView
                val viewCurrentId = R.id.mojito_view
                // Collects, in child order, the mojito_view found inside each child; children
                // without that view are skipped, so this list can be shorter than the child count.
                val viewList = ArrayList<View?>()
                val childCount = recyclerView.childCount
                if (childCount > 0) {
                    var i = 0
                    do {
                        val i2 = i + 1
                        // getChildAt only reaches children the RecyclerView currently holds, so
                        // items scrolled away contribute nothing here and are covered by the
                        // padding below.
                        val view = recyclerView.getChildAt(i).findViewById<View>(viewCurrentId)
                        if (view != null) {
                            viewList.add(view)
                        }
                        i = i2
                    } while (i2 < childCount)
                }
                // A layout manager must be set, since the !! throws without one; its itemCount
                // sizes the padded list built below.
                val layoutManager = recyclerView.layoutManager!!
                val itemCount = layoutManager.itemCount
                var firstVisibleItem: Int
                var lastVisibleItem: Int
                val caseRecyclerViewItemCount = layoutManager
                // GridLayoutManager extends LinearLayoutManager, and both branches read the same
                // first and last visible positions.
                if (caseRecyclerViewItemCount is GridLayoutManager) {
                    firstVisibleItem = caseRecyclerViewItemCount.findFirstVisibleItemPosition()
                    lastVisibleItem = caseRecyclerViewItemCount.findLastVisibleItemPosition()
                } else if (caseRecyclerViewItemCount is LinearLayoutManager) {
                    firstVisibleItem = caseRecyclerViewItemCount.findFirstVisibleItemPosition()
                    lastVisibleItem = caseRecyclerViewItemCount.findLastVisibleItemPosition()
                } else if (caseRecyclerViewItemCount is StaggeredGridLayoutManager) {
                    // A staggered grid reports one first and one last visible position per span,
                    // and the widest range is kept: the smallest first and the largest last. Spans
                    // reporting firsts [4, 2] and lasts [7, 9] give the range 2 to 9.
                    val into = caseRecyclerViewItemCount.findLastVisibleItemPositions(null)
                    val into2 = caseRecyclerViewItemCount.findFirstVisibleItemPositions(null)
                    lastVisibleItem = 0
                    for (pos in into) {
                        if (pos > lastVisibleItem) lastVisibleItem = pos
                    }
                    // With no spans reported, first falls back to 0, while last keeps its starting
                    // value of 0.
                    if (into2.isEmpty()) {
                        firstVisibleItem = 0
                    } else {
                        firstVisibleItem = into2[0]
                        for (pos in into2) {
                            if (pos < firstVisibleItem) firstVisibleItem = pos
                        }
                    }
                } else {
                    // Any other layout manager gives no positions, so both ends default to 0.
                    lastVisibleItem = 0
                    firstVisibleItem = 0
                }
                // A negative first position, such as -1 for no visible item, is clamped to 0. Only
                // a last position strictly greater than itemCount is replaced by itemCount - 1.
                val actualFirst = if (firstVisibleItem < 0) 0 else firstVisibleItem
                val actualLast = if (lastVisibleItem > itemCount) itemCount - 1 else lastVisibleItem
                // Pad with nulls for items outside the visible range
                if (actualFirst > 0) {
                    // Inserts one leading null per item before the first visible one, so list
                    // positions line up with item positions. With itemCount 10, first 3, last 6
                    // and four found views, three nulls go in front and three behind, giving 10
                    // entries.
                    for (i in 1..actualFirst) {
                        viewList.add(0, null)
                    }
                }
                if (actualLast < itemCount) {
                    // Appends itemCount - 1 - actualLast trailing nulls; when actualLast is
                    // already itemCount - 1 the range 1..0 is empty and nothing is added.
                    for (i in 1..(itemCount - 1 - actualLast)) {
                        viewList.add(null)
                    }
                }
                // Copies the padded list into an array of the same length, element by element; an
                // empty list leaves the array empty and skips the loop.
                val filledViews = arrayOfNulls<View>(viewList.size)
                val index = viewList.size - 1
                if (index >= 0) {
                    var i = 0
                    do {
                        val i2 = i + 1
                        filledViews[i] = viewList[i]
                        if (i2 > index) break
                        i = i2
                    } while (true)
                }
                val viewParamsArray = filledViews
                val viewParamsResult = ArrayList<ViewParams>()
                for (view in viewParamsArray) {
                    val params = ViewParams()
                    // A null slot stands for an item not on screen and gets an all-zero rectangle,
                    // which keeps the result aligned with item positions.
                    if (view == null) {
                        params.left = 0
                        params.top = 0
                        params.width = 0
                        params.height = 0
                    } else {
                        val location = IntArray(2)
                        // getLocationOnScreen fills the two-element array with the view's x and y
                        // in screen pixels, which become left and top.
                        view.getLocationOnScreen(location)
                        params.left = location[0]
                        params.top = location[1]
                        params.width = view.width
                        params.height = view.height
                    }
                    val okParams = params
                    viewParamsResult.add(okParams)
                }
                // The rectangles are stored on the state before the callback runs, so the callback
                // sees the updated list.
                mojitoState.items = viewParamsResult
                (first as ActionLambda)(mojitoState)
                unitValue
            }
            5 -> {
                val name = input as Name
                val entries = first as EnumEntries
                // The enum entry's protobuf is looked up by name in the captured entries map. A
                // name that is not an enum entry returns null instead of a descriptor.
                val proto = (entries.entriesByName as LinkedHashMap<*, *>)[name] as EnumEntryProto?
                if (proto != null) {
                    val descriptor = second as DeserializedClassDescriptor
                    // Builds the synthetic class descriptor for one enum entry, sharing the
                    // class's storage manager and passing the entry names along. The entry's
                    // annotations are wrapped in DeserializedAnnotations around an
                    // AnnotationsLoader for this proto.
                    EnumEntryClassDescriptor.create(
                        (descriptor.c.components as DeserializationComponents).storageManager,
                        descriptor,
                        name,
                        entries.entryNames,
                        DeserializedAnnotations(
                            (descriptor.c.components as DeserializationComponents).storageManager,
                            AnnotationsLoader(descriptor, proto, 1)
                        ),
                        SourceElement.NO_SOURCE
                    )
                } else {
                    null
                }
            }
            6 -> {
                val location = input as AMapLocation
                // Only a location whose errorCode is zero is forwarded. Any other code, like a
                // null listener, leaves the callback uncalled, and the branch still returns Unit.
                if (location.errorCode == 0) {
                    @Suppress("UNCHECKED_CAST")
                    val listener = first as Function1<Any?, Any?>?
                    if (listener != null) {
                        val poiName = location.poiName
                        val isEmpty = if (poiName == null) true else poiName.isEmpty()
                        // The place name uses poiName and falls back to aoiName when poiName is
                        // null or empty. When both are missing it is an empty string.
                        val issueName = if (isEmpty) {
                            val aoiName = location.aoiName
                            if (aoiName == null) "" else aoiName
                        } else {
                            location.poiName
                        }
                        // The address line joins city, street and place name with no separator, so
                        // city A, street B and place C give ABC.
                        val street = listOf(
                            location.city ?: "",
                            location.street ?: "",
                            issueName
                        ).joinToString("")
                        location.gpsAccuracyStatus
                        location.satellites
                        // Missing text fields become empty strings. The timestamp is the
                        // wall-clock time when this callback runs, and the boolean is true only
                        // when conScenario exceeds 20.
                        listener.invoke(LocationInfo(
                            location.city ?: "",
                            LatLong(location.latitude, location.longitude),
                            street,
                            location.district ?: "",
                            location.street ?: "",
                            location.streetNum ?: "",
                            location.aoiName ?: "",
                            location.poiName ?: "",
                            location.speed,
                            location.accuracy,
                            location.bearing,
                            System.currentTimeMillis(),
                            location.conScenario > 20,
                            location.provider ?: "",
                            location.elapsedRealtimeNanos
                        ))
                    }
                }
                unitValue
            }
            7 -> {
                // Kinds 7, 8 and 18 pass the index together with the element, so the callback also
                // learns the position. The other index kinds pass only the element.
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as Function2<Any?, Any?, Any?>).invoke(index, item)
            }
            8 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as FunctionDispatcher).invoke(index, item)
            }
            9 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MultiLambda)(item)
            }
            10 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MultiLambda)(item)
            }
            11 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MultiLambda)(item)
            }
            12 -> {
                val index = (input as Number).toInt()
                // Kinds 12 and 13 need the captured list to be an ArrayList, not just any List, or
                // the cast fails.
                val item = (second as ArrayList<*>)[index]
                (first as MultiLambda)(item)
            }
            13 -> {
                val index = (input as Number).toInt()
                val item = (second as ArrayList<*>)[index]
                (first as MultiLambda)(item)
            }
            14 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MultiLambda)(item)
            }
            15 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MultiLambda)(item)
            }
            16 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ActionHandler)(item)
            }
            17 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MultiLambda)(item)
            }
            18 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as FunctionDispatcher).invoke(index, item)
            }
            19 -> {
                val index = (input as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MultiLambda)(item)
            }
            20 -> {
                val name = input as Name
                val member = first as PropertyDescriptorImpl
                // When the captured property has the requested name, the result is a list holding
                // only that property. Otherwise it is the member scope's functions of that name,
                // with inherited ones first and then declared ones.
                val memberProperties = if (member.name == name) {
                    ListBuilders.singletonListOf(member)
                } else {
                    val scope = second as PackageFragmentBase
                    val declared = scope.declaredFunctionsNamed(name)
                    scope.inheritedFunctionsNamed(name) + declared
                }
                memberProperties
            }
            21 -> {
                val name = input as Name
                val receiver = first as PackageFragmentBase
                // A nested class name is tried against three sources in order: real nested
                // classes, generated classes, then enum entries. The first source that lists the
                // name decides the result, even when that result is null.
                val contains = (receiver.nestedClassNames.invoke() as Set<*>).contains(name)
                val context = second as ResolverContext
                val owner = receiver.ownerDescriptor
                if (contains) {
                    val components = context.components as JavaResolverComponents
                    val classId = DescriptorClassIds.getClassId(owner)!!
                    val nestedClassId = classId.createNestedClassId(name)
                    val finder = components.classFinder
                    val packageFqName = nestedClassId.packageFqName
                    // The JVM binary name joins nested parts with $. Package a.b with relative
                    // name Outer.Inner gives a.b.Outer$Inner, and a root package gives just
                    // Outer$Inner.
                    val relativeName = nestedClassId.relativeClassName.asString().replace('.', '$')
                    val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                    // When the class loader cannot find the class, the result is null rather than
                    // an exception.
                    val clazz = FlowUtils.tryLoadClass(finder.classLoader as ClassLoader, className)
                    val wrapped = if (clazz != null) JavaElementWrapper(clazz) else null
                    if (wrapped != null) {
                        ClassDescriptorImpl(context, owner, wrapped, null)
                    } else {
                        null
                    }
                } else if ((receiver.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    // The synthetic parts provider appends generated classes to this builder. Zero
                    // results give null, one is returned, and more than one throws.
                    val classListHolder = ListBuilders.newListBuilder()
                    (context.components as JavaResolverComponents).syntheticPartsProvider.generateNestedClass(owner, name, classListHolder as MutableList<ClassDescriptor>, context)
                    val classList = ListBuilders.build(classListHolder)
                    when (classList.size) {
                        0 -> null
                        1 -> classList.single() as ClassDescriptor
                        else -> throw IllegalStateException(
                            "Multiple classes with same name are generated: $classList"
                        )
                    }
                } else {
                    // Enum entries are looked up as Java fields by name. The entry descriptor gets
                    // a lazy value built from MemberScopeLambda, plus annotations and a source
                    // element taken from that field.
                    val javaField = (receiver.enumEntries.invoke() as Map<*, *>)[name] as JavaField?
                    if (javaField != null) {
                        val storageManager = (context.components as JavaResolverComponents).storageManager
                        val owner = MemberScopeLambda(receiver, 2)
                        val lazyValue = storageManager.createLazyValue(owner)
                        val components = context.components as JavaResolverComponents
                        val descriptor = EnumEntryClassDescriptor.create(
                            components.storageManager,
                            receiver.ownerDescriptor,
                            name,
                            lazyValue,
                            AppUtils2.resolveAnnotations(context, javaField),
                            components.sourceElementFactory.source(javaField)
                        )
                        descriptor
                    } else {
                        null
                    }
                }
            }
            22 -> {
                val request = input as Request
                val receiver = first as ResultHolder
                // The requested class is addressed as a top-level name inside this package
                // fragment.
                val classId = ClassId(receiver.packageFragment.fqName, request.name)
                val holderInternal = second as ResolverContext
                val ownContext = receiver.context
                val components = holderInternal.components as JavaResolverComponents
                var javaClass = request.knownClass
                // With a known Java class, the Kotlin class is found by loading that class by its
                // qualified name. Otherwise the Kotlin class finder looks it up by class id with
                // the current metadata version. Either path yields null when nothing is found.
                val tmpResolution: TaggedValue? = if (javaClass != null) {
                    (ownContext.components as JavaResolverComponents).deserializedDescriptorResolver.components.configuration
                    val kotlinClassFinder = components.kotlinClassFinder
                    val className = javaClass.fqName?.asString()
                    val klass = if (className != null) FlowUtils.tryLoadClass(kotlinClassFinder.classLoader, className) else null
                    if (klass != null) {
                        val found = ReflectKotlinClassFactory.create(klass)
                        if (found != null) TaggedValue(found, 13) else null
                    } else {
                        null
                    }
                } else {
                    (ownContext.components as JavaResolverComponents).deserializedDescriptorResolver.components.configuration
                    components.kotlinClassFinder.findKotlinClassOrContent(classId, MetadataVersion.INSTANCE)?.let { TaggedValue(it.toKotlinJvmBinaryClass(), 13) }
                }
                val kotlinClass = if (tmpResolution != null) tmpResolution.value as ReflectKotlinClass? else null
                val kotlinClassId = if (kotlinClass != null) ReflectClassIds.getClassId(kotlinClass.klass) else null
                var descriptorSourceKind: Any? = null
                // Metadata is consulted only when no class id is known, or the class is top-level
                // and not local. A nested Kotlin class skips every lookup below, and the result
                // stays null.
                if (kotlinClassId == null || kotlinClassId.relativeClassName.parent().isRoot() && !kotlinClassId.isLocal) {
                    var tmpSourceKind: ClassLookupResult = ClassLookupNotFound.INSTANCE
                    if (kotlinClass != null) {
                        val header = kotlinClass.classHeader
                        // Only a header of kind CLASS is deserialized. Any other kind counts as
                        // synthetic and produces no descriptor, not even through the Java
                        // fallback.
                        if (header.kind == HeaderKind.CLASS) {
                            val resolver = (ownContext.components as JavaResolverComponents).deserializedDescriptorResolver
                            // Missing class data, or a null from the deserializer, leaves the
                            // lookup at not-found, so the Java fallback below runs.
                            val data = resolver.`readClassData$descriptors_jvm`(kotlinClass)
                            val tmpClassDescriptor = if (data == null) {
                                null
                            } else {
                                val deserializationComponents = resolver.components
                                val deserializedId = ReflectClassIds.getClassId(kotlinClass.klass)
                                deserializationComponents.classDeserializer.deserializeClass(deserializedId, data)
                            }
                            if (tmpClassDescriptor != null) {
                                tmpSourceKind = ClassLookupFound(tmpClassDescriptor)
                            }
                        } else {
                            tmpSourceKind = ClassLookupSyntheticClass.INSTANCE
                        }
                    }
                    if (tmpSourceKind is ClassLookupFound) {
                        descriptorSourceKind = tmpSourceKind.descriptor
                    } else if (tmpSourceKind !is ClassLookupSyntheticClass) {
                        if (tmpSourceKind !is ClassLookupNotFound) {
                            // Any lookup result other than the found, synthetic and not-found
                            // cases handled here ends in this exception.
                            throw UnmatchedBranchException()
                        }
                        // Without a known Java class, one is loaded by its binary name, with the
                        // same dots-to-$ conversion as the nested-class branch.
                        if (javaClass == null) {
                            val finder = components.classFinder
                            val packageFqName = classId.packageFqName
                            val relativeName = classId.relativeClassName.asString().replace('.', '$')
                            val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                            val clazz = FlowUtils.tryLoadClass(finder.classLoader as ClassLoader, className)
                            javaClass = if (clazz != null) JavaElementWrapper(clazz) else null
                        }
                        if (javaClass != null) {
                            val javaClassRef = javaClass.fqName
                            if (javaClassRef != null && !javaClassRef.isRoot()) {
                                val packageFragment = receiver.packageFragment
                                // A Java class becomes a lazy descriptor only when the parent of
                                // its qualified name is this package fragment's name. A class from
                                // another package therefore yields null.
                                if (javaClassRef.parent() == packageFragment.fqName) {
                                    descriptorSourceKind = ClassDescriptorImpl(holderInternal, packageFragment, javaClass, null)
                                }
                            }
                        }
                    }
                }
                descriptorSourceKind
            }
            23 -> {
                val index = (input as Number).toInt()
                // Returns qualifiers for a type position index. An entry in the holder's map wins,
                // then the captured array if the index is in range, then javaTypeQualifiersNone().
                // With an array of size 3, index 2 reads the array, while index 3 or -1 falls
                // back.
                val entry = first as TableHolder?
                if (entry != null) {
                    val savedEntry = entry.map[index] as Entry?
                    if (savedEntry != null) {
                        return savedEntry
                    }
                }
                if (index >= 0) {
                    @Suppress("UNCHECKED_CAST")
                    val array = second as Array<Entry>
                    if (index <= array.size - 1) {
                        return array[index]
                    }
                }
                javaTypeQualifiersNone()
            }
            else -> {
                val context = second as Context
                val key = first as Key
                // Decides whether this annotation applies to a type use and returns a Boolean.
                val holder = input as AnnotationHolder
                val flagged = holder is FlaggedAnnotation
                // A FlaggedAnnotation counts at once when it is freshly supported for type use, or
                // when the key's mode is TYPE_PARAMETER_BOUNDS. Other annotation descriptors skip
                // both shortcuts.
                if (flagged) {
                    if ((holder as FlaggedAnnotation).isFreshlySupportedTypeUseAnnotation) {
                        return true
                    }
                    if (key.mode == Mode.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                var found = false
                val targetType = context.type
                // Otherwise the answer is true only when the context type's classifier is an
                // annotation class and the annotation's TARGET argument names the TYPE entry. A
                // missing type, a non-annotation classifier or a missing TARGET gives false.
                if (targetType != null) {
                    val kotlinType = targetType as KotlinType
                    val classifier = kotlinType.constructor.declarationDescriptor
                    if (classifier != null && KotlinBuiltins.annotationClassOf(classifier) != null) {
                        val targetVal = AnnotationArguments.findArgument(holder, BuiltinAnnotationNames.TARGET)
                        if (targetVal != null) {
                            val parts = AnnotationArguments.enumEntryNames(targetVal, false)
                            if (!parts.isEmpty()) {
                                for (arg in parts) {
                                    // Entry names are compared as exact strings, and the first
                                    // TYPE ends the scan.
                                    if (arg as String == "TYPE") {
                                        found = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                found
            }
        }
    }
}
