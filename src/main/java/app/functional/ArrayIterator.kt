/*
 * Iterates an object array as Any? values by forwarding both calls to the array's own iterator.
 */
package app.functional

class ArrayIterator(array: Array<out Any?>) : Iterator<Any?> {

    private val delegate: Iterator<Any?> = array.iterator()

    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    override fun next(): Any? {
        return delegate.next()
    }
}
