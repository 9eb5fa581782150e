package app.ui.edit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.seldevex.app.todo.TodoEntity
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentEditTravelDestLayoutBinding
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import kotlinx.coroutines.launch

/**
 * Kind 0 handles row clicks; any other kind returns the motion layout to its start state.
 */
class EditTipsClickHandler(private val kind: Int, private val fragment: EditTipsDestRecordFragment) : (View, Int, Any?) -> Unit {
    override fun invoke(view: View, position: Int, item: Any?) {
        when (kind) {
            0 -> {
                val todo = item as TodoEntity
                when (view.id) {
                    R.id.tv_choose_todo_time -> fragment.lifecycleScope.launch(block = TodoSaveCoroutine(todo, fragment))
                }
            }
            else -> (fragment.getBinding() as FragmentEditTravelDestLayoutBinding).contentLayout.motionLayout.transitionToStart()
        }
    }
}
