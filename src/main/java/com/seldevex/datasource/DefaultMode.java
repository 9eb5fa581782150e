/*
 * Defines the default travel mode and its shared DEFAULT instance, built with 10, 0 and 10. Any
 * two DefaultMode objects compare equal regardless of their values, consistent with the constant
 * hash code.
 */
package com.seldevex.datasource;

public final class DefaultMode extends TravelMode {

  public final static DefaultMode DEFAULT = new DefaultMode(10, 0, 10);

  public DefaultMode(int speeds, int speedCIncrement, int speedCV) {
    super(speeds, speedCIncrement, speedCV);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return !(other instanceof DefaultMode) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return 387820552;
  }

  @Override
  public String toString() {
    return "Default";
  }
}
