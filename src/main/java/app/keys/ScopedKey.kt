/*
 * Pairs a key descriptor with a value factory; equality and hashing use only the descriptor,
 * ignoring the factory.
 */
package app.keys

import app.descriptor.KeyDescriptor

class ScopedKey<T>(val key: KeyDescriptor<T>, val initializer: () -> T) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ScopedKey<*> && key == other.key)
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
