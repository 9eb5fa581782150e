/*
 * Watches MediaStore external image content between lifecycle create and destroy and reports each
 * qualifying changed uri once to a listener. onCreate registers with the app context's resolver,
 * and onDestroy unregisters it and clears the listener. onChange filters by flags and by a
 * companion list of uris already reported.
 */
package com.seldevex.android.base.media

import com.blankj.utilcode.util.LogUtils

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import util.AppContext

class PhotoAlbumContentObserver (
    handler: Handler,
) : ContentObserver(handler), DefaultLifecycleObserver {
    /**
     * Receives the changed uri and is set to null in onDestroy.
     */
    var listener: ((Uri)->Unit)? = null

    override fun onChange(selfChange: Boolean, uri: Uri?, flags: Int) {
        super.onChange(selfChange, uri, flags)
        // Only callbacks whose flags equal exactly 8 and that carry a uri are handled.
        if (8 == flags && uri != null) {
            // seenUris lives in the companion, so every instance shares it and nothing here
            // removes entries: a uri reaches a listener at most once across all observers.
            if (!seenUris.contains(uri)) {
                LogUtils.d("------------------>${uri} ${selfChange} ${flags}")
                seenUris.add(uri)
                listener?.invoke(uri)
            }
        }
    }

    companion object {
        val seenUris = ArrayList<Uri>()
    }

    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        super.onCreate(owner)
        // With notifyForDescendants set to true, changes to single image uris under the collection
        // also arrive.
        AppContext.getContext().contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            this
        )
    }

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        super.onDestroy(owner)
        AppContext.getContext().contentResolver.unregisterContentObserver(this)
        listener = null
    }
}
