package refresh

/** Callback that an event observer runs when its refresh channel fires. */
typealias RefreshCallback = () -> Unit
