/*
 * An immutable pairing of a label with an integer priority.
 */
package scope;

public final class Tag {
    public final String label;
    public final int priority;

    public Tag(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }
}
