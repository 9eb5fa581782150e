/*
 * Coroutine body that stores in AppPreferences whether one SettingMode is enabled. create copies
 * the setting and flag into a fresh instance bound to the given scope, and invoke runs that copy's
 * invokeSuspend at once. The body has no suspension point, so the write happens on the calling
 * thread before invoke returns.
 */
package app.devicepicker;

import java.security.KeyPairGenerator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import com.seldevex.datasource.AppPreferences;

import kotlin.coroutines.Continuation;

public final class EnableKeySetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SettingMode setting;
    public final boolean enabled;

    /**
     * The continuation goes to SuspendLambda with arity 2, which matches the (scope, continuation)
     * shape of invoke.
     */
    public EnableKeySetter(Continuation continuation, SettingMode key, boolean enabled) {
        super(2, continuation);
        this.setting = key;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        SettingMode key = this.setting;
        boolean flag = this.enabled;
        EnableKeySetter setter = new EnableKeySetter(completion, key, flag);
        // The receiver is kept so that invokeSuspend can read it back as the CoroutineScope.
        setter.scope = receiver;
        return setter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EnableKeySetter setter = (EnableKeySetter) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object unitValue) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any preference is written.
        ResultKt.throwOnFailure(unitValue);
        CoroutineScope scope = (CoroutineScope) this.scope;
        KeyPairGenerator generator = AppPreferences.keyGenerator;
        // Example: setting POWER_SAVING with flag true stores true under KEY_ENABLE_POWER_SAVING.
        // The key follows the enum constant's name, so renaming a constant leaves its earlier
        // stored value under the old key.
        SettingMode key = this.setting;
        boolean flag = this.enabled;

        // Genera una llave dinámica usando el nombre de la enum
        AppPreferences.INSTANCE.putBoolean("KEY_ENABLE_" + key.name(), flag);
        return Unit.INSTANCE;
    }
}
