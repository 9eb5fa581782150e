package photo.viewer;

import g7.T_2;

/**
 * Declares no members beyond those inherited from T_2.
 */
public interface PhotoViewerListener extends T_2 {
}
