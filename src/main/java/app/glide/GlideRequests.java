package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.core.ModeSwitchAdapter;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager subclass whose builders are GlideRequest instances, so its results can be cast to
 * GlideRequest.
 */
public final class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, ModeSwitchAdapter modeSwitchAdapter, Context context) {
        super(glide, lifecycle, modeSwitchAdapter, context);
    }

    @Override
    public final RequestBuilder h(Class cls) {
        // The cast in j relies on h building a GlideRequest from fields a and b.
        return new GlideRequest(this.a, this, cls, this.b);
    }

    @Override
    public final RequestBuilder i() {
        return (GlideRequest) super.i();
    }

    @Override
    public final RequestBuilder j() {
        return (GlideRequest) h(Drawable.class);
    }

    @Override
    public final RequestBuilder m() {
        return (GlideRequest) super.m();
    }

    @Override
    public final RequestBuilder n(Drawable drawable) {
        return (GlideRequest) super.n(drawable);
    }

    @Override
    public final RequestBuilder o(Uri uri) {
        return (GlideRequest) super.o(uri);
    }

    @Override
    public final RequestBuilder p(String str) {
        return (GlideRequest) super.p(str);
    }

    @Override
    public final void s(RequestOptions options) {
        // GlideOptions are passed on unchanged. Any other RequestOptions, null included, is merged into a
        // new GlideOptions first, so s always hands GlideOptions to the parent.
        if (options instanceof GlideOptions) {
            super.s(options);
        } else {
            super.s(new GlideOptions().mergeOptions(options));
        }
    }

    public final GlideRequest asDrawable() {
        return (GlideRequest) super.i();
    }

    public final GlideRequest loadString(String str) {
        return (GlideRequest) super.p(str);
    }
}
