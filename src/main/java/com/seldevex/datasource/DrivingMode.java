/*
 * Defines the driving travel mode and its shared DRIVING instance, built with 0, 0 and 15. equals
 * accepts any DrivingMode whatever its values, so the constant hash code stays consistent with it.
 */
package com.seldevex.datasource;

public final class DrivingMode extends TravelMode {

  public final static DrivingMode DRIVING = new DrivingMode(0, 0, 15);

  public DrivingMode(int speeds, int speedCIncrement, int speedCV) {
    super(speeds, speedCIncrement, speedCV);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return !(other instanceof DrivingMode) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return 763384206;
  }

  @Override
  public String toString() {
    return "Driving";
  }
}
