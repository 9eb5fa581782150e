/*
 * Resumes a suspended PostContentViewModel.saveContent call. invokeSuspend stores the value the
 * runtime passes in and re-enters saveContent with itself.
 */
package app.mood.flow;

import app.location3.LocationInfo;
import com.seldevex.app.mood.vm.PostContentViewModel;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostContentSaveContinuation extends ContinuationImpl {
    /**
     * These start as null. Only model is set in the constructor.
     */
    public PostContentViewModel savedModel;
    public String savedText;
    public LocationInfo savedRecord;
    public ArrayList savedTags;
    public Object result;
    public int state;
    public final PostContentViewModel model;

    public PostContentSaveContinuation(PostContentViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the low bits and turns state negative, e.g. 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.model.saveContent(this);
    }
}
