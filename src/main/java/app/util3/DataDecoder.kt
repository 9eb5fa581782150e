package app.util3

import android.util.Base64
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.FileLoader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Turns the local image models of the cloud image loaders into streams: base64 "data:image" URLs,
 * byte arrays and files. kind is kept as given by the callers (3 for data URLs).
 */
class DataDecoder(val kind: Int) : DataUrlLoader.DataDecoder<InputStream>,
    ByteArrayLoader.Converter<InputStream>, FileLoader.FileOpener<InputStream> {

    override fun decode(url: String): InputStream {
        if (!url.startsWith("data:image")) {
            throw IllegalArgumentException("Not a valid image data URL.")
        }
        val commaIndex = url.indexOf(',')
        if (commaIndex == -1) {
            throw IllegalArgumentException("Missing comma in data URL.")
        }
        if (!url.substring(0, commaIndex).endsWith(";base64")) {
            throw IllegalArgumentException("Not a base64 image data URL.")
        }
        return ByteArrayInputStream(Base64.decode(url.substring(commaIndex + 1), Base64.DEFAULT))
    }

    override fun convert(model: ByteArray): InputStream = ByteArrayInputStream(model)

    override fun open(file: File): InputStream = FileInputStream(file)

    override fun close(data: InputStream) {
        data.close()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java
}
