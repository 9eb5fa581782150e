/*
 * Defines the cycling travel mode and its shared CYCLING instance, built with 7, 3 and 5. equals
 * treats every CyclingMode as equal whatever its values, which matches the fixed hash code.
 */
package com.seldevex.datasource;

public final class CyclingMode extends TravelMode {

  public final static CyclingMode CYCLING = new CyclingMode(7, 3, 5);

  public CyclingMode(int speeds, int speedCIncrement, int speedCV) {
    super(speeds, speedCIncrement, speedCV);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return !(other instanceof CyclingMode) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return 70445546;
  }

  @Override
  public String toString() {
    return "Cycling";
  }
}
