/*
 * Loads the media folders on the IO dispatcher, then emits the result once to the LiveData being
 * built.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.android.base.media.MediaFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveDataScope<List<MediaFolder>?>._media_folder_live_suspend() {
    val result = withContext(Dispatchers.IO) {
        mediaFolderLoadSuspend()
    }
    emit(result)
}
