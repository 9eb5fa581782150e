/*
 * Abstract root type that serializes through JsonElementSerializer, which its Companion also
 * returns.
 */
package app.codec;

@kotlinx.serialization.Serializable(with = kotlinx.serialization.json.JsonElementSerializer.class)
public abstract class ContentBase {
    public static final MapCompanion Companion = new MapCompanion();
}
