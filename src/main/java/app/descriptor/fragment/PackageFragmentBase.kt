package app.descriptor.fragment

import E7.FqName
import g7.DeclarationDescriptorVisitor
import g7.ModuleDescriptor
import g7.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

abstract class PackageFragmentBase(
    module: ModuleDescriptor,
    val fqName: FqName,
) : PackageFragmentImpl(
    module,
    h7.g_2.a,
    fqName.g(),
    SourceElement.NO_SOURCE,
), PackageFragmentDescriptor {

    /**
     * This string is built once at construction, so toString never rebuilds it.
     */
    private val description: String = "package $fqName of $module"

    final override fun getContainingDeclaration(): ModuleDescriptor {
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    /**
     * This always reports no source, the same value passed to the superclass.
     */
    override fun getSource(): SourceElement {
        return SourceElement.NO_SOURCE
    }

    final override fun <R : Any?, D : Any?> accept(
        visitor: DeclarationDescriptorVisitor<R, D>,
        data: D,
    ): R {
        // Visitors get the package-fragment callback, never a generic one.
        return visitor.visitPackageFragmentDescriptor(this, data)
    }

    override fun toString(): String {
        return description
    }
}
