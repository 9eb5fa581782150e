package app.base.livedata

/** The owner producer lambda of a `by viewModels()` delegate: returns the ViewModelStoreOwner. */
typealias OwnerProducerLambda = () -> Any?
