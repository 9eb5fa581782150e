/*
 * Deferred action chosen by kind that uses an int argument with a target object. Kind 0 treats the
 * target as a PostContentViewModel and launches a PostImageDeleter for that index in the view
 * model's scope. Any other kind passes the boxed int to a DiaryNoteActionHandler.
 */
package app.mood.ui;

import androidx.lifecycle.ViewModelKt;

import com.seldevex.app.mood.vm.PostContentViewModel;

import app.mood.flow.PostImageDeleter;
import app.mood.ui2.DiaryNoteActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostContentAction2 implements Function0 {

    public final Object target;
    public final int arg;
    public final int kind;

    public PostContentAction2(Object target, int arg0, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                PostContentViewModel viewModel = (PostContentViewModel) this.target;
                int i = this.arg;
                // The getClass call throws NullPointerException at once if the target is null.
                viewModel.getClass();
                // Launched in viewModelScope, so the work is cancelled when the view model is
                // cleared.
                new PostImageDeleter(viewModel, i).launchIn(ViewModelKt.getViewModelScope(viewModel));
                return Unit.INSTANCE;
            default:
                ((DiaryNoteActionHandler) this.target).invoke(Integer.valueOf(this.arg));
                return Unit.INSTANCE;
        }
    }
}
