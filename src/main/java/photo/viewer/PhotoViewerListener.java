package photo.viewer;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Declares no members beyond those inherited from SourceElement.
 */
public interface PhotoViewerListener extends SourceElement {
}
