package app.mood.ui;

import androidx.collection.SimpleArrayMap;

import com.seldevex.app.mood.MoodFragmentLocationSelect;

import app.location3.LocationManagerKt;
import app.permission.util.PermissionHelper;
import kotlin.coroutines.Continuation;

/**
 * Requests a single location fix for the location-select fragment, and only when location
 * permission is already held. Without permission, nothing is requested and the body ends at once.
 */
public final class LocationSelectInitCoroutine extends K6.i implements R6.o_2 {

    public final MoodFragmentLocationSelect fragment;

    public LocationSelectInitCoroutine(MoodFragmentLocationSelect moodFragmentLocationSelect, Continuation continuation) {
        super(2, continuation);
        this.fragment = moodFragmentLocationSelect;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is dropped because this body never reads it.
        return new LocationSelectInitCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocationSelectInitCoroutine) create((m8.A_2) scope, (Continuation) continuation)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;


        Ga.h_2.G(value);
        String[] permissions = PermissionHelper.LOCATION_PERMISSIONS;
        if (PermissionHelper.hasLocationPermission()) {
            SimpleArrayMap callbacks = LocationManagerKt.callbacks;
            LocationManagerKt.requestSingleLocation(new LocationSelectListCallback(fragment, 1));
        }
        return E6.D_2.a;
    }
}
