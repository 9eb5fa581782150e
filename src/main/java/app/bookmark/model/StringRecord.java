/*
 * Mutable record of four text fields and an enabled flag, defaulting to null and false.
 */
package app.bookmark.model;

public final class StringRecord {
    public String name;
    public String code;
    public String note;
    public String description;
    public boolean enabled;
}
