package photo.viewer;

/**
 * Every host must supply state, listener, viewport and gesture accessors.
 */
public interface PhotoViewerHost extends g7.k, g7.y_2 {
    F7.y_2 getPhotoState();

    PhotoViewerListener getViewerListener();

    B7.g_2 getViewport();

    B7.f getGestureHandler();
}
