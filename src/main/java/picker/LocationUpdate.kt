package picker

/** The content a permission explanation carries: whether the explanation ([rationale]) is to be shown. */
class LocationUpdate(val rationale: Boolean)
