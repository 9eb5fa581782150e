/*
 * Defines the walking travel mode and its shared WALK instance, built with 5, 5 and 5. Any
 * WalkMode equals any other whatever its values, matching the single fixed hash code.
 */
package com.seldevex.datasource;

public final class WalkMode extends TravelMode {

  public final static WalkMode WALK = new WalkMode(5, 5, 5);

  public WalkMode(int speeds, int speedCIncrement, int speedCV) {
    super(speeds, speedCIncrement, speedCV);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return !(other instanceof WalkMode) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return -134223518;
  }

  @Override
  public String toString() {
    return "Walk";
  }
}
