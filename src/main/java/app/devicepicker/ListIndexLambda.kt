package app.devicepicker

import app.mood.ui2.NoteItemValueSelector
import com.seldevex.app.export.markdown.Images

// Index-based key/content-type lookup for lazy list items; selector picks the variant.
class ListIndexLambda(private val items: List<Any?>, private val selector: Int) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? =
      when (selector) {
        10 -> NoteItemValueSelector(items[index] as app.mood.flow.FourTuple<Any?, Any?, Any?, Any?>)
        // Throws ClassCastException if the item at this index is not Images.
        13 -> (items[index] as Images).hashCode()
        else -> {
          // Still reads the item, so an out-of-range index throws, but the result is null.
          items[index]
          null
        }
      }
}
