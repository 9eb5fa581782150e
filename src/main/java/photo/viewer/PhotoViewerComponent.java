/*
 * Combines a callable member descriptor with the photo viewer host members.
 */
package photo.viewer;

public interface PhotoViewerComponent extends kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor, PhotoViewerHost {
}
