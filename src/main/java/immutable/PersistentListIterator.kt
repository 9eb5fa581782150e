/*
 * Gives a read-only list iterator over a persistent vector. Indices below the trie size are read
 * through a TrieNodeIterator over root, and later ones come from the tail array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package immutable

import kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator as ListIteratorBase

import java.util.NoSuchElementException

internal class PersistentListIterator<out T>(
    root: Array<Any?>,
    private val tail: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : ListIteratorBase<T>(index, size) {

    private val trieIterator = TrieNodeIterator<T>(root, index.coerceAtMost((size - 1) and 0x1F.inv()), (size - 1) and 0x1F.inv(), height)

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return if (trieIterator.hasNext()) {
            index++
            trieIterator.next()
        } else {
            // Once the trie is used up, subtracting its element count maps the list index to a
            // tail slot. For example, with size 40 the trie holds 32 elements, so index 35 reads
            // tail[3].
            tail[index++ - trieIterator.size] as T
        }
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return if (index > trieIterator.size) {
            tail[--index - trieIterator.size] as T
        } else {
            trieIterator.previous().also { index-- }
        }
    }
}
