package app.ui.callbacks

/**
 * Written from its one caller, TripCitySelectFragment, which keeps one in a field and clears it when its view is
 * destroyed; nothing is called on it.
 */
interface FragmentCallback
