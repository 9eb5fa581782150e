package app.collections

import com.google.common.collect.ImmutableList
import com.google.common.base.Preconditions

// Read-only view on the range [offset, toIndex) of source
public class SubListView(
    private val source: ImmutableList<*>,
    private val offset: Int,
    toIndex: Int,
) : AbstractList<Any?>(), RandomAccess
{
    private val length: Int

    init
    {
        Preconditions.checkPositionIndexes(offset, toIndex, source.size)
        // Always non-negative when source holds at least toIndex items, since the range check runs first with
        // offset, toIndex and source.size.
        length = toIndex - offset
    }

    override val size: Int get() = length

    override fun get(index: Int): Any?
    {
        Preconditions.checkElementIndex(index, length)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?>
    {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length)
        // Bounds shift by offset so the view reads source directly: offset 3 with subList(1, 4)
        // covers source 4 until 7.
        return SubListView(source, fromIndex + offset, toIndex + offset)
    }
}
