/*
 * Packs a selector, three captured values and a changed value into one class through three public
 * constructors, then sends invoke to a switch row, a format label or an expandable card. Each
 * constructor reorders its arguments into the shared slots and invoke reverses that mapping per
 * index, so a constructor and its branch must stay in step.
 */
package app.devicepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.seldevex.app.mood.vm.FootMarkViewModel
import app.export.ui.FormatLabel
import app.mood.ui2.FootMarkScreens
import mood.SelectDataCallback

/** Restart callback for a labelled, selectable row; [caseIndex] selects the composable. */
class ComposableContent private constructor(private val caseIndex: Int, private val
    captureFirst: Any?, private val captureSecond: String?, private val
    captureThird: Boolean, private val captureFourth: Any?,
    private val changed: Int) : @Composable () -> Unit {

  constructor(rowScope: RowScope?, label: String?, selected: Boolean,
      onClick: Function0<Unit>?, changed: Int) :
      this(1, rowScope, label, selected, onClick, changed)

  /**
   * The callback goes into the first slot and the view model into the fourth, the reverse of the
   * parameter order, which is what branch 2 casts back.
   */
  constructor(viewModel: FootMarkViewModel?, selectData: String?, expanded: Boolean,
      onToggle: SelectDataCallback?, changed: Int) :
      this(2, onToggle, selectData, expanded, viewModel, changed)

  constructor(text: String?, checked: Boolean, onClick: Function0<Unit>?,
      onCheckedChange: Function1<Any?, Unit>?, changed: Int) :
      this(0, onCheckedChange, text, checked, onClick, changed)

  @Composable override fun invoke() {
    when(caseIndex) {
        // The click callback may be null here, but onCheckedChange in the first slot is cast to a
        // non-null type.
        0 -> SettingSwitchRow(
                captureSecond as String,
                captureThird,
                captureFourth as Function0<Unit>?,
                captureFirst as Function1<Any?, Unit>,
            )
        // The label must be non-null for this case: its constructor accepts String?, but this
        // branch asserts non-null.
        1 -> FormatLabel(
                captureFirst as RowScope,
                captureSecond!!,
                captureThird,
                captureFourth as Function0<Unit>,
            )
        else -> FootMarkScreens.ExpandableCard(
                captureFourth as FootMarkViewModel?,
                captureSecond as String,
                captureThird,
                captureFirst as SelectDataCallback?,
            )
    }
    return Unit
  }
}
