package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override repeats the RequestOptions call and casts the result back to GlideOptions, so a chain of
 * option calls keeps this type.
 */
public final class GlideOptions extends RequestOptions {
    @Override
    public final BaseRequestOptions A() {
        return (GlideOptions) super.A();
    }

    @Override
    public final BaseRequestOptions B(Resources.Theme theme) {
        return (GlideOptions) super.B(theme);
    }

    @Override
    public final BaseRequestOptions D(Transformation transformation) {
        // Goes through E(transformation, true) instead of super.D.
        return (GlideOptions) E(transformation, true);
    }

    @Override
    public final BaseRequestOptions H() {
        return (GlideOptions) super.H();
    }

    /**
     * Exposes super.a under the GlideOptions type; GlideRequests.s uses it to wrap plain RequestOptions
     * options.
     */
    public final GlideOptions mergeOptions(RequestOptions options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone and d_4 share one path, the parent d_4.
        return (GlideOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (GlideOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions f(Class cls) {
        return (GlideOptions) super.f(cls);
    }

    @Override
    public final BaseRequestOptions g(DiskCacheStrategy strategy) {
        return (GlideOptions) super.g(strategy);
    }

    @Override
    public final BaseRequestOptions h(DownsampleStrategy downsample) {
        // Passes the downsample value for option DownsampleStrategy.OPTION through this class's own x override.
        return (GlideOptions) x(DownsampleStrategy.OPTION, downsample);
    }

    @Override
    public final BaseRequestOptions i(int resId) {
        return (GlideOptions) super.i(resId);
    }

    @Override
    public final BaseRequestOptions l() {
        // Sets field o and returns this directly, with no parent call.
        this.o = true;
        return this;
    }

    @Override
    public final BaseRequestOptions m(boolean flag) {
        return (GlideOptions) super.m(flag);
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideOptions) super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (GlideOptions) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (GlideOptions) super.p();
    }

    @Override
    public final BaseRequestOptions s(int width, int height) {
        return (GlideOptions) super.s(width, height);
    }

    @Override
    public final BaseRequestOptions t(int resId) {
        return (GlideOptions) super.t(resId);
    }

    @Override
    public final BaseRequestOptions u() {
        return (GlideOptions) super.u();
    }

    @Override
    public final BaseRequestOptions x(com.bumptech.glide.load.Option option, Object value) {
        return (GlideOptions) super.x(option, value);
    }

    @Override
    public final BaseRequestOptions y(com.bumptech.glide.load.Key key) {
        return (GlideOptions) super.y(key);
    }

    @Override
    public final BaseRequestOptions z(float multiplier) {
        return (GlideOptions) super.z(multiplier);
    }
}
