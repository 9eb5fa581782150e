package app.ui.backup

class ArrayElementGetter(
    private val array: Array<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    // Both kinds read the element at the index and yield no value
    override fun invoke(params: Any?): Any? {
        when (kind) {
            0 -> {
                // params must be a Number, and toInt drops any fraction. An index outside the
                // array throws ArrayIndexOutOfBoundsException.
                val index = (params as Number).toInt()
                array[index]
                return null
            }

            else -> {
                val index = (params as Number).toInt()
                array[index]
                return null
            }
        }
    }

}
