/*
 * Defines the stop travel mode and its shared STOP instance, built with 2, 5 and 4. equals treats
 * all StopMode objects as equal whatever their values, consistent with the constant hash code.
 */
package com.seldevex.datasource;

public final class StopMode extends TravelMode {

  public final static StopMode STOP = new StopMode(2, 5, 4);

  public StopMode(int speeds, int speedCIncrement, int speedCV) {
    super(speeds, speedCIncrement, speedCV);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return !(other instanceof StopMode) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return -134324325;
  }

  @Override
  public String toString() {
    return "Stop";
  }
}
