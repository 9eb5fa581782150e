/*
 * Abstract primitive-valued node serialized by JsonPrimitiveSerializer. toString() returns
 * content() unquoted, so each subclass sets its text there.
 */
package app.codec;

@kotlinx.serialization.Serializable(with = kotlinx.serialization.json.JsonPrimitiveSerializer.class)
public abstract class Literal extends ContentBase {
    public static final LiteralCompanion Companion = new LiteralCompanion();

    public abstract String content();

    @Override
    public String toString() {
        return content();
    }
}
