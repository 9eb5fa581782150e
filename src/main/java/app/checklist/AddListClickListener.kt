/*
 * Handles the confirm click of the create-list popup. It reads the typed title and rejects an
 * empty one with a short toast asking for a title. Otherwise it saves the selected check items in
 * a liveData block the activity observes, then closes the popup.
 */
package app.checklist

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.liveData
import app.location2.LambdaAdapter
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.android.base.SelectionHand
import com.seldevex.datasource.local.entities.CheckItemEntity
import com.seldevex.v.ui.list.TodoCheckListActivity
import razerdp.widget.QuickPopup

class AddListClickListener(
    private val editText: AppCompatEditText,
    context: Context,
    private val popup: QuickPopup,
    private val activity: TodoCheckListActivity,
    private val selectionHand: SelectionHand<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val title = editText.text.toString()
        // An empty title returns before the activity flag is set or the popup is dismissed, so the
        // popup stays open for the user to type.
        if (title.isEmpty()) {
            ToastUtils.showShort("朋友,清单需要一个标题")
            return
        }
        activity.enabled = true
        if (title.isNotEmpty()) {
            // A liveData builder runs its block only while it has an active observer, so the save
            // is tied to the activity's lifecycle.
            liveData { saveCheckItems(title, selectionHand.selectList as List<CheckItemEntity>, activity.viewModel) }.observe(activity,
                Observer(LambdaAdapter(activity, 11)::invoke)
            )
        }
        popup.dismiss()
    }
}
