package javaannotations

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/** Written from its caller (app.dispatch3.DispatchLambda kind 26): the resolver [context] Java annotations are mapped in, and whether they are freshly supported ([options]). */
class AnnotationScope(@JvmField val context: LazyJavaResolverContext, @JvmField val options: Boolean)
