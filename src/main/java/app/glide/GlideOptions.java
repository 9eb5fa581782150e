package app.glide;

import android.content.res.Resources;

import o0.m_2;

import q0.l;

import x0.n_2;

/**
 * Every override repeats the G0.e call and casts the result back to GlideOptions, so a chain of
 * option calls keeps this type.
 */
public final class GlideOptions extends G0.e {
    @Override
    public final G0.a_2 A() {
        return (GlideOptions) super.A();
    }

    @Override
    public final G0.a_2 B(Resources.Theme theme) {
        return (GlideOptions) super.B(theme);
    }

    @Override
    public final G0.a_2 D(m_2 transformation) {
        // Goes through E(transformation, true) instead of super.D.
        return (GlideOptions) E(transformation, true);
    }

    @Override
    public final G0.a_2 H() {
        return (GlideOptions) super.H();
    }

    /**
     * Exposes super.a under the GlideOptions type; GlideRequests.s uses it to wrap plain G0.e
     * options.
     */
    public final GlideOptions mergeOptions(G0.e options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final G0.a_2 a(G0.a_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final G0.a_2 b() {
        return (GlideOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone and d_4 share one path, the parent d_4.
        return (GlideOptions) super.d_4();
    }

    @Override
    public final G0.a_2 d_4() {
        return (GlideOptions) super.d_4();
    }

    @Override
    public final G0.a_2 f(Class cls) {
        return (GlideOptions) super.f(cls);
    }

    @Override
    public final G0.a_2 g(l strategy) {
        return (GlideOptions) super.g(strategy);
    }

    @Override
    public final G0.a_2 h(n_2 downsample) {
        // Passes the downsample value for option n_2.g through this class's own x override.
        return (GlideOptions) x(n_2.g, downsample);
    }

    @Override
    public final G0.a_2 i(int resId) {
        return (GlideOptions) super.i(resId);
    }

    @Override
    public final G0.a_2 l() {
        // Sets field o and returns this directly, with no parent call.
        this.o = true;
        return this;
    }

    @Override
    public final G0.a_2 m(boolean flag) {
        return (GlideOptions) super.m(flag);
    }

    @Override
    public final G0.a_2 n() {
        return (GlideOptions) super.n();
    }

    @Override
    public final G0.a_2 o() {
        return (GlideOptions) super.o();
    }

    @Override
    public final G0.a_2 p() {
        return (GlideOptions) super.p();
    }

    @Override
    public final G0.a_2 s(int width, int height) {
        return (GlideOptions) super.s(width, height);
    }

    @Override
    public final G0.a_2 t(int resId) {
        return (GlideOptions) super.t(resId);
    }

    @Override
    public final G0.a_2 u() {
        return (GlideOptions) super.u();
    }

    @Override
    public final G0.a_2 x(o0.h_2 option, Object value) {
        return (GlideOptions) super.x(option, value);
    }

    @Override
    public final G0.a_2 y(o0.e key) {
        return (GlideOptions) super.y(key);
    }

    @Override
    public final G0.a_2 z(float multiplier) {
        return (GlideOptions) super.z(multiplier);
    }
}
