/*
 * Resumes a suspended PostContentViewModel.publishPost call. When the awaited step finishes,
 * invokeSuspend stores its outcome and calls publishPost again with this same object.
 */
package app.mood.flow;

import app.location3.LocationInfo;
import com.seldevex.app.mood.vm.PostContentViewModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostContentPublishContinuation extends ContinuationImpl {
    /**
     * These public slots start out null. They are written by the method that receives this
     * continuation, not by this class.
     */
    public PostContentViewModel savedModel;
    public String savedTitle;
    public LocationInfo savedRecord;
    public List savedTags;
    public String savedText;
    public String savedPlace;
    public List savedImages;
    public Object result;
    public int state;
    public final PostContentViewModel model;

    public PostContentPublishContinuation(PostContentViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After this OR, state is negative and still holds its label in the low bits, e.g. 1
        // becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.model.publishPost(this);
    }
}
