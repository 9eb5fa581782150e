package com.seldevex.imageloader;

import resourcedecode.ResourceDecodeOptions;

import imageload.GlideHelper;

import android.content.Context;
import android.util.Log;

import app.util2.AppUtils;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.d_2;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;

import bitmapdecode.BitmapDecodeOptions;

import imageformat.BitmapFormat;

/**
 * Glide configuration that sets a disk cache on preferred external storage and 16-bit decoding for
 * both decode paths.
 */
public class ImageLoaderGlideModule extends AppUtils {
    @Override
    public final void apply(Context context, GlideBuilder builder) {
        builder.l = Log.VERBOSE;
        // 100 * 1024 * 1000 = 102,400,000 bytes, which is about 97.7 MiB and not exactly 100 MiB.
        builder.i = new ExternalPreferredCacheDiskCacheFactory(context, 100 * 1024 * 1000);
        // PREFER_RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        GlideHelper requestOptions = (GlideHelper) new GlideHelper()
                .withOption(BitmapDecodeOptions.DECODE_FORMAT, BitmapFormat.PREFER_RGB_565)
                .withOption(ResourceDecodeOptions.DECODE_FORMAT, BitmapFormat.PREFER_RGB_565);
        builder.m = new d_2(requestOptions, 0);
    }

    @Override
    public final void registerComponents(l registry) {

    }
}
