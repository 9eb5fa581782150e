/*
 * Plain mutable holder of a count and two untyped item lists, with no logic.
 */
package mojito;

import java.util.ArrayList;

public final class MojitoState {
  public int count;
  public ArrayList items;

  public ArrayList newItems;
}
