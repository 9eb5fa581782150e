/*
 * Immutable list cell: a TypeItem and the next cell, shareable since neither changes.
 */
package store.api;

import types.TypeItem;

public final class LinkedNode {
    public final TypeItem value;
    public final LinkedNode next;

    public LinkedNode(TypeItem value, LinkedNode linkedNode) {
        this.value = value;
        this.next = linkedNode;
    }
}
