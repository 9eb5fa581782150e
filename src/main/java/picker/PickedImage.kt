package picker

/** An image returned by the picker. */
typealias PickedImage = ImageBean
