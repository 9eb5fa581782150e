/*
 * Keeps one ordered list that is used two ways. add and get manage NetworkMonitorState entries
 * whose order numbers skip 4. findTransformers lists the output types that can be reached from a
 * resource class. The no-argument constructor leaves entries null, so add, get and
 * findTransformers only work after the int constructor.
 */
package app.converter;

import app.network.NetworkMonitorState;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransformerRegistry {
    public ArrayList entries;

    public TransformerRegistry() {
    }

    public TransformerRegistry(int kind) {
        this.entries = new ArrayList<>();
    }

    // Index 4 is left free: entries from there on are shifted up by one.
    public void add(NetworkMonitorState state) {
        // Adding the same state twice does nothing, because registered stays true after the first
        // add. For example, with four entries already stored, the fifth gets order 5 rather than
        // 4.
        if (!state.registered) {
            state.order = this.entries.size();
            if (this.entries.size() >= 4) {
                state.order += 1;
            }

            state.registered = true;
            this.entries.add(state);
        }
    }

    public NetworkMonitorState get(int index) {
        // Turns an order back into a list index: order 5 reads index 4, and orders up to 4 are
        // used as the index directly.
        if (index > 4) {
            --index;
        }
        return (NetworkMonitorState) this.entries.get(index);
    }

    public synchronized ArrayList findTransformers(Class resourceClass, Class targetClass) {
        ArrayList result;
        search:
        {
            result = new ArrayList();
            // When the target type already covers the resource class, only the target is returned
            // and the entries are not searched.
            if (targetClass.isAssignableFrom(resourceClass)) {
                result.add(targetClass);
            } else {
                Iterator iterator = this.entries.iterator();
                while (true) {
                    boolean matches = false;
                    if (!iterator.hasNext()) {
                        break search;
                    }
                    TypeTransformerEntry next = (TypeTransformerEntry) iterator.next();
                    // An entry matches when it accepts the resource class and its output is
                    // assignable to the target. Each output type is listed once, in the order it
                    // is first found.
                    if (next.inputType.isAssignableFrom(resourceClass) && targetClass.isAssignableFrom(next.outputType)) {
                        matches = true;
                    }

                    if (matches && !result.contains(next.outputType)) {
                        result.add(next.outputType);
                    }
                }
            }
        }
        return result;
    }
}
