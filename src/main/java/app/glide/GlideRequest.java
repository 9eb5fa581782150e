package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * RequestBuilder subclass whose overrides repeat the parent call and cast the result back to
 * GlideRequest, so chained calls keep this type.
 *
 * <p>The overrides carry the real names of the parent methods, read from their signatures and from
 * the order of the shrunk build's names. skipMemoryCache, priority, useAnimationPool, addListener and transition had lost their
 * argument in that build (one value at every call), so for those the name is the likeliest
 * reading rather than certain.
 */
public final class GlideRequest extends RequestBuilder {
    public GlideRequest(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final GlideRequest skipMemoryCache(boolean skip) {
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequest theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    public final GlideRequest transform(Transformation... transformations) {
        return (GlideRequest) super.transform(transformations);
    }

    @Override
    public final GlideRequest useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }

    @Override
    public final GlideRequest addListener(RequestListener listener) {
        return (GlideRequest) super.addListener(listener);
    }

    @Override
    public final GlideRequest apply(BaseRequestOptions options) {
        return (GlideRequest) super.apply(options);
    }

    @Override
    public final GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public final GlideRequest load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public final GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public final GlideRequest load(Object obj) {
        // Both load(Object) and load(String) end in the parent's loadGeneric.
        return (GlideRequest) super.load(obj);
    }

    @Override
    public final GlideRequest load(String str) {
        return (GlideRequest) super.load(str);
    }

    @Override
    public final GlideRequest transition(TransitionOptions options) {
        // The shrunk build passed ImageViewUtils.imageOptions here.
        return (GlideRequest) super.transition(options);
    }

    public final GlideRequest copy() {
        // copy returns the same object that centerCrop does.
        return (GlideRequest) super.centerCrop();
    }

    public final GlideRequest useDefaultPlaceholder() {
        // useDefaultPlaceholder and useDefaultError pass the same resource id, one through placeholder
        // and one through error.
        return (GlideRequest) super.placeholder(2131231220);
    }

    public final GlideRequest loadUri(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    public final GlideRequest useDefaultError() {
        return (GlideRequest) super.error(2131231220);
    }

    @Override
    public final GlideRequest transform(Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    @Override
    public final GlideRequest centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public final GlideRequest decode(Class cls) {
        return (GlideRequest) super.decode(cls);
    }

    @Override
    public final GlideRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequest downsample(DownsampleStrategy downsample) {
        return (GlideRequest) set(DownsampleStrategy.OPTION, downsample);
    }

    @Override
    public final GlideRequest error(int resId) {
        return (GlideRequest) super.error(resId);
    }

    @Override
    public final GlideRequest lock() {
        // Sets the parent's locked flag and returns this, as GlideOptions.lock does.
        return (GlideRequest) super.lock();
    }

    public final GlideRequest applyTransforms(Transformation... transformations) {
        // Varargs entry to transform; a call with no arguments passes an empty array.
        return (GlideRequest) super.transform(transformations);
    }

    @Override
    public final GlideRequest onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public final GlideRequest optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public final GlideRequest optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public final GlideRequest override(int size) {
        // Requests a square size: override(100) becomes override(100, 100).
        return (GlideRequest) override(size, size);
    }

    @Override
    public final GlideRequest override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public final GlideRequest placeholder(int resId) {
        return (GlideRequest) super.placeholder(resId);
    }

    @Override
    public final GlideRequest priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public final GlideRequest set(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public final GlideRequest signature(com.bumptech.glide.load.Key key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public final GlideRequest sizeMultiplier(float multiplier) {
        return (GlideRequest) super.sizeMultiplier(multiplier);
    }

    public final GlideRequest useThumbnail() {
        // Passes 0.7F as the multiplier to sizeMultiplier.
        return (GlideRequest) super.sizeMultiplier(0.7F);
    }
}
