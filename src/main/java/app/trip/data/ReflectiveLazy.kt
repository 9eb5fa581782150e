package app.trip.data

// Creates a new instance on every access and never reports itself as initialized
class ReflectiveLazy(val serviceClass: Class<Any>) : Lazy<Any> {
    /**
     * The class must declare a no-argument constructor, otherwise every access throws
     * `NoSuchMethodException`.
     */
    override val value: Any
        get() = serviceClass.getDeclaredConstructor().newInstance()

    override fun isInitialized(): Boolean {
        return false
    }

}
