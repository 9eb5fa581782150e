/*
 * Wraps a click as a zero-argument callback. invoke picks its branch from kind, which the
 * constructors fix. Kinds 0 and 1 pass the stored index to a one-argument function. Any other kind
 * acts on a FootMarkViewModel.
 */
package app.devicepicker;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.mood.flow.FootMarkTracksLoader;
import com.blankj.utilcode.util.ToastUtils;
import com.seldevex.app.mood.vm.FootMarkViewModel;

import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Note the argument order: the first int becomes index and the second becomes kind.
     * TabsContent passes kind 0 with the tab position as index.
     */
    public ClickAction(int i, int i2, Function1 target) {
        this.kind = i2;
        this.target = target;
        this.index = i;
    }

    /**
     * Always sets kind 2, so invoke takes the view-model branch, where index is compared against
     * one fixed identifier rather than passed on.
     */
    public ClickAction(int index, FootMarkViewModel foot) {
        this.kind = 2;
        this.index = index;
        this.target = foot;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(this.index);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(this.index);
                return Unit.INSTANCE;
            default:
                FootMarkViewModel vm = (FootMarkViewModel) this.target;
                // Only the matching identifier starts track loading; any other index restores the
                // view model's defaults.
                if (this.index == 2131231179) {
                    // While the view model reports editing, loading is refused and only a short
                    // toast is shown.
                    if (vm.getEditing()) {
                        ToastUtils.showShort("正在编辑中...");
                    } else {
                        FootMarkTracksLoader loader = new FootMarkTracksLoader(vm);
                        // Launching in the view model's scope ties the loader's work to the view
                        // model's lifetime, so it is cancelled when the view model is cleared.
                        loader.launchIn(ViewModelKt.getViewModelScope(vm));
                    }
                } else {
                    vm.restoreDefault();
                }
                return Unit.INSTANCE;
        }
    }
}
