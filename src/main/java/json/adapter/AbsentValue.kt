package json.adapter

/** Stands in the argument array for a constructor parameter that got no JSON value. */
internal val ABSENT_VALUE: Any = Any()
