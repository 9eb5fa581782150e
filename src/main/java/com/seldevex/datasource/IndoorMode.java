/*
 * Defines the indoor travel mode and its shared INDOOR instance, built with 1, 60 and 1. Every
 * IndoorMode equals every other regardless of its values, and all share one hash code.
 */
package com.seldevex.datasource;

public final class IndoorMode extends TravelMode {

  public final static IndoorMode INDOOR = new IndoorMode(1, 60, 1);

  public IndoorMode(int speeds, int speedCIncrement, int speedCV) {
    super(speeds, speedCIncrement, speedCV);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return !(other instanceof IndoorMode) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return -529768500;
  }

  @Override
  public String toString() {
    return "InDoor";
  }
}
