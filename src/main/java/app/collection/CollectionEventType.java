/*
 * Kinds of collection event: insert, update and remove of items, plus markers for the start and
 * end of indexing.
 */
package app.collection;

public enum CollectionEventType {
    Insert,
    Update,
    Remove,
    IndexStart,
    IndexEnd,
}
