package primitives

/** The primitive type that key-bound primitive constructors are registered for. */
interface KeyPrimitive
