package app.codec;

import app.trip.data.DependencyFactory;

@w8.f(with = B8.t_2.class)
public final class NullLiteral extends Literal {
    public static final NullLiteral INSTANCE = new NullLiteral();
    public static final Object serializerLazy = ta.b.K(E6.j_2.PUBLICATION, new DependencyFactory(27));

    @Override
    public final String content() {
        // Returns the four-letter text null, not a Java null reference.
        return "null";
    }

    public final w8.b serializer() {
        // The cast is needed because serializerLazy is typed as Object.
        return (w8.b) ((E6.i) serializerLazy).getValue();
    }
}
