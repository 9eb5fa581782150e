@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package immutable

import kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator as ListIteratorBase
import kotlinx.collections.immutable.implementations.immutableList.indexSegment

import java.util.NoSuchElementException

internal class TrieNodeIterator<out T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    heightBits: Int
) : ListIteratorBase<T>(index, size) {
    /** Number of levels in the trie. */
    var height: Int = heightBits
    /** Nodes on the path from the root down to the leaf that holds the current element. */
    var path: Array<Any?> = arrayOfNulls(height)

    /** Whether the end of the list has been reached so we can only iterate backwards. */
    var atEnd: Boolean = false

    init { // set up iterator
        path[0] = root
        // At the end the path addresses the last element, so previous only needs to decrement.
        atEnd = index == size
        fillPath(if (atEnd) (index - 1) else index, 1)
    }

    private fun currentElement(): T {
        // The low 5 bits of index select the slot inside the 32-wide leaf.
        val i = index and 0x1F
        val key = path[height - 1] as Array<Any?>
        return key[i] as T
    }

    /**
     * Fills the path from [startLevel] down to the leaf with the nodes that lead to [newIndex].
     */
    fun fillPath(newIndex: Int, startLevel: Int) {
        var level = startLevel
        // Level 1 sits just under the root and uses the highest segment; each level below uses 5
        // fewer bits.
        var shift = 5 * (height - level)
        while (level < height) {
            val buffer = path[level - 1] as Array<Any?>
            val subIndex = indexSegment(newIndex, shift)
            path[level] = buffer[subIndex]

            shift -= 5
            level++
        }
    }

    /**
     * Counts the lowest segments of [index] that equal [level] (0 after a step forward,
     * 31 after a step back) and refills the path below the level above them.
     */
    fun alignPathTo(level: Int) {
        var shift = 0
        while (indexSegment(index, shift) == level) {
            shift += 5
        }
        // No matching segment means the step stayed inside the same leaf, so the path is kept.
        if (shift > 0) {
            val newIndex = height - 1 - (shift / 5)
            fillPath(index, newIndex + 1)
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentElement()
        // Reaching size only sets atEnd; the path stays on the last leaf, because index == size
        // has no slot.
        if (++index == size) {
            atEnd = true
        } else {
            alignPathTo(0)
        }
        return element
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atEnd) {
            atEnd = false
        } else {
            alignPathTo(31)
        }
        return currentElement()
    }
}
