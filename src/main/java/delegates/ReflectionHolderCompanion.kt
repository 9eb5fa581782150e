package delegates

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

/**
 * The options change of kotlin-reflect's function-type annotations renderer
 * (DescriptorRendererImpl.functionTypeAnnotationsRenderer: `withOptions { ... }`): the copy it is
 * given leaves out the extension-function and context-function-parameters annotations.
 */
class ReflectionHolderCompanion : (DescriptorRendererOptions) -> Unit {
    override fun invoke(options: DescriptorRendererOptions) {
        options.excludedTypeAnnotationClasses = options.excludedTypeAnnotationClasses +
            listOf(StandardNames.FqNames.extensionFunctionType, StandardNames.FqNames.contextFunctionTypeParams)
    }

    companion object {
        /** The one shared instance, as the library keeps its non-capturing lambda. */
        @JvmField
        val INSTANCE = ReflectionHolderCompanion()
    }
}
