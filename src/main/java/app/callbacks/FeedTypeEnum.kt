package app.callbacks

/** Kind of an entry in a trip's details feed. */
enum class FeedTypeEnum {
    VIEWPOINT,
    HOTEL,
    FLIGHT,
    TRAIN,
    TRANSPORT,
    OTHER,
    /** A place the user added by hand; its edit opens the custom editor (FeedItemActionHandler). */
    CUSTOM
}
