package mediaoptions

/** Options of a media reader: the sample size it decodes at and whether it keeps opaque. */
class ReaderOptions {
    @JvmField
    var sampleSize: Int = 1

    @JvmField
    var opaque: Boolean = false
}
