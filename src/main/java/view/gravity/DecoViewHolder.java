/*
 * Keeps one DecoView reference in a final field.
 */
package view.gravity;

import com.hookedonplay.decoviewlib.DecoView;

public final class DecoViewHolder {
    public final DecoView v;

    public DecoViewHolder(DecoView v) {
        this.v = v;
    }
}
