package visitor

import binary.ArgumentVisitor

/**
 * The visitor of an annotation nested in an array argument: it reads through [delegate] into its
 * own [arguments], and [parent] is the array that receives the finished annotation.
 */
class NestedAnnotationVisitor : ArgumentVisitor {
    @JvmField
    var target: ArgumentVisitor? = null

    @JvmField
    var parent: Any? = null

    @JvmField
    var arguments: ArrayList<Any?>? = null

    @JvmField
    var delegate: ArgumentVisitor? = null

    override fun visitEnd() {
        delegate?.visitEnd()
    }
}
