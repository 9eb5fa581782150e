package enums

/**
 * The kinds of callable whose annotations are loaded, by ordinal: 0 function, 1 property, 2 getter,
 * 3 setter (kotlin-reflect's AnnotatedCallableKind: FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER).
 * A raw kind counts from 1, so its ordinal is one less.
 */
object CallableKinds {
    fun ordinal(kind: Int): Int = kind - 1
}
