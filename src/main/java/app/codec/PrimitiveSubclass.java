/*
 * Json type that adds nothing and forwards its configuration and module to Json's constructor.
 */
package app.codec;

public final class PrimitiveSubclass extends kotlinx.serialization.json.Json {
    public PrimitiveSubclass(kotlinx.serialization.json.JsonConfiguration configuration, kotlinx.serialization.modules.SerializersModule module) {
        super(configuration, module);
    }
}
