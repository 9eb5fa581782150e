/*
 * Defers a click on a device entry: invoke passes the stored DeviceInfo to the stored one-argument
 * callback and returns Unit.
 */
package app.devicepicker;

import com.seldevex.datasource.vo.DeviceInfo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceInfoAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final DeviceInfo device;

    public DeviceInfoAction(Function1 function1, DeviceInfo deviceInfo, int i) {
        this.kind = i;
        this.onClick = function1;
        this.device = deviceInfo;
    }

    @Override
    public final Object invoke() {
        int kindCode = this.kind;
        // Kind 0 and every other kind end in the same callback call with the same device, so kind
        // does not change the result.
        switch (kindCode) {
            case 0:
                this.onClick.invoke(this.device);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.device);
                return Unit.INSTANCE;
        }
    }
}
