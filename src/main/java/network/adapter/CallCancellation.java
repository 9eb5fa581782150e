package network.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Cancels the call when the suspended caller is cancelled (the cancellation handler of Retrofit's await). */
final class CallCancellation implements Function1<Throwable, Unit> {
    private final retrofit2.Call<?> call;

    CallCancellation(retrofit2.Call<?> call) {
        this.call = call;
    }

    @Override
    public Unit invoke(Throwable cause) {
        call.cancel();
        return Unit.INSTANCE;
    }
}
