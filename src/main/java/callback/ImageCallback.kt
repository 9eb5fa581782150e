package callback

import picker.ImageBean

/** Receives the image the picker returned. */
typealias ImageCallback = (ImageBean) -> Unit
