/*
 * Typed base over CellView that most cell views in this package extend.
 */
package com.seldevex.v.ui.cells

import android.view.View
import com.seldevex.libs.adapter.CellView

abstract class BaseCellView<T>(view: View): CellView<T>(view)
