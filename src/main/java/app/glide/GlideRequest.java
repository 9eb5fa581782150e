package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * RequestBuilder subclass whose overrides repeat the parent call and cast the result back to
 * GlideRequest, so chained calls keep this type.
 */
public final class GlideRequest extends RequestBuilder {
    public GlideRequest(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final BaseRequestOptions A() {
        return (GlideRequest) super.A();
    }

    @Override
    public final BaseRequestOptions B(Resources.Theme theme) {
        return (GlideRequest) super.B(theme);
    }

    @Override
    public final BaseRequestOptions G(m_2[] transformations) {
        return (GlideRequest) super.G(transformations);
    }

    @Override
    public final BaseRequestOptions H() {
        return (GlideRequest) super.H();
    }

    @Override
    public final RequestBuilder I() {
        return (GlideRequest) super.I();
    }

    @Override
    public final RequestBuilder J_3(BaseRequestOptions options) {
        return (GlideRequest) super.J_3(options);
    }

    @Override
    public final RequestBuilder L_3() {
        return (GlideRequest) super.L_3();
    }

    @Override
    public final RequestBuilder O(Drawable drawable) {
        return (GlideRequest) super.O(drawable);
    }

    @Override
    public final RequestBuilder P(Uri uri) {
        return (GlideRequest) super.P(uri);
    }

    @Override
    public final RequestBuilder Q(Object obj) {
        // Q and R both route through T rather than their parent versions.
        return (GlideRequest) T(obj);
    }

    @Override
    public final RequestBuilder R(String str) {
        return (GlideRequest) T(str);
    }

    @Override
    public final RequestBuilder U() {
        com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions of = ImageViewUtils.imageOptions;
        return (GlideRequest) super.U();
    }

    public final GlideRequest copy() {
        // copy returns the same object that c does.
        return (GlideRequest) super.c();
    }

    public final GlideRequest useDefaultPlaceholder() {
        // useDefaultPlaceholder and useDefaultError pass the same resource id, one through i and
        // one through t.
        return (GlideRequest) super.i(2131231220);
    }

    public final GlideRequest loadUri(Uri uri) {
        return (GlideRequest) super.P(uri);
    }

    public final GlideRequest useDefaultError() {
        return (GlideRequest) super.t(2131231220);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // a(options) routes to J_3, not to super.a.
        return (GlideRequest) super.J_3(options);
    }

    @Override
    public final GlideRequest D(Transformation transformation) {
        return (GlideRequest) E(transformation, true);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideRequest) super.c();
    }

    @Override
    public final Object clone() {
        // clone and d_4 both return L_3.
        return (GlideRequest) super.L_3();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (GlideRequest) super.L_3();
    }

    @Override
    public final BaseRequestOptions f(Class cls) {
        return (GlideRequest) super.f(cls);
    }

    @Override
    public final BaseRequestOptions g(DiskCacheStrategy strategy) {
        return (GlideRequest) super.g(strategy);
    }

    @Override
    public final BaseRequestOptions h(DownsampleStrategy downsample) {
        return (GlideRequest) x(DownsampleStrategy.OPTION, downsample);
    }

    @Override
    public final BaseRequestOptions i(int resId) {
        return (GlideRequest) super.i(resId);
    }

    @Override
    public final BaseRequestOptions l() {
        // Sets field o and returns this, as GlideOptions.l does.
        this.o = true;
        return this;
    }

    public final GlideRequest applyTransforms(m_2... transformations) {
        // Varargs entry to G; a call with no arguments passes an empty array.
        return (GlideRequest) super.G(transformations);
    }

    @Override
    public final BaseRequestOptions m(boolean flag) {
        return (GlideRequest) super.m(flag);
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequest) super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (GlideRequest) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (GlideRequest) super.p();
    }

    @Override
    public final BaseRequestOptions r(int size) {
        // Requests a square size: r(100) becomes s(100, 100).
        return (GlideRequest) s(size, size);
    }

    @Override
    public final BaseRequestOptions s(int width, int height) {
        return (GlideRequest) super.s(width, height);
    }

    @Override
    public final BaseRequestOptions t(int resId) {
        return (GlideRequest) super.t(resId);
    }

    @Override
    public final BaseRequestOptions u() {
        return (GlideRequest) super.u();
    }

    @Override
    public final BaseRequestOptions x(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequest) super.x(option, value);
    }

    @Override
    public final BaseRequestOptions y(com.bumptech.glide.load.Key key) {
        return (GlideRequest) super.y(key);
    }

    @Override
    public final BaseRequestOptions z(float multiplier) {
        return (GlideRequest) super.z(multiplier);
    }

    public final GlideRequest useThumbnail() {
        // Passes 0.7F as the multiplier to z.
        return (GlideRequest) super.z(0.7F);
    }
}
