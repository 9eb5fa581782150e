/*
 * Coroutine body that, when location permission is already granted, asks LocationManagerKt for a
 * single location fix. The result goes to a LocationSelectListCallback that holds the fragment,
 * built with kind 1. Without permission, it does nothing and returns Unit. It completes without
 * suspending.
 */
package app.mood.ui;

import androidx.collection.SimpleArrayMap;

import com.seldevex.app.mood.MoodFragmentLocationSelect;

import app.location3.LocationManagerKt;
import app.permission.util.PermissionHelper;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationSelectInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MoodFragmentLocationSelect fragment;

    public LocationSelectInitCoroutine(MoodFragmentLocationSelect moodFragmentLocationSelect, Continuation continuation) {
        super(2, continuation);
        this.fragment = moodFragmentLocationSelect;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment is carried over; the passed scope value is dropped.
        return new LocationSelectInitCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocationSelectInitCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;


        // Rethrows if the resume value carries a failure, before any permission check runs.
        ResultKt.throwOnFailure(value);
        String[] permissions = PermissionHelper.LOCATION_PERMISSIONS;
        // No permission prompt is shown here: the request is simply skipped when permission is
        // missing.
        if (PermissionHelper.INSTANCE.hasLocationPermission()) {
            SimpleArrayMap callbacks = LocationManagerKt.getInstances();
            // A single fix is requested, not continuous updates.
            LocationManagerKt.requestSingleLocation(new LocationSelectListCallback(fragment, 1));
        }
        return Unit.INSTANCE;
    }
}
