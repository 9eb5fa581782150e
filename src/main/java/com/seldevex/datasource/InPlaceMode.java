/*
 * Defines the in-place travel mode and its shared IN_PLACE instance, built with 2, 10 and 2.
 * equals holds for any InPlaceMode regardless of its values, which keeps the fixed hash code
 * consistent.
 */
package com.seldevex.datasource;

public final class InPlaceMode extends TravelMode {

  public final static InPlaceMode IN_PLACE = new InPlaceMode(2, 10, 2);

  public InPlaceMode(int speeds, int speedCIncrement, int speedCV) {
    super(speeds, speedCIncrement, speedCV);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return !(other instanceof InPlaceMode) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return 768024745;
  }

  @Override
  public String toString() {
    return "InPlace";
  }
}
