package app.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import io.getstream.photoview.dialog.loader.ImageLoader

/** Loads each image of the full-screen photo viewer from its path or url with Glide. */
class ViewerImageLoader : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) {
        Glide.with(imageView).load(image).into(imageView)
    }
}
