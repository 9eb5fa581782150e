/*
 * Resumes a suspended POI search. It stores the delivered value, flags the object, and calls the
 * static search on the fragment with itself as the continuation.
 */
package app.ui.edit;

import com.seldevex.v.ui.edit.PoiSearchFragment;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PoiSearchContinuation extends ContinuationImpl {
    public ArrayList results;
    public Object result;
    public int suspendFlags;
    public final PoiSearchFragment fragment;

    public PoiSearchContinuation(PoiSearchFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, mark the continuation as resumed and re-enter the suspend function.
        this.result = obj;
        this.suspendFlags |= 0x80000000;
        // The value returned by search is handed straight back to the coroutine machinery as this
        // step's outcome.
        return PoiSearchFragment.search(this.fragment, this);
    }
}
