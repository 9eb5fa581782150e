package photo.viewer;

/**
 * Declares no members of its own. It only joins the two parent types.
 */
public interface PhotoViewerComponent extends g7.c_2, PhotoViewerHost {
}
