// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the
// callback through which an image loader hands the viewer the downloaded file or the load error.
package net.mikaelzero.mojito.loader

import java.io.File

interface ImageLoader {
    interface Callback {
        fun onSuccess(image: File)

        fun onFail(error: Exception)

        fun onStart()

        fun onProgress(progress: Int)
    }
}
