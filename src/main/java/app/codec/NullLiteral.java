/*
 * Singleton literal whose content is the text null. Its serializer comes from a lazy, so it is
 * only built the first time serializer() is called.
 */
package app.codec;

import app.trip.data.DependencyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@kotlinx.serialization.Serializable(with = kotlinx.serialization.json.JsonNullSerializer.class)
public final class NullLiteral extends Literal {
    public static final NullLiteral INSTANCE = new NullLiteral();
    /**
     * PUBLICATION mode lets several threads run the factory at once, but only the first value
     * stored is returned from then on.
     */
    public static final Object serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(27));

    @Override
    public final String content() {
        return "null";
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
