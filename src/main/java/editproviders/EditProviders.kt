package editproviders

/*
 * Producers of the edit screens' view-model owners and their parts (the `ownerProducer` lambdas of
 * `viewModels(...)`), the names app.callbacks.ViewModelOwnerDispatcher casts its source to: each gives
 * its value when invoked.
 */
typealias EditFragmentProvider = () -> Any?
typealias EditHostProvider = () -> Any?
typealias EditNavProvider = () -> Any?
typealias EditOwnerProvider = () -> Any?
typealias EditParentProvider = () -> Any?
typealias EditScopeProvider = () -> Any?
typealias EditStoreProvider = () -> Any?
typealias EditViewProvider = () -> Any?
