package datatypes

/** An MVStore data type of any value type. */
typealias DataType = org.h2.mvstore.type.DataType<*>
