/*
 * Adapts a Kotlin one-argument function that returns a Boolean to a java.util.function.Predicate.
 */
package app.devicepicker;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import app.mood.flow.FilterLambda;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Function1 delegate;

    public FilterPredicate(Function1 function1, int i) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 0 calls the function on any object. Every other kind casts the function to
        // FilterLambda and the input to MoodDiaryVo, so any other element type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Boolean) this.delegate.invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((FilterLambda) this.delegate).invoke((app.mood.flow.MoodDiaryVo) obj)).booleanValue();
        }
    }
}
