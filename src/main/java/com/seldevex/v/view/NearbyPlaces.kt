package com.seldevex.v.view

import android.widget.ImageView
import app.glide.ImageViewUtils
import com.bumptech.glide.Glide
import com.seldevex.app.R

/** Loads [url] into a plain image view, with the same cover placeholder as [ImageViewUtils.loadInto]. */
fun ImageViewUtils.loadImage(imageView: ImageView, url: String?) {
    Glide.with(imageView)
        .load(url)
        .centerCrop()
        .error(R.drawable.default_cover)
        .placeholder(R.drawable.default_cover)
        .into(imageView)
}
