package listfactory

// Written from its caller (app.devicepicker.MultiCaseLambda): small list helpers.
object ListBuilders {
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    fun newListBuilder(): MutableList<Any?> = ArrayList()

    fun build(builder: MutableList<Any?>): List<Any?> = builder.toList()
}
