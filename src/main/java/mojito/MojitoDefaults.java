/*
 * Owns the one shared MojitoConfig instance that MojitoConfig.DEFAULT refers to.
 */
package mojito;

public abstract class MojitoDefaults {
  public static final MojitoConfig DEFAULT_CONFIG = new MojitoConfig();
}
