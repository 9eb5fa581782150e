/*
 * Coroutine body that sets up the story page's list. It builds a cell adapter model on the page's
 * RecyclerView, registers a CellViewFactory constructed with 9, and attaches a
 * SimpleCellDelegateAdapter backed by that model. The page's binding must already exist when the
 * coroutine runs, because the RecyclerView is read from it.
 */
package app.mood.ui;

import androidx.recyclerview.widget.RecyclerView;

import cells.CellAdapterModel;
import app.recycler.RecyclerViewHelper;
import app.ui.dispatch.CellViewFactory;
import com.seldevex.app.mood.FragmentFootprintMapStoryPage;
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding;
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StoryAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FragmentFootprintMapStoryPage page;

  public StoryAdapterCoroutine(FragmentFootprintMapStoryPage page, Continuation continuation) {
    super(2, continuation);
    this.page = page;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new StoryAdapterCoroutine(this.page, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((StoryAdapterCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // getBinding must return a MoodFragmentStoryPageLayoutBinding, or this cast throws
    // ClassCastException.
    RecyclerView recyclerView = ((MoodFragmentStoryPageLayoutBinding)this.page.getBinding()).recyclerView;
    CellAdapterModel cellModel = RecyclerViewHelper.createHelper(recyclerView);
    CellViewFactory factory = new CellViewFactory(9);
    // The factory goes into the model before the adapter is attached, so it is already registered
    // when the first binds run.
    cellModel.register(factory);
    recyclerView.setAdapter(new SimpleCellDelegateAdapter(cellModel));
    return Unit.INSTANCE;
  }
}
