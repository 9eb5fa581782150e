/*
 * Continuation frame for MapNavigator.filterCities. On resume it stores the result, sets the top
 * bit of state, and calls filterCities again with this frame.
 */
package app.textlayout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationB extends ContinuationImpl {

    public final MapNavigator owner;
    public Object result;
    public int state;

    public ResultContinuationB(MapNavigator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.filterCities(this);
    }
}
