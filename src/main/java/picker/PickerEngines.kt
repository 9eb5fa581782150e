package picker

import app.nearby.GlideImageEngine

/** The picture selector's image engine: the shared Glide engine of the picker cells. */
val PickerImageEngine: GlideImageEngine
    get() = PickerConstants.CELL_FACTORY

/** The picture selector's compress engine. */
typealias PickerCompressEngine = CompressEngine
