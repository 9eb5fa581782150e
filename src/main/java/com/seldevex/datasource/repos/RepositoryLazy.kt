/*
 * Reflectively builds a new instance on every value read, so isInitialized always reports false.
 */
package com.seldevex.datasource.repos

class RepositoryLazy<T : Any> constructor(val serviceClass: Class<T>) : Lazy<T> {

    override val value: T
        get() = serviceClass.getConstructor().newInstance()

    override fun isInitialized(): Boolean {

        return false

    }
}
