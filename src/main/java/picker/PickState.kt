package picker

/**
 * The picked-media strip's items (JsonAdapterRegistry's kind 0, the role PickContainerView uses):
 * the placeholder cell first, then the picked images inserted before it. A placeholder is re-added
 * while the list holds fewer than [nextIndex] - 1 entries.
 */
class PickState {
    @JvmField
    val adapters: ArrayList<Any?> = arrayListOf(PickerPlaceholderItem())

    @JvmField
    var nextIndex: Int = 9

    /** Removes [item] from the held list; true when it was there. */
    fun remove(item: Any?): Boolean = adapters.remove(item)
}
