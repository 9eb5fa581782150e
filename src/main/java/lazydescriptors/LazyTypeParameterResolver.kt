package lazydescriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

/**
 * Written from its caller (app.dispatch3.DispatchLambda kind 27): resolves the Java type parameters that [owner]
 * declares, each at [offset] plus its position in [indices]; any other type parameter goes to the resolver of
 * [context].
 */
class LazyTypeParameterResolver(
    @JvmField val context: LazyJavaResolverContext,
    @JvmField val owner: DeclarationDescriptor,
    @JvmField val indices: LinkedHashMap<JavaTypeParameter, Int>,
    @JvmField val offset: Int,
) : TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        val index = indices[javaTypeParameter] ?: return context.typeParameterResolver.resolveTypeParameter(javaTypeParameter)
        val childContext = ContextKt.copyWithNewDefaultTypeQualifiers(ContextKt.child(context, this), owner.annotations)
        return LazyJavaTypeParameterDescriptor(childContext, javaTypeParameter, offset + index, owner)
    }
}
