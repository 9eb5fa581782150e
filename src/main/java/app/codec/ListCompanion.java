/*
 * Holder whose serializer() returns the JsonArraySerializer singleton.
 */
package app.codec;

public final class ListCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return kotlinx.serialization.json.JsonArraySerializer.INSTANCE;
    }
}
