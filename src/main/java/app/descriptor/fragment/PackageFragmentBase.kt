/*
 * An abstract package fragment descriptor, attached to a module and a fully qualified name, with
 * no annotations and no source element. Subclasses supply the package contents. This base fixes
 * the containing module, the full name, visitor dispatch and the string form.
 */
package app.descriptor.fragment

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl as PackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

/**
 * The superclass receives only the last name segment, or a special name, so the full name is
 * stored separately; for a.b.c the superclass name is c.
 */
abstract class PackageFragmentBase(
    module: ModuleDescriptor,
    fqName: FqName,
) : PackageFragmentImpl(
    module,
    AnnotationsImpl(emptyList()),
    fqName.shortNameOrSpecial(),
    SourceElement.NO_SOURCE,
), PackageFragmentDescriptor {

    /**
     * Built once at construction and returned by toString.
     */
    private val description: String = "package $fqName of $module"

    private val packageFqName: FqName = fqName

    override fun getFqName(): FqName = packageFqName

    final override fun getContainingDeclaration(): ModuleDescriptor {
        // The module passed to the superclass constructor is the container, so this cast to
        // ModuleDescriptor holds; final keeps subclasses from changing it.
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    override fun getSource(): SourceElement {
        return SourceElement.NO_SOURCE
    }

    final override fun <R : Any?, D : Any?> accept(
        visitor: DeclarationDescriptorVisitor<R, D>,
        data: D,
    ): R {
        // Final, so every subclass is visited as a package fragment.
        return visitor.visitPackageFragmentDescriptor(this, data)
    }

    override fun toString(): String {
        return description
    }
}
