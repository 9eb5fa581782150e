/*
 * Single-method callback that receives an untyped result.
 */
package net;

public interface ResultCallback {
    void accept(Object obj);
}
