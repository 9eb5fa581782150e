package app.converter;

import o0.i;

import q0.B_2;

public interface ResourceTransformer {
    /**
     * May return the same resource it was given, as the pass-through kind does.
     */
    B_2 transform(final B_2 resource, i options);
}
