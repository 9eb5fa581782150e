package app.codec;

public final class LiteralCompanion {
    /**
     * Returns B8.A_2.a, the class that Literal names in its Serializable annotation.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE;
    }
}
