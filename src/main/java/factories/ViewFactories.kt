package factories

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * View factories for AndroidView, written from their caller ComposeSlots; [kind] 26 (the only one the
 * tree uses) makes the text view that the update log is written into, as MapAndDialogActions' list item
 * makes it.
 */
class ViewFactories(private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = AppCompatTextView(context)
}
