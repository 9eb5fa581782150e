package app.map2

/** The loading popup as the helper holds it: something it can show and hide. */
typealias LoadingPopup = Visibility
