/*
 * Contract for turning a Glide Resource into another Resource, given the decode Options.
 */
package app.converter;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer {
    Resource transform(final Resource resource, Options options);
}
