/*
 * Resumes a suspended PostContentViewModel.fillAddresses call. invokeSuspend saves the outcome and
 * calls fillAddresses with null and this object.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.PostContentViewModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostContentSubmitContinuation extends ContinuationImpl {
    public List savedTags;
    public Object result;
    public final PostContentViewModel model;
    public int state;

    public PostContentSubmitContinuation(PostContentViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added on top of any label, so state becomes negative, e.g. 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.model.fillAddresses(null, this);
    }
}
