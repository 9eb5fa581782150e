/*
 * Saves a tip item's text as the user types. On each change it finds the item behind its list
 * cell, writes the new text into it, and launches a save coroutine in the fragment's lifecycle
 * scope.
 */
package app.ui.edit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import com.seldevex.app.todo.TodoEntity;
import com.seldevex.libs.adapter.CellView;
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment;

import adapter.PositionHelper;
import app.coroutine.CoroutineLauncher;
import app.data.room.TodoAdapters;

public final class TipsContentWatcher implements TextWatcher {
    public final EditTipsDestRecordFragment.ItemCellView cell;
    public final EditTipsDestRecordFragment fragment;
    public final TodoAdapters viewModel;

    public TipsContentWatcher(EditTipsDestRecordFragment.ItemCellView cell, EditTipsDestRecordFragment fragment, TodoAdapters viewModel) {
        this.cell = cell;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CellView cell = this.cell;
        TodoEntity item = (TodoEntity) cell.getItem(PositionHelper.positionOf(cell));

        // A null editable leaves the content as the empty string, so it is never set to null.
        String content = "";

        if (editable != null) {
            String value = editable.toString();
            if (value != null) {
                content = value;
            }
        }

        // A save coroutine is launched for each text change; because it runs in the fragment's
        // lifecycle scope, it is tied to that fragment's lifecycle.
        item.setContent(content);

        // Save the edited item in the fragment's lifecycle scope.
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new TodoSaveContinuation(item, null, viewModel),
                3
        );
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
