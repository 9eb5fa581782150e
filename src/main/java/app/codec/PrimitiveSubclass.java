package app.codec;

/**
 * Adds nothing to B8.c_2; only passes configuration and module through.
 */
public final class PrimitiveSubclass extends B8.c_2 {
    public PrimitiveSubclass(B8.i configuration, D8.b module) {
        super(configuration, module);
    }
}
