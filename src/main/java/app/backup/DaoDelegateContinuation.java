/*
 * Holds the suspended state of CityDataLoader.loadHotCityNames: invokeSuspend records the resumed
 * result and re-enters that method, passing this object.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class DaoDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CityDataLoader source;

    public DaoDelegateContinuation(CityDataLoader loader, ContinuationImpl completion) {
        super(completion);
        this.source = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the suspension point in the low bits of label unchanged.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.source.loadHotCityNames(this);
    }
}
