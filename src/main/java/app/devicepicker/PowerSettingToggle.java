/*
 * Turns a switch's Boolean into a SettingCallback call with a fixed SettingMode: kind 0 reports
 * AUTO_DRIVER and any other kind reports POWER_SAVING.
 */
package app.devicepicker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PowerSettingToggle implements Function1 {
    public final int kind;
    public final SettingCallback callback;

    public PowerSettingToggle(SettingCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        int currentKind = this.kind;
        Boolean value = (Boolean) arg;
        // Throws NullPointerException on a null argument before the callback is reached.
        value.getClass();

        // kind is fixed at construction, so one instance always reports the same setting.
        switch (currentKind) {
            case 0:
                SettingCallback callback = this.callback;
                SettingMode key = SettingMode.AUTO_DRIVER;
                callback.invoke(key, value);
                return Unit.INSTANCE;
            default:
                SettingCallback callbackDefault = this.callback;
                SettingMode keyDefault = SettingMode.POWER_SAVING;
                callbackDefault.invoke(keyDefault, value);
                return Unit.INSTANCE;
        }
    }
}
