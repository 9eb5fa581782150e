package app.descriptor

/**
 * Names a value of type [T] that a [app.keys.ScopedKey] stands for; keys are compared by equality.
 * Written from its caller, app.keys.ScopedKey.
 */
interface KeyDescriptor<T>
