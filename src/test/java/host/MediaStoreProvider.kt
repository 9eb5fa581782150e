package host

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.robolectric.fakes.FakeMediaProvider
import java.io.File

/**
 * The device's media store, as the platform serves it under the "media" authority: Robolectric's own
 * ([FakeMediaProvider]: rows in a database, files in external storage), save that an insert typed with a wildcard
 * (an image type with a star, as blankj's ImageUtils.save2Album gives) takes its type from its display name's extension,
 * as a phone's media store does, where Robolectric's refuses it. The uri handed back opens for writing. Registered by
 * AppHost.start.
 */
class MediaStoreProvider : ContentProvider() {
    private val store = FakeMediaProvider()

    override fun onCreate(): Boolean {
        store.attachInfo(context, null)
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = store.insert(uri, values?.let { ContentValues(it) }?.apply {
        if (getAsString(MediaStore.MediaColumns.MIME_TYPE)?.endsWith("/*") == true) remove(MediaStore.MediaColumns.MIME_TYPE)
    })

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? =
        store.query(uri, projection, selection, args, sort)

    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor? =
        store.query(uri, projection, queryArgs, signal)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = store.update(uri, values, selection, args)
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = store.delete(uri, selection, args)
    override fun getType(uri: Uri): String? = store.getType(uri)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = store.openFile(uri, mode)

    companion object {
        /** The files of the images in the album (external storage), the last saved last. */
        fun images(): List<File> = ApplicationProvider.getApplicationContext<Context>().contentResolver
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, MediaStore.MediaColumns._ID)!!
            .use { c -> buildList { while (c.moveToNext()) add(File(c.getString(0))) } }
    }
}
