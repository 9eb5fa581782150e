/*
 * Sets app-wide Glide defaults: verbose logging, a disk cache that prefers the external cache
 * directory, and RGB_565 as the preferred decode format for bitmaps and GIF frames. Manifest
 * module parsing is off and no extra components are registered.
 */
package com.seldevex.imageloader;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.VERBOSE);
        // The size is 100 * 1024 * 1000 = 102,400,000 bytes.
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, 100 * 1024 * 1000));
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, at the cost of alpha.
        RequestOptions requestOptions = new RequestOptions()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(requestOptions);
    }

    // Components come from this module only, not from modules listed in the manifest.
    @Override
    public final boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
