package reflect

/** The property a delegate is read for. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
