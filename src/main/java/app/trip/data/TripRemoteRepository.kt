package app.trip.data

/** The repository that handles sign-in results is [LoginSyncRepository]. */
typealias TripRemoteRepository = LoginSyncRepository
