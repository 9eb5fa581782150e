/*
 * Two-method contract for something that can be hidden and shown again.
 */
package app.map2;

public interface Visibility {
    void hide();

    void show();
}
