package binary

/** Visits the arguments of one annotation read from a compiled class; visitEnd closes it. */
interface ArgumentVisitor {
    fun visitEnd() {}
}
