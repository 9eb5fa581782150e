package app.callbacks

/*
 * Producers of the screens' view-model owners (the `ownerProducer` lambdas of `viewModels(...)`), the
 * names ViewModelOwnerDispatcher casts its source to: each gives its owner when invoked.
 */
typealias DetailsOwnerProvider = () -> Any?
typealias TripTipsAccessor = () -> Any?
