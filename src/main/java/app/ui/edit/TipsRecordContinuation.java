/*
 * Resumes a suspended add-item call on the tips fragment. It stores the delivered value, flags the
 * object, and re-enters the static addTodoItem with itself as the continuation.
 */
package app.ui.edit;

import com.seldevex.app.todo.TodoEntity;
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TipsRecordContinuation extends ContinuationImpl {
    public EditTipsDestRecordFragment savedFragment;
    public TodoEntity entity;
    public TodoEntity original;
    public Object result;
    public int suspendFlags;
    public final EditTipsDestRecordFragment fragment;


    public TipsRecordContinuation(EditTipsDestRecordFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, mark the continuation as resumed and re-enter the suspend function.
        this.result = obj;
        this.suspendFlags |= 0x80000000;
        // The return value of addTodoItem is passed back as this step's outcome, and addTodoItem
        // can use the stored result and suspendFlags.
        return EditTipsDestRecordFragment.addTodoItem(this.fragment, this);
    }
}
