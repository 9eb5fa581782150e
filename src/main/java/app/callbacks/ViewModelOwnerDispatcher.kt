/*
 * Runs one zero-argument operation chosen by an integer kind, casting the held source to the type
 * that kind expects. Depending on the kind, it returns the source itself, invokes it as a provider
 * or accessor, or computes something from it. Kinds 10 to 13 work on Kotlin reflection
 * descriptors: a one-shot builtins settings computation, a scope factory, a built-in annotation's
 * type, and the constructors of a deserialized type alias. Kinds 7 and 22 expect another
 * dispatcher and call it, so instances can be chained. A kind paired with a source of the wrong
 * type fails with ClassCastException.
 */
package app.callbacks

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor as BuiltInAnnotation
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment
import com.seldevex.v.ui.edit.FlightMapViewFragment
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor as ClassConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl as FunctionDescriptorBase
import descriptorimpl.LazyListOwner
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl as ReceiverParameter
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl as TypeAliasConstructor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor as TypeAliasDescriptorBase
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import descriptors.ScopesHolder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor as DeserializedTypeAlias
import editproviders.EditFragmentProvider
import editproviders.EditHostProvider
import editproviders.EditNavProvider
import editproviders.EditOwnerProvider
import editproviders.EditParentProvider
import editproviders.EditScopeProvider
import editproviders.EditStoreProvider
import editproviders.EditViewProvider
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextReceiver
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.Variance
import java.util.ArrayList

/**
 * Several zero-argument producers merged into one class; [kind] picks the one that runs.
 */
class ViewModelOwnerDispatcher(
    private val source: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * Nothing is cached: the selected branch runs on every invoke, and kind 10 can succeed only
     * once per builtins instance.
     */
    override fun invoke(): Any? {
        // Any kind outside 0 to 28, negatives included, falls to the else branch and expects an
        // EditViewProvider.
        return when (kind) {
            // Kinds 0 to 3 share one body, and the holder returns the same fragment for every
            // index it was given.
            0 -> {
                val fragment = source as FragmentHolderProvider
                fragment.invoke()
            }

            1 -> {
                val fragment = source as FragmentHolderProvider
                fragment.invoke()
            }

            2 -> {
                val fragment = source as FragmentHolderProvider
                fragment.invoke()
            }

            3 -> {
                val fragment = source as FragmentHolderProvider
                fragment.invoke()
            }

            // Kinds 4 and 5 both forward to a DetailsOwnerProvider.
            4 -> {
                val accessor = source as DetailsOwnerProvider
                accessor.invoke()
            }

            5 -> {
                val accessor = source as DetailsOwnerProvider
                accessor.invoke()
            }

            // The source is itself the result here, cast only to check its type.
            6 -> {
                source as TripTipsDetailsPreviewFragment
            }

            // Delegates to a nested dispatcher, whose own kind then picks the branch.
            7 -> {
                val accessor = source as ViewModelOwnerDispatcher
                accessor.invoke()
            }

            // Kinds 8 and 9 both forward to a TripTipsAccessor.
            8 -> {
                val accessor = source as TripTipsAccessor
                accessor.invoke()
            }

            9 -> {
                val accessor = source as TripTipsAccessor
                accessor.invoke()
            }

            // The stored computation runs once and the field is cleared after it returns. A second
            // call on the same builtins throws the AssertionError. If the computation throws, the
            // field is left set.
            10 -> {
                val accessor = source as JvmBuiltIns
                val computation = accessor.settingsComputation
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                computation.invoke().also {
                    accessor.settingsComputation = null
                }
            }

            11 -> {
                // The unchecked cast treats the scope factory as a one-argument function, which is
                // called with the default type refiner.
                val accessor = source as ScopesHolder
                (accessor.scopeFactory as Function1<Any?, Any?>).invoke(KotlinTypeRefiner.Default.INSTANCE)
            }

            12 -> {
                // Resolves the built-in class named by the annotation's fully qualified name and
                // returns that class's default type.
                val accessor = source as BuiltInAnnotation
                accessor.builtIns.getBuiltInClass(accessor.fqName).defaultType
            }

            13 -> {
                // Builds constructors for a deserialized type alias from the constructors of the
                // class it expands to; a null class descriptor yields an empty list.
                val descriptor = source as TypeAliasDescriptorBase
                val typeAlias = descriptor as DeserializedTypeAlias
                val classDescriptor = typeAlias.classDescriptor
                var constructors: List<Any?> = emptyList()
                if (classDescriptor != null) {
                    val members = classDescriptor.constructors
                    val result = ArrayList<TypeAliasConstructor>()
                    // Each class constructor becomes at most one alias constructor; any step that
                    // returns null skips that constructor instead of failing.
                    for (constructor in members as Iterable<ClassConstructor>) {
                        val storageManager = typeAliasStorageManager(descriptor)
                        val substitutor = if (typeAlias.classDescriptor == null) {
                            null
                        } else {
                            // The substitutor maps the class's type parameters through the alias's
                            // expanded type. For example, with typealias A<T> = Map<String, T>,
                            // the Map parameters K and V become String and T.
                            TypeSubstitutor.create(typeAlias.expandedType)
                        }
                        var newDescriptor: TypeAliasConstructor? = null
                        if (substitutor != null) {
                            val substituted = constructor.substitute(substitutor)
                            if (substituted != null) {
                                val annotations = (constructor as Annotated).annotations
                                val function = constructor as FunctionDescriptorBase
                                val constructorKind = function.kind
                                val sourceElement = descriptor.source
                                // The new descriptor is owned by the alias and wraps the
                                // substituted class constructor. It keeps the original
                                // constructor's annotations and kind, and takes the alias's source
                                // element.
                                val created = newTypeAliasConstructor(
                                    storageManager,
                                    descriptor,
                                    substituted,
                                    null,
                                    annotations,
                                    constructorKind,
                                    sourceElement,
                                )
                                newDescriptor = created
                                // Value parameters are re-created for the new descriptor under the
                                // same substitution. A null result discards the descriptor even
                                // though it was already created.
                                val newParams = FunctionDescriptorBase.getSubstitutedValueParameters(
                                    created,
                                    function.valueParameters,
                                    substitutor,
                                    false,
                                    false,
                                    null,
                                )
                                if (newParams != null) {
                                    // The return type is the substituted constructor's type,
                                    // unwrapped and reduced to its lower bound if flexible, with
                                    // the alias's default type attached as its abbreviation.
                                    val returnType = SpecialTypesKt.withAbbreviation(
                                        FlexibleTypesKt.lowerIfFlexible((substituted as FunctionDescriptorBase).returnType!!.unwrap()),
                                        typeAlias.defaultType,
                                    )
                                    val dispatchReceiver = function.dispatchReceiverParameter
                                    val emptyAnnotations = AnnotationsImpl(emptyList())
                                    // A dispatch receiver on the class constructor, as an inner
                                    // class constructor has, becomes an extension receiver of the
                                    // alias constructor, with its type substituted invariantly.
                                    val extensionReceiver = if (dispatchReceiver != null) {
                                        DescriptorFactory.createExtensionReceiverParameterForCallable(
                                            created,
                                            substitutor.substitute(
                                                dispatchReceiver.type,
                                                Variance.INVARIANT,
                                            ),
                                            emptyAnnotations,
                                        )
                                    } else {
                                        null
                                    }
                                    val ownerClass = typeAlias.classDescriptor
                                    val contextReceivers = if (ownerClass != null) {
                                        // Context receivers keep their order and custom labels;
                                        // each is re-created for the owner class with its type
                                        // substituted and its position as the index.
                                        function.contextReceiverParameters.mapIndexed { index, parameter ->
                                            val receiver = parameter as ReceiverParameter
                                            val type = substitutor.substitute(receiver.type, Variance.INVARIANT)
                                            val labelName = (receiver.value as ContextReceiver).customLabelName
                                            DescriptorFactory.createContextReceiverParameterForClass(
                                                ownerClass,
                                                type, labelName,
                                                emptyAnnotations,
                                                index,
                                            )
                                        }
                                    } else {
                                        emptyList()
                                    }
                                    // Initialization uses the alias's declared type parameters and
                                    // visibility, with FINAL modality; only descriptors that reach
                                    // this call are added to the result.
                                    created.initialize(
                                        extensionReceiver,
                                        null,
                                        contextReceivers,
                                        descriptor.declaredTypeParameters,
                                        newParams,
                                        returnType,
                                        Modality.FINAL,
                                        descriptor.visibility,
                                    )
                                } else {
                                    newDescriptor = null
                                }
                            }
                        }
                        if (newDescriptor != null) {
                            result.add(newDescriptor)
                        }
                    }
                    constructors = result
                }
                constructors
            }

            14 -> {
                // Reading value forces the lazy list on first use; the cast fails if it holds
                // anything other than a list.
                val accessor = source as LazyListOwner
                accessor.lazyItems.value as List<*>
            }

            15 -> {
                // Kinds 15 to 18 all forward to an EditFragmentProvider, just as 25 and 26 share
                // the parent provider and 27 and 28 the navigation provider.
                val accessor = source as EditFragmentProvider
                accessor.invoke()
            }

            16 -> {
                val accessor = source as EditFragmentProvider
                accessor.invoke()
            }

            17 -> {
                val accessor = source as EditFragmentProvider
                accessor.invoke()
            }

            18 -> {
                val accessor = source as EditFragmentProvider
                accessor.invoke()
            }

            19 -> {
                val accessor = source as EditOwnerProvider
                accessor.invoke()
            }

            20 -> {
                val accessor = source as EditHostProvider
                accessor.invoke()
            }

            21 -> {
                // Like kind 6, this returns the source itself, here typed as the flight map
                // fragment.
                source as FlightMapViewFragment
            }

            22 -> {
                // A second chaining point, handled the same way as kind 7.
                val accessor = source as ViewModelOwnerDispatcher
                accessor.invoke()
            }

            23 -> {
                val accessor = source as EditStoreProvider
                accessor.invoke()
            }

            24 -> {
                val accessor = source as EditScopeProvider
                accessor.invoke()
            }

            25 -> {
                val accessor = source as EditParentProvider
                accessor.invoke()
            }

            26 -> {
                val accessor = source as EditParentProvider
                accessor.invoke()
            }

            27 -> {
                val accessor = source as EditNavProvider
                accessor.invoke()
            }

            28 -> {
                val accessor = source as EditNavProvider
                accessor.invoke()
            }

            else -> (source as EditViewProvider).invoke()
        }
    }
}
