/*
 * Coroutine body that appends items from selectedTags to the view model's selected media, skipping
 * items already present and adding at most the room left under nine. It then publishes a copy of
 * the list to the media state flow. create binds a fresh copy of the model and the list to the
 * scope. invoke runs it at once and returns Unit.
 */
package app.mood.flow;

import kotlin.collections.CollectionsKt;

import com.seldevex.app.mood.vm.PostContentViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import picker.ImageBean;

import java.util.ArrayList;
import java.util.List;

public final class PostTagFillAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PostContentViewModel model;
    public final List selectedTags;

    public PostTagFillAction(PostContentViewModel viewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.model = viewModel;
        this.selectedTags = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.selectedTags;
        PostContentViewModel postContentViewModel = this.model;
        PostTagFillAction postTagFillAction = new PostTagFillAction(postContentViewModel, list, continuation);
        postTagFillAction.scope = obj;
        return postTagFillAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostTagFillAction create = (PostTagFillAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PostContentViewModel viewModel = this.model;
        ArrayList arrayList = viewModel.getSelectedMedia();
        // at most 9 items may be selected
        int size = 9 - arrayList.size();
        // With exactly nine selected, nothing is added and the state flow is not touched.
        if (size != 0) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : this.selectedTags) {
                // contains relies on ImageBean equality. Duplicates inside selectedTags itself are
                // not filtered out.
                if (!arrayList.contains((ImageBean) obj2)) {
                    arrayList2.add(obj2);
                }
            }
            // Example: with 6 selected and tags [a, b, c, d, e], where b is already selected, the
            // candidates are a, c, d, e. take(3) adds a, c, d, which brings the total to 9.
            arrayList.addAll(CollectionsKt.take(arrayList2, size));
            // The emitted value is a separate copy, so later edits to selectedMedia don't change
            // it. StateFlow compares by equality, so an equal list does not notify collectors.
            ArrayList arrayList3 = new ArrayList(arrayList);
            MutableStateFlow mutableStateFlow = viewModel.getMutableMediaState();
            // This dereference only makes a null flow fail here with a NullPointerException.
            mutableStateFlow.getClass();
            mutableStateFlow.setValue(arrayList3);
        }
        return Unit.INSTANCE;
    }
}
