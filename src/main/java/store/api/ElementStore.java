/*
 * Contract, with no body here, for querying and building type structures through Kotlin
 * reflection's type-model marker interfaces. It takes type constructors, rigid, captured and
 * general Kotlin types, argument lists and type parameters. It returns project types such as
 * CombinedType, DefaultType, TypeProvider and ContentItem, or booleans, counts, variances and
 * collections. Callers see only the marker interfaces, so an implementation chooses the concrete
 * types behind them.
 */
package store.api;

import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

import refs.SourceRef;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import types.CombinedType;
import types.ContentItem;
import types.DefaultType;
import types.LocationPoint2;
import types.TypeProvider;
import types.TypeStatus;

import java.util.ArrayList;
import java.util.Collection;

public interface ElementStore {
    CombinedType createLayout(CapturedTypeMarker binding);

    CombinedType createGroup(TypeProvider provider);

    TypeArgumentMarker createChild(KotlinTypeMarker next);

    CombinedType createList(KotlinTypeMarker previous);

    ContentItem createView(KotlinTypeMarker previous);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    CombinedType buildGroup(ArrayList views);

    boolean containsEntry(CombinedType node);

    CombinedType mergeWith(RigidTypeMarker left, RigidTypeMarker right);

    boolean hasNext(KotlinTypeMarker previous);

    boolean hasChildren(RigidTypeMarker node);

    boolean isSelected(TypeConstructorMarker entry);

    boolean isMarked(TypeConstructorMarker item);

    boolean isEnabled(TypeConstructorMarker marker);

    boolean isAttachedTo(KotlinTypeMarker next);

    boolean areEqual(RigidTypeMarker left, RigidTypeMarker right);

    int indexOfItem(TypeArgumentListMarker item);

    boolean isLinked(RigidTypeMarker node);

    boolean isDirty(CapturedTypeMarker editable);

    boolean isHidden(TypeConstructorMarker entry);

    RigidTypeMarker getRoot(RigidTypeMarker node);

    boolean isRemovable(TypeConstructorMarker view);

    /**
     * One of four members returning nothing, along with reset, clearItems and removeNode; every
     * other member yields a value.
     */
    void assignItem(RigidTypeMarker node, TypeConstructorMarker item);

    boolean isLocked(TypeConstructorMarker item);

    boolean isPending(RigidTypeMarker node);

    boolean isActive(TypeConstructorMarker item);

    void reset(KotlinTypeMarker node);

    boolean canConnect(TypeConstructorMarker source, TypeConstructorMarker target);

    boolean isAvailable(RigidTypeMarker node);

    LocationPoint2 getResult(RigidTypeMarker node);

    boolean canMerge(CapturedTypeMarker view);

    void clearItems(RigidTypeMarker node);

    DefaultType getSibling(TypeStatus status);

    DefaultType getPrevious(KotlinTypeMarker node);

    DefaultType getFirstChild(KotlinTypeMarker node);

    /**
     * Raw Collection result: element types are unchecked and callers cast them.
     */
    Collection getChildrenOf(TypeConstructorMarker parent);

    /**
     * Indexed TypeProvider lookup on a rigid type; the next member accepts any Kotlin type, and
     * getElement does the same on an argument list.
     */
    TypeProvider getAt(RigidTypeMarker node, int index);

    TypeProvider getOrNull(KotlinTypeMarker node, int index);

    boolean isAtEnd(RigidTypeMarker node);

    TypeArgumentListMarker getKind(RigidTypeMarker node);

    DefaultType getView(RigidTypeMarker node, boolean included);

    DefaultType getAnchor(RigidTypeMarker node);

    CaptureStatus getInfo(CapturedTypeMarker binding);

    DefaultType getPreview(LocationPoint2 point);

    ContentItem getDetails(RigidTypeMarker node);

    int countIncoming(TypeConstructorMarker item);

    TypeProvider getElement(TypeArgumentListMarker node, int index);

    boolean isRoot(TypeProvider element);

    /**
     * The only member producing a WrappedBinding, which it builds from a captured type.
     */
    WrappedBinding wrap(CapturedTypeMarker node);

    int countItems(KotlinTypeMarker node);

    TypeProvider resolveFrom(SourceRef ref);

    TypeParameterMarker getItemAt(TypeConstructorMarker item, int index);

    DefaultType getLastChild(KotlinTypeMarker node);

    Collection getItemsOf(RigidTypeMarker node);

    ResolvedKind resolveKind(RigidTypeMarker kind);

    void removeNode(RigidTypeMarker node);

    boolean isBuilt(RigidTypeMarker node);

    CapturedTypeMarker getParentOf(RigidTypeMarker node);

    TypeStatus getStatus(KotlinTypeMarker node);

    KotlinTypeMarker getNext(KotlinTypeMarker node);

    boolean matchesType(TypeParameterMarker node, TypeConstructorMarker type);

    DefaultType getNodeView(TypeStatus item);

    /**
     * This and toNode both produce a TypeVariance, one from a type parameter and the other from a
     * provider.
     */
    TypeVariance toElement(TypeParameterMarker node);

    TypeVariance toNode(TypeProvider provider);
}
