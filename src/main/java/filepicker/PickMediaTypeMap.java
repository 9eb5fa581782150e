/*
 * Builds once, when the class loads, an int array sized to the number of PickMediaType constants
 * and fills slots 0, 1 and 2 with case numbers 1, 2 and 3 for switch statements. Each slot is set
 * in its own try, and a NoSuchFieldError only skips that slot.
 */
package filepicker;

import android.os.Parcelable;

import com.nareshchocha.filepickerlibrary.models.PickMediaType;

// Ordinal-to-case table for switches over PickMediaType.
public abstract class PickMediaTypeMap {
    public static final int[] $SwitchMap$com$nareshchocha$filepickerlibrary$models$PickMediaType;

    static {
        // Slots that are not written stay 0, which no case uses. The array needs at least three
        // constants, or a write throws ArrayIndexOutOfBoundsException.
        int[] is = new int[PickMediaType.values().length];
        try {
            Parcelable.Creator<PickMediaType> creator = PickMediaType.CREATOR;
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Parcelable.Creator<PickMediaType> creator = PickMediaType.CREATOR;
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Parcelable.Creator<PickMediaType> creator = PickMediaType.CREATOR;
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$nareshchocha$filepickerlibrary$models$PickMediaType = is;
    }
}
