package store.api;

import items.ItemNode;

import refs.SourceRef;

import types.ClearCacheContinuation;
import types.CombinedType;
import types.ContentItem;
import types.DefaultType;
import types.LocationPoint2;
import types.TypeProvider;
import types.TypeStatus;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Contract for querying, navigating, creating and converting store nodes across the typemodel,
 * types and items representations. Null handling and index ranges are left to implementations.
 */
public interface ElementStore {
    CombinedType createLayout(typemodel.ItemBinding binding);

    CombinedType createGroup(TypeProvider provider);

    ClearCacheContinuation createChild(typemodel.ErrorMapper next);

    CombinedType createList(typemodel.ErrorMapper previous);

    ContentItem createView(typemodel.ErrorMapper previous);

    CombinedType buildGroup(ArrayList views);

    boolean containsEntry(CombinedType node);

    CombinedType mergeWith(typemodel.EditNoteEvent left, typemodel.EditNoteEvent right);

    boolean hasNext(typemodel.ErrorMapper previous);

    boolean hasChildren(typemodel.EditNoteEvent node);

    boolean isSelected(typemodel.SettingKey entry);

    boolean isMarked(typemodel.SettingKey item);

    boolean isEnabled(typemodel.SettingKey marker);

    boolean isAttachedTo(typemodel.ErrorMapper next);

    boolean areEqual(typemodel.EditNoteEvent left, typemodel.EditNoteEvent right);

    int indexOfItem(typemodel.ShareImageEvent item);

    boolean isLinked(typemodel.EditNoteEvent node);

    boolean isDirty(typemodel.ItemBinding editable);

    boolean isHidden(typemodel.SettingKey entry);

    typemodel.EditNoteEvent getRoot(typemodel.EditNoteEvent node);

    boolean isRemovable(typemodel.SettingKey view);

    void assignItem(typemodel.EditNoteEvent node, typemodel.SettingKey item);

    boolean isLocked(typemodel.SettingKey item);

    boolean isPending(typemodel.EditNoteEvent node);

    boolean isActive(typemodel.SettingKey item);

    void reset(typemodel.ErrorMapper node);

    boolean canConnect(typemodel.SettingKey source, typemodel.SettingKey target);

    boolean isAvailable(typemodel.EditNoteEvent node);

    LocationPoint2 getResult(typemodel.EditNoteEvent node);

    boolean canMerge(typemodel.ItemBinding view);

    void clearItems(typemodel.EditNoteEvent node);

    DefaultType getSibling(TypeStatus status);

    DefaultType getPrevious(typemodel.ErrorMapper node);

    DefaultType getFirstChild(typemodel.ErrorMapper node);

    Collection getChildrenOf(typemodel.SettingKey parent);

    TypeProvider getAt(typemodel.EditNoteEvent node, int index);

    TypeProvider getOrNull(typemodel.ErrorMapper node, int index);

    boolean isAtEnd(typemodel.EditNoteEvent node);

    typemodel.ShareImageEvent getKind(typemodel.EditNoteEvent node);

    DefaultType getView(typemodel.EditNoteEvent node, boolean included);

    DefaultType getAnchor(typemodel.EditNoteEvent node);

    typemodel.NodeInfo getInfo(typemodel.ItemBinding binding);

    DefaultType getPreview(LocationPoint2 point);

    ContentItem getDetails(typemodel.EditNoteEvent node);

    int countIncoming(typemodel.SettingKey item);

    TypeProvider getElement(typemodel.ShareImageEvent node, int index);

    boolean isRoot(TypeProvider element);

    WrappedBinding wrap(typemodel.ItemBinding node);

    int countItems(typemodel.ErrorMapper node);

    TypeProvider resolveFrom(SourceRef ref);

    ItemNode getItemAt(typemodel.SettingKey item, int index);

    DefaultType getLastChild(typemodel.ErrorMapper node);

    Collection getItemsOf(typemodel.EditNoteEvent node);

    ResolvedKind resolveKind(typemodel.EditNoteEvent kind);

    void removeNode(typemodel.EditNoteEvent node);

    boolean isBuilt(typemodel.EditNoteEvent node);

    typemodel.ItemBinding getParentOf(typemodel.EditNoteEvent node);

    TypeStatus getStatus(typemodel.ErrorMapper node);

    typemodel.ErrorMapper getNext(typemodel.ErrorMapper node);

    boolean matchesType(ItemNode node, typemodel.SettingKey type);

    DefaultType getNodeView(TypeStatus item);

    typemodel.MoodEvent toElement(ItemNode node);

    typemodel.MoodEvent toNode(TypeProvider provider);
}
