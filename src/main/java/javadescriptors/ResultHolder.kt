package javadescriptors

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

// Written from its caller (app.devicepicker.MultiCaseLambda): the package scope a class request is
// answered in: its resolver context and the package fragment that owns the found classes.
class ResultHolder(val context: LazyJavaResolverContext, val packageFragment: PackageFragmentDescriptor)
