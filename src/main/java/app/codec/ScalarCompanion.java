/*
 * Holder whose serializer() returns the JsonObjectSerializer singleton.
 */
package app.codec;

public final class ScalarCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE;
    }
}
