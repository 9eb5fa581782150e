package app.popup2

/**
 * An instance the lazy holders (QqGroupLauncher's lazyValue, LazyFactory kind 7) create on first
 * use. Nothing reads anything from it.
 */
class PreferenceStore
