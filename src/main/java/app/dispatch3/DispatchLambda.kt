/*
 * Routes a one-argument call to one of thirty small bodies chosen by an integer kind. Each body
 * casts the captured value and the argument to the types it expects. The bodies cover Kotlin
 * reflection type and descriptor work, Compose menu transitions and disposal, calendar month and
 * week layout, and handling of a document picker's activity result. Calls share no state except
 * what the captured object holds. A kind outside 0 to 28 runs the member-filter body, and a kind
 * paired with the wrong captured type fails with ClassCastException at its first cast.
 */
package app.dispatch3

import android.app.Activity
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.LayoutDirection

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper as AnnotationMapper
import attributes.ErasureAttributes
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType as BuiltinKind
import callbacks.CallbackHolder
import collecting.ItemCollector

import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.nareshchocha.filepickerlibrary.R
import com.nareshchocha.filepickerlibrary.ui.activitys.DocumentFilePickerActivity
import com.nareshchocha.filepickerlibrary.utilities.FileUtils

import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt as ContextHelpers
import kotlin.Lazy as Deferred
import counters.CounterHolder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment as DeserializedFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as CallableEntity
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as DeclarationEntity
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleView
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameterEntity
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser as TypeEraser

import java.lang.reflect.Method
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

import javaannotations.AnnotationScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents as JavaComponents
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as FunctionEntity
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as JavaDeclaration
import javamodel.LazyJavaPackageView
import javamodel.LazyJavaPackages
import javamodel.PackageConfiguration

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.collections.AbstractCollection as CollectionBase

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor as LazyTypeParameter
import lazydescriptors.MemberFilter
import lazypackages.LazyPackageLoader
import logging.Logging
import lookups.IndexedSource


import menutransitions.BackStackSizes.backStackSize
import me.saket.cascade.CascadeState as MenuState
import menutransitions.SlideOffsetLambda
import menutransitions.TransitionLambda
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import pickerresults.PickerResults
import projection.ErasedProjections
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation as ReflectedAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass as ReflectedClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType as ReflectedClassifierType
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod as ReflectedMember
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaTypeParameter as ReflectedTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaValueParameter as ReflectedValueParameter
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import registry.PackageTable
import sets.SetHelpers
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures as SpecialMembers
import lazydescriptors.LazyTypeParameterResolver as TypeParameterResolver
import types.ErasureKey
import types.MappedSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance as ProjectionVariance
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ResolvedType
import types.SupertypeOwner
import types.SupertypeSet
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt as TypeChecks
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor as TypeIntersection
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeModel
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import types.TypeWrapper
import util.SharedHelpers
import v2.MonthLayout
import com.kizitonwose.calendar.data.getWeekCalendarData
import com.kizitonwose.calendar.data.getWeekCalendarAdjustedRange
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as ResolutionContext
import com.kizitonwose.calendar.data.daysUntil

/**
 * Several single-argument lambdas merged into one class: [kind] selects the body
 * that runs, [captured] is the value that body closes over.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Picks one body by kind and returns its value. Bodies run only for their side effects return
     * Unit, so callers that need a value must pair the kind with a body that yields one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Formats an element for a collection's string form, printing a placeholder when the
            // element is the collection itself so that a self-containing collection does not
            // recurse forever.
            0 -> if (p1 === (captured as CollectionBase<*>)) "(this Collection)" else p1.toString()
            // Formats one map entry through the captured map's own entry formatter.
            1 -> (captured as MapBase<*, *>).toString(p1 as Map.Entry<*, *>)
            // Adds the argument to the captured collector and returns Unit, whatever add returns.
            2 -> {
                (captured as ItemCollector).add(p1)
                Unit
            }
            // Asks the argument module's built-ins for the array type of the captured primitive
            // kind.
            3 -> (p1 as ModuleView).builtIns.getPrimitiveArrayKotlinType(captured as BuiltinKind)
            // Checks that the argument is a module and then ignores it, always returning the
            // captured type.
            4 -> {
                p1 as ModuleView
                captured as TypeModel
            }
            // Registers a dispose callback that resets the captured menu state's back stack once
            // the effect leaves composition.
            5 -> {
                p1 as DisposableEffectScope
                p1.onDispose { (captured as MenuState).resetBackStack() }
            }
            // Builds the horizontal slide between two menu levels.
            6 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val direction = captured as LayoutDirection
                // A larger back stack in the target state means navigation went deeper, so the new
                // level slides in from the forward side; a smaller one reverses it.
                val isForward = backStackSize(scope.targetState) > backStackSize(scope.initialState)
                // The sign flips the slide for right-to-left layouts, so forward always moves
                // toward the reading direction: 1 for Ltr and -1 otherwise.
                val slideDirection = if (direction == LayoutDirection.Ltr) 1 else -1
                // Both slides last 350 ms, and the target stack size becomes the z-index, so the
                // deeper level is drawn above the shallower one during the swap.
                ContentTransform(
                    slideInHorizontally(tween(350), SlideOffsetLambda(slideDirection, isForward, 0)),
                    slideOutHorizontally(tween(350), SlideOffsetLambda(slideDirection, isForward, 1)),
                    backStackSize(scope.targetState).toFloat(),
                    SizeTransform(sizeAnimationSpec = TransitionLambda(2)),
                )
            }
            // Looks up the package fragment for the name and initializes it with the loader's
            // components before returning it; a name with no fragment yields null and nothing is
            // initialized.
            7 -> {
                val fqName = p1 as QualifiedName
                val loader = captured as LazyPackageLoader
                loader.findFragment(fqName)?.apply { initialize(loader.components) }
            }
            // Delegates class creation to the captured deserializer with the argument passed
            // through unchanged.
            8 -> {
                KotlinReflectPrivates.createClass(captured as ClassDeserializer, p1)
            }
            // Checks the argument and captured types, then always reports that the class has no
            // source element.
            9 -> {
                p1 as ClassIdentifier
                captured as DeserializedFragment
                SourceElement.NO_SOURCE
            }
            // Handles the picker's activity result and always returns Unit, delivering to the
            // activity at most one of a list of files, one file or an error.
            10 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                val activity = captured as DocumentFilePickerActivity
                // A cancelled result or a missing data intent goes to the error branch below; only
                // RESULT_OK with an intent reaches the file handling.
                if (resultCode == Activity.RESULT_OK && result.data != null) {
                    val companion = DocumentFilePickerActivity.Companion
                    val config = activity.documentFilePickerConfig
                    // A missing config counts as single selection, and so does a null
                    // allowMultiple flag.
                    val allowsMultiple = if (config != null) config.allowMultiple == true else false

                    // The multi-file path runs only when multiple selection is allowed and the
                    // intent carries clip data; otherwise the single-URI path below is tried.
                    if (allowsMultiple && result.data?.clipData != null) {
                        val intent = result.data
                        val uris: ArrayList<Uri>? = if (intent != null) {
                            // The linked set drops duplicate URIs while keeping their order, with
                            // the intent's own URI first and clip items after it.
                            val collected = LinkedHashSet<Uri>()
                            val singleUri = intent.data
                            if (singleUri != null) {
                                collected.add(singleUri)
                            }
                            val clipData = intent.clipData
                            // No clip data and no single URI gives an empty list rather than null.
                            if (clipData == null && collected.isEmpty()) {
                                ArrayList()
                            } else {
                                if (clipData != null) {
                                    // Clip items with a null URI are skipped, so the list can be
                                    // shorter than itemCount.
                                    for (index in 0 until clipData.itemCount) {
                                        val uri = clipData.getItemAt(index).uri
                                        if (uri != null) {
                                            collected.add(uri)
                                        }
                                    }
                                }
                                ArrayList(collected)
                            }
                        } else {
                            null
                        }

                        var filePaths: ArrayList<String>? = null
                        // URIs whose real path cannot be resolved are skipped, so the paths list
                        // can be shorter than the URIs list and its positions need not match.
                        if (uris != null) {
                            val paths = ArrayList<String>()
                            filePaths = paths
                            for (uri in uris) {
                                val realPath = FileUtils.getRealPath(activity, uri)
                                if (realPath != null) {
                                    paths.add(realPath)
                                }
                            }
                        }
                        val log = Logging.root
                        log.tag("FILE_RESULT ::")
                        log.log("File Uri ::: $uris")
                        log.tag("FILE_RESULT ::")
                        log.log("filePath ::: $filePaths")

                        // Delivers both lists together and returns at once so that the single-file
                        // path below does not deliver a second time.
                        PickerResults.deliverMany(activity, uris, filePaths)
                        return Unit
                    }

                    // With a result intent but no single URI nothing is delivered at all, neither
                    // a file nor an error.
                    if (result.data?.data != null) {
                        val fileUri = result.data?.data
                        // The real path may be null when the URI cannot be resolved; it is logged
                        // and delivered as null.
                        val filePath = if (fileUri != null) FileUtils.getRealPath(activity, fileUri) else null
                        val log = Logging.root
                        log.tag("FILE_RESULT ::")
                        val uriText = fileUri?.toString()
                        log.log("File Uri ::: " + uriText)
                        log.tag("FILE_RESULT ::")
                        log.log("filePath ::: $filePath")

                        // The final false is passed to the single-file delivery along with the URI
                        // and path.
                        PickerResults.deliverOne(activity, fileUri, filePath, false)
                    }
                } else {
                    // The same localized message is logged and then handed to the activity as the
                    // error.
                    val log = Logging.root
                    log.tag("FILE_PICKER_ERROR ::")
                    log.log(activity.getString(R.string.error_finding_file))
                    PickerResults.deliverError(
                        activity,
                        activity.getString(R.string.error_finding_file),
                    )
                }
                Unit
            }
            // Resolves the final supertype list for the owner and stores it on the supertype set
            // instead of returning it.
            11 -> {
                val supertypes = p1 as SupertypeSet
                val owner = captured as SupertypeOwner
                // The owner's checker runs before the supertypes are read, on every call.
                owner.supertypeChecker()
                var superTypes: Collection<*> = supertypes.all
                // An empty supertype list falls back to the owner's default supertype as a
                // one-element list, or to an empty list when there is no default.
                if (superTypes.isEmpty()) {
                    val defaultSupertype = owner.defaultSupertype()
                    val fallback = if (defaultSupertype != null) SharedHelpers.listOfType(defaultSupertype) else null
                    superTypes = fallback ?: emptyList<Any?>()
                }
                // An existing List is passed on as is; any other collection is copied into a list
                // first.
                val typeList = superTypes as? List<*> ?: superTypes.toList()
                supertypes.resolved = owner.processSupertypes(typeList)
                Unit
            }
            // Refines each supertype of the captured intersection with the given refiner and
            // builds a type from the result.
            12 -> {
                val refiner = p1 as KotlinTypeRefiner
                val intersection = captured as TypeIntersection
                var changed = false
                // The flag is set inside the mapping, so any non-empty supertype list marks the
                // intersection as changed.
                val refined = intersection.supertypes.map { type -> type.refine(refiner).also { changed = true } }
                var replacement: TypeIntersection? = null
                // When changed, a new intersection is built from the refined supertypes and given
                // the refined alternative type; otherwise the original intersection creates the
                // type.
                if (changed) {
                    val alternative = intersection.alternativeType?.refine(refiner)
                    replacement = TypeIntersection(TypeIntersection(refined).supertypes)
                    replacement.setAlternative(alternative)
                }
                (replacement ?: intersection).createType()
            }
            // Computes the erased upper bound of a type parameter under the key's erasure
            // attributes.
            13 -> {
                val key = ErasureKey(p1)
                val typeParameter = key.typeParameter
                val eraser = captured as TypeEraser
                val attributes = key.attributes
                val visited = attributes.visitedTypeParameters
                // A parameter already on the visited set is being erased inside its own bounds, so
                // the default erasure is returned to stop the recursion.
                if (visited != null && visited.contains(typeParameter.original)) {
                    eraser.defaultErasure(attributes)
                } else {
                    // Otherwise each type parameter that appears in the upper bounds is mapped to
                    // a replacement projection through its type constructor.
                    val defaultType = typeParameter.defaultType
                    val parameters = LinkedHashSet<TypeParameterEntity>()
                    parameters.addAll(TypeUtilsKt.extractTypeParametersFromUpperBounds(defaultType, visited))
                    val substitution = parameters.associateBy({ parameter -> parameter.typeConstructor }) { parameter ->
                        if (visited != null && visited.contains(parameter)) {
                            // Parameters already visited become star projections, which keeps
                            // cyclic bounds such as T extends Comparable<T> from expanding
                            // forever.
                            TypeUtils.makeStarProjection(parameter, attributes)
                        } else {
                            // Unvisited parameters are erased with attributes that add the current
                            // parameter to the visited set, so a bound that refers back to it
                            // stops at the check above.
                            val current = attributes.visitedTypeParameters
                            ErasedProjections.compute(
                                parameter,
                                attributes,
                                eraser,
                                eraser.getErasedUpperBound(
                                    parameter,
                                    ErasureAttributes.derive(
                                        attributes,
                                        null,
                                        false,
                                        if (current != null) current.plus(typeParameter) else SetHelpers.singleton(typeParameter),
                                        null,
                                        47,
                                    ),
                                ),
                            )
                        }
                    }
                    // The substitution built above is applied to every upper bound of the
                    // parameter.
                    val substitutor = TypeWrapper(MappedSubstitution(substitution, false))
                    val bounds = eraser.computeBounds(substitutor, typeParameter.upperBounds, attributes)
                    // Exactly one computed bound is expected; none falls back to the default
                    // erasure and two or more throw.
                    if (bounds.isNotEmpty()) {
                        if (bounds.size != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        bounds.single()
                    } else {
                        eraser.defaultErasure(attributes)
                    }
                }
            }
            // Reads the index and the holder's target, failing when the target is null, and
            // returns Unit.
            14 -> {
                (p1 as Number).toInt()
                (captured as CallbackHolder).target!!
                Unit
            }
            // Ignores the string and returns the shared counter's value before it is incremented,
            // so successive calls return 0, 1, 2 when the counter starts at 0.
            15 -> {
                p1 as String
                ((captured as CounterHolder).counter as AtomicInteger).getAndIncrement()
            }
            // Calls the captured function with no arguments and discards both the index and the
            // function's result.
            16 -> {
                (p1 as Number).toInt()
                (captured as Function0<*>).invoke()
                Unit
            }
            // Builds an invariant array type whose element type is Any, taken from the captured
            // built-ins, inside the argument module's built-ins.
            17 -> {
                val builtIns = (p1 as ModuleView).builtIns
                val variance = ProjectionVariance.INVARIANT
                builtIns.getArrayType(variance, (captured as BuiltIns).anyType)
            }
            // Returns the item at the given index of the captured source.
            18 -> {
                val index = (p1 as Number).toInt()
                (captured as IndexedSource).itemAt(index)
            }
            // Returns true only for a non-error type whose classifier is a type parameter declared
            // by something other than the captured declaration.
            19 -> {
                val type = p1 as ResolvedType
                var matches = true
                if (TypeChecks.isError(type)) {
                    matches = false
                } else {
                    val classifier = type.constructor.declarationDescriptor
                    if (classifier !is TypeParameterEntity || classifier.containingDeclaration == captured as JavaDeclaration) {
                        matches = false
                    }
                }
                matches
            }
            // Creates a lazy package view for the name over the captured package set, reading the
            // configuration only as a type check.
            20 -> {
                val fqName = p1 as QualifiedName
                val packages = captured as LazyJavaPackages
                packages.configuration as PackageConfiguration
                val storageManager = packages.storageManager
                LazyJavaPackageView(packages, fqName, storageManager)
            }
            // Reports whether the captured collection contains the argument.
            21 -> (captured as Collection<*>).contains(p1)
            // Decides whether a reflected method is kept: synthetic methods are always dropped.
            22 -> {
                val method = p1 as Method
                var keep = true
                if (!method.isSynthetic) {
                    // Only enum classes drop values() with no parameters and valueOf taking one
                    // String; a valueOf with any other parameter list is kept.
                    if ((captured as ReflectedClass).element.isEnum) {
                        val name = method.name
                        // the compiler-generated enum helpers are left out
                        val isEnumHelper = if (name == "values") {
                            method.parameterTypes.isEmpty()
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            false
                        }
                        if (isEnumHelper) {
                            keep = false
                        }
                    }
                } else {
                    keep = false
                }
                keep
            }
            // Returns true when the captured function's JVM signature is a key of the
            // special-signature name table; the argument is only type-checked.
            23 -> {
                p1 as CallableEntity
                (SpecialMembers.Companion as SpecialMembers.Companion).getSIGNATURE_TO_JVM_REPRESENTATION_NAME().containsKey(MethodSignatureMappingKt.computeJvmSignature(captured as FunctionEntity))
            }
            // Finds the table value for a package, or for its parent when the package itself has
            // no entry, and returns null when neither is present.
            24 -> {
                val fqName = p1 as QualifiedName
                val mapping = (captured as PackageTable).mapping as Map<*, *>
                // entries for the package itself or its parent, nearest one first
                val matching = mapping.filter { entry ->
                    val key = entry.key as QualifiedName
                    // The root package has no parent, so for it only an exact key can match.
                    fqName == key || (if (fqName.isRoot()) null else fqName.parent()) == key
                }.takeIf { it.isNotEmpty() }
                // The entry whose tail relative to the package name is shortest wins, so for a.b.c
                // with keys a.b.c and a.b the exact key, with an empty tail, is picked.
                matching?.minByOrNull { entry ->
                    FqNamesUtilKt.tail(fqName, entry.key as QualifiedName).asString().length
                }?.value
            }
            // Builds the month shown at the given offset from the heat map's start month, padded
            // out to whole weeks.
            25 -> {
                val offset = (p1 as Number).toInt()
                val state = captured as HeatMapCalendarState
                val startMonth = state.startMonth
                val firstDayOfWeek = state.firstDayOfWeek
                val month = startMonth.plusMonths(offset.toLong())
                val firstDay = month.atDay(1)
                // The first month is padded backward to the week start; later months use a
                // negative count, dropping leading days already shown in the previous month.
                val startDays = if (offset == 0) {
                    firstDayOfWeek.daysUntil(firstDay.dayOfWeek)
                } else {
                    -firstDay.dayOfWeek.daysUntil(firstDayOfWeek)
                }
                // With a 31-day month and 2 leading days the remainder is 33 % 7 = 5, so 2
                // trailing days complete the final week; a remainder of 0 adds none.
                val remainder = (month.lengthOfMonth() + startDays) % 7
                val endDays = if (remainder != 0) 7 - remainder else 0
                MonthLayout(month, startDays, endDays).calendarMonth
            }
            // Maps a reflected Java annotation to its Kotlin counterpart, or resolves it as is,
            // within the captured scope's context and options.
            26 -> {
                val annotation = p1 as ReflectedAnnotation
                val referenceName = AnnotationMapper.INSTANCE
                val scope = captured as AnnotationScope
                AnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, scope.context, scope.options)
            }
            // Creates a lazy descriptor for a type parameter known to the captured resolver, or
            // returns null for one it does not index.
            27 -> {
                val typeParameter = p1 as ReflectedTypeParameter
                val resolver = captured as TypeParameterResolver
                val index = (resolver.indices as LinkedHashMap<Any?, Any?>)[typeParameter] as Int?
                if (index != null) {
                    val context = resolver.context as ResolutionContext
                    val components = context.components as JavaComponents
                    // The child context takes the resolver's owner annotations as its default type
                    // qualifiers before the descriptor is built.
                    val childContext = ContextHelpers.child(context, resolver)
                    val owner = resolver.owner as DeclarationEntity
                    val annotatedContext = ContextHelpers.copyWithNewDefaultTypeQualifiers(childContext, owner.annotations)
                    // The stored index is shifted by the resolver's offset, so with offset 2 and
                    // index 0 the descriptor gets index 2.
                    LazyTypeParameter(annotatedContext, typeParameter, resolver.offset + index, owner)
                } else {
                    null
                }
            }
            // Returns the week at the given offset, counting weeks from the adjusted start of the
            // captured week calendar's range.
            28 -> {
                val offset = (p1 as Number).toInt()
                val saver: Saver<*, *> = WeekCalendarState.Saver
                val state = captured as WeekCalendarState
                val startDateAdjusted = getWeekCalendarAdjustedRange(state.startDate, state.endDate, state.firstDayOfWeek).startDateAdjusted
                val desiredStartDate = state.startDate
                val desiredEndDate = state.endDate
                val weekStart = startDateAdjusted.plusWeeks(offset.toLong())
                // The adjusted start lines up with the first day of the week, while the desired
                // start and end dates are passed alongside it.
                getWeekCalendarData(startDateAdjusted, offset, desiredStartDate, desiredEndDate).week
            }
            else -> {
                // Decides whether a reflected member is kept: it must first pass the captured
                // filter's predicate.
                val member = p1 as ReflectedMember
                var keep = true
                if (((captured as MemberFilter).predicate as Function1<Any?, Boolean>).invoke(member)) {
                    // Only members declared on an interface are checked against Object's methods;
                    // class members that pass the predicate are always kept.
                    val declaringClass = (member.member as Method).declaringClass
                    // Object's methods redeclared on an interface are left out
                    val isObjectMethod = if (declaringClass.isInterface) {
                        when (member.name.asString()) {
                            "equals" -> {
                                // equals counts as Object's only when its first parameter's type
                                // is the class java.lang.Object; a missing parameter or any other
                                // classifier keeps it.
                                val parameter = (member.valueParameters as List<*>).firstOrNull() as ReflectedValueParameter?
                                val classifierType = parameter?.type as? ReflectedClassifierType
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = classifierType.classifier
                                    if (classifier is ReflectedClass) {
                                        classifier.fqName.asString() == "java.lang.Object"
                                    } else {
                                        false
                                    }
                                }
                            }
                            "hashCode" -> (member.valueParameters as ArrayList<*>).isEmpty()
                            "toString" -> (member.valueParameters as ArrayList<*>).isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    // hashCode and toString are dropped only when they take no parameters, so
                    // overloads with arguments stay.
                    if (isObjectMethod) {
                        keep = false
                    }
                } else {
                    keep = false
                }
                keep
            }
        }
    }
}
