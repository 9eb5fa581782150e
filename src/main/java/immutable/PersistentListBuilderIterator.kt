/*
 * Gives a mutable list iterator over a persistent vector builder. Elements in full 32-element
 * blocks are read through a TrieNodeIterator, and the rest come from the builder's tail array. It
 * keeps the builder's modCount and throws ConcurrentModificationException if the builder changed
 * by other means. add, remove and set go through the builder, refresh modCount and rebuild the
 * trie iterator, reusing its path array where it is large enough.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package immutable

import kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator as ListIteratorBase
import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentListBuilderIterator<E>(
    private val builder: PersistentVectorBuilder<E>,
    index: Int,
) : MutableListIterator<E>, ListIteratorBase<E>(index, builder.size) {

    private var trieIterator: TrieNodeIterator<E>? = null
    private var modCount = builder.modCount

    private var lastIndex: Int = -1

    init {
        resetTrieIterator()
    }

    private fun checkForComodification() {
        if (modCount != builder.modCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun resetTrieIterator() {
        // With no root every element is in the tail, so next and previous index the tail directly.
        val root = builder.root ?: run {
            trieIterator = null
            return
        }
        // baseSize is the trie's element count: size minus one, rounded down to a multiple of 32.
        // For example, size 70 gives 69 and ~31 = 64, so indices 64 to 69 live in the tail.
        val baseSize = (builder.size - 1) and 0x1F.inv()
        val index = index.coerceAtMost(baseSize)
        // rootShift grows by 5 per level, so a shift of 0 gives a height of 1, with the root as
        // the leaf.
        val height = builder.rootShift / 5 + 1
        val trieIt = trieIterator
        if (trieIt == null) {
            trieIterator = TrieNodeIterator(root, index, baseSize, height)
        } else {
            trieIt.index = index
            trieIt.size = baseSize
            trieIt.height = height
            // reuse path
            if (trieIt.path.size < height) {
                trieIt.path = arrayOfNulls(height)
            }
            trieIt.path[0] = root
            // When the index equals baseSize the trie part is used up, so the path is filled for
            // the last trie element and previous can step back into it.
            val atEnd = (index == baseSize)
            trieIt.atEnd = atEnd
            // normalize index for usage in fillPath
            trieIt.fillPath(index - (if (atEnd) 1 else 0), 1)
        }
    }

    override fun add(element: E) {
        checkForComodification()
        builder.add(index, element)
        index++
        size = builder.size
        modCount = builder.modCount
        // After an insert, remove and set need a fresh next or previous call.
        lastIndex = -1
        resetTrieIterator()
    }

    override fun next(): E {
        checkForComodification()

        if (!hasNext()) throw NoSuchElementException()

        lastIndex = index
        val s = trieIterator
        val t = builder.tail

        return if (s == null) {
            t[index++] as E
        } else {
            if (s.hasNext()) {
                index++
                s.next()
            } else {
                // s.size is the trie element count, so subtracting it turns the list index into a
                // tail slot.
                val result = t[index++ - s.size]
                result as E
            }
        }
    }

    override fun previous(): E {
        checkForComodification()

        if (!hasPrevious()) throw NoSuchElementException()
        lastIndex = index - 1

        val s = trieIterator
        val t = builder.tail
        return if (s == null) {
            t[--index] as E
        } else {
            if (index > s.size) {
                t[--index - s.size] as E
            } else {
                s.previous().also { index-- }
            }
        }
    }

    override fun remove() {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()

        builder.removeAt(lastIndex)
        // After next, lastIndex is below the cursor and later elements shift left, so the cursor
        // steps back. After previous it already equals lastIndex.
        if (lastIndex < index) index = lastIndex

        size = builder.size
        modCount = builder.modCount
        lastIndex = -1
        resetTrieIterator()
    }

    override fun set(element: E) {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()

        builder[lastIndex] = element
        modCount = builder.modCount
        resetTrieIterator()
    }
}
