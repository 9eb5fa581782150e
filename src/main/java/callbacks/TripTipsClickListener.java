package callbacks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** An item click of a trip tips list: the clicked view, the item's position and the item. */
public interface TripTipsClickListener extends Function3<View, Integer, Object, Unit> {
}
