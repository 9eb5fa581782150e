/*
 * One Consumer class whose kind, fixed at construction, picks the action applied to each element
 * passed to accept, so a single type serves several forEach calls.
 */
package app.store.memory;

import app.flags.StoreFlags;

import java.util.Map;
import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public ActionConsumer(int kind) { this.kind = kind; }

    @Override
    public final void accept(Object o) {
        // Kind 0 closes closeable map values; the other kinds update flags.
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) o;
                if (entry.getValue() instanceof AutoCloseable) {
                    try {
                        ((AutoCloseable) entry.getValue()).close();
                        return;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                return;
            // Kinds 1 and 2 set enabled and active together, to true and to false; kinds 3 to 6
            // each set one flag.
            case 1:
                StoreFlags storeFlags = (StoreFlags) o;
                storeFlags.enabled = true;
                storeFlags.active = true;
                return;
            case 2:
                StoreFlags storeFlags2 = (StoreFlags) o;
                storeFlags2.enabled = false;
                storeFlags2.active = false;
                return;
            case 3:
                ((StoreFlags) o).pending = true;
                return;
            case 4:
                ((StoreFlags) o).active = false;
                return;
            case 5:
                ((StoreFlags) o).dirty = true;
                return;
            case 6:
                ((StoreFlags) o).visible = true;
                return;
            // Kind 7 and any other value not listed, negatives included, mark the flags done.
            default:
                ((StoreFlags) o).done = true;
                return;
        }
    }
}
