package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import o0.m_2;

import q0.l;

import x0.n_2;

/**
 * RequestBuilder subclass whose overrides repeat the parent call and cast the result back to
 * GlideRequest, so chained calls keep this type.
 */
public final class GlideRequest extends RequestBuilder {
    public GlideRequest(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final G0.a_2 A() {
        return (GlideRequest) super.A();
    }

    @Override
    public final G0.a_2 B(Resources.Theme theme) {
        return (GlideRequest) super.B(theme);
    }

    @Override
    public final G0.a_2 G(m_2[] transformations) {
        return (GlideRequest) super.G(transformations);
    }

    @Override
    public final G0.a_2 H() {
        return (GlideRequest) super.H();
    }

    @Override
    public final RequestBuilder I() {
        return (GlideRequest) super.I();
    }

    @Override
    public final RequestBuilder J_3(G0.a_2 options) {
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
        x0.e of = ImageViewUtils.imageOptions;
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
    public final G0.a_2 a(G0.a_2 options) {
        // a(options) routes to J_3, not to super.a.
        return (GlideRequest) super.J_3(options);
    }

    @Override
    public final GlideRequest D(m_2 transformation) {
        return (GlideRequest) E(transformation, true);
    }

    @Override
    public final G0.a_2 c() {
        return (GlideRequest) super.c();
    }

    @Override
    public final Object clone() {
        // clone and d_4 both return L_3.
        return (GlideRequest) super.L_3();
    }

    @Override
    public final G0.a_2 d_4() {
        return (GlideRequest) super.L_3();
    }

    @Override
    public final G0.a_2 f(Class cls) {
        return (GlideRequest) super.f(cls);
    }

    @Override
    public final G0.a_2 g(l strategy) {
        return (GlideRequest) super.g(strategy);
    }

    @Override
    public final G0.a_2 h(n_2 downsample) {
        return (GlideRequest) x(n_2.g, downsample);
    }

    @Override
    public final G0.a_2 i(int resId) {
        return (GlideRequest) super.i(resId);
    }

    @Override
    public final G0.a_2 l() {
        // Sets field o and returns this, as GlideOptions.l does.
        this.o = true;
        return this;
    }

    public final GlideRequest applyTransforms(m_2... transformations) {
        // Varargs entry to G; a call with no arguments passes an empty array.
        return (GlideRequest) super.G(transformations);
    }

    @Override
    public final G0.a_2 m(boolean flag) {
        return (GlideRequest) super.m(flag);
    }

    @Override
    public final G0.a_2 n() {
        return (GlideRequest) super.n();
    }

    @Override
    public final G0.a_2 o() {
        return (GlideRequest) super.o();
    }

    @Override
    public final G0.a_2 p() {
        return (GlideRequest) super.p();
    }

    @Override
    public final G0.a_2 r(int size) {
        // Requests a square size: r(100) becomes s(100, 100).
        return (GlideRequest) s(size, size);
    }

    @Override
    public final G0.a_2 s(int width, int height) {
        return (GlideRequest) super.s(width, height);
    }

    @Override
    public final G0.a_2 t(int resId) {
        return (GlideRequest) super.t(resId);
    }

    @Override
    public final G0.a_2 u() {
        return (GlideRequest) super.u();
    }

    @Override
    public final G0.a_2 x(o0.h_2 option, Object value) {
        return (GlideRequest) super.x(option, value);
    }

    @Override
    public final G0.a_2 y(o0.e key) {
        return (GlideRequest) super.y(key);
    }

    @Override
    public final G0.a_2 z(float multiplier) {
        return (GlideRequest) super.z(multiplier);
    }

    public final GlideRequest useThumbnail() {
        // Passes 0.7F as the multiplier to z.
        return (GlideRequest) super.z(0.7F);
    }
}
