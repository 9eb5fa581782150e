/*
 * Mutable holder for the viewer's loader, cache and handler settings. DEFAULT is the shared
 * instance from MojitoDefaults.
 */
package mojito;

import app.glide.ViewerImageLoader;
import app.media.MediaPickerUtils;

public final class MojitoConfig {
  public static final MojitoConfig DEFAULT = MojitoDefaults.DEFAULT_CONFIG;
  public MediaPickerUtils cache;
  public ViewerImageLoader options;
  public Object settings;
  public handler.AcceptHandler acceptHandler;
}
