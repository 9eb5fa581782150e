/*
 * Immutable triple saying that transformer converts inputType into outputType. findTransformers
 * matches entries on these two types.
 */
package app.converter;

public final class TypeTransformerEntry {
    public final Class inputType;
    public final Class outputType;
    public final ResourceTransformer transformer;

    public TypeTransformerEntry(Class inputType, Class outputType, ResourceTransformer transformer) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.transformer = transformer;
    }
}
