/*
 * Immutable value grouping a RecyclerView, an int position and a one-argument callback so they
 * travel together.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function1;

public final class RecyclerPositionEvent {
        public final RecyclerView recyclerView;
        public final int position;
        public final Function1 callback;

        public RecyclerPositionEvent(RecyclerView recyclerView, int position, Function1 callback) {
            this.recyclerView = recyclerView;
            this.position = position;
            this.callback = callback;
        }
    }
