package app.devicepicker

/**
 * The key (or content type) of a lazy list's item at an index: [mapper] applied to the item of
 * [list] there, as mapper(item), or as mapper(index, item) when [withIndex] is set (a two-argument
 * mapper). This is the role that MultiCaseLambda's index kinds (0, 1, 7 to 19) play. A lazy list
 * takes a key function that gives no null, and the mappers the app passes never give one.
 */
class ListItemKey(
    private val mapper: Function<*>,
    private val list: List<*>,
    private val withIndex: Boolean = false,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any {
        val item = list[index]
        return if (withIndex) {
            (mapper as (Any?, Any?) -> Any?).invoke(index, item)!!
        } else {
            (mapper as (Any?) -> Any?).invoke(item)!!
        }
    }
}
