package app.mood.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** An item click of a mood list: the clicked view, the item's position and the item. */
public interface MoodItemClickAction extends Function3<View, Integer, Object, Unit> {
}
