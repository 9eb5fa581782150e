package app.gif

/** Thrown where a GIF is to be shown but the GIF decoder's classes are not available. */
class GifNotSupportedException : Exception()
