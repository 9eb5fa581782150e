package comparison

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Tells two declarations equivalent when they are exactly the pair of callables being compared
 * (the callback kotlin-reflect's OverridingUtil gives DescriptorEquivalenceForOverrides).
 */
class ComparisonCallback(
    private val firstCallable: DeclarationDescriptor,
    private val secondCallable: DeclarationDescriptor,
) : (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean {
    override fun invoke(first: DeclarationDescriptor?, second: DeclarationDescriptor?): Boolean =
        first == firstCallable && second == secondCallable
}
