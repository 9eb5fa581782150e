package mojito;

import app.core.ModeSwitchAdapter;
import app.engine.SharedStateHolder;
import app.media.MediaPickerUtils;

public final class MojitoConfig {
  /**
   * Shared instance whose fields start null. Setting them affects every user of DEFAULT.
   */
  public static final MojitoConfig DEFAULT = MojitoDefaults.DEFAULT_CONFIG;
  public MediaPickerUtils cache;
  public SharedStateHolder options;
  public ModeSwitchAdapter settings;
}
