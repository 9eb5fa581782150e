/*
 * Predicate over adapter positions; StickyDataObserver treats each position it accepts as a sticky
 * header.
 */
package ui.sticky;

public interface StickyPositionFilter {
    boolean accept(int i);
}
