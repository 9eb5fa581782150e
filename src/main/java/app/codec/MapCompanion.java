package app.codec;

public final class MapCompanion {
    /**
     * Returns B8.m_2.a, the class that ContentBase names in its Serializable annotation.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
    }
}
