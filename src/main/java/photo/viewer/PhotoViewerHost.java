/*
 * Declares the getters a photo viewer host supplies. All of them except the listener return Kotlin
 * metadata types, and they sit on top of two descriptor interfaces.
 */
package photo.viewer;

public interface PhotoViewerHost extends kotlin.reflect.jvm.internal.impl.descriptors.DeserializedDescriptor, kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor {
    kotlin.reflect.jvm.internal.impl.protobuf.MessageLite getPhotoState();

    PhotoViewerListener getViewerListener();

    kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable getViewport();

    kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver getGestureHandler();
}
