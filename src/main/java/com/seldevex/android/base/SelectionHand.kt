/*
 * Mutable holder of selection state (an index, a flag, a picked list and one picked item) that
 * clearSelect partly resets.
 */
package com.seldevex.android.base

import androidx.annotation.Keep

@Keep
class SelectionHand<T>(
    // ---------- 状态 ----------
    var selectPosition: Int = 0,          // 当前选中索引
    var enableSelect: Boolean = false,    // 是否允许触发选择
    var selectList: MutableList<T> = ArrayList(),
    var selectData: T? = null
) {
    /** Forgets the picked items. */
    fun clearSelect() {
        // selectPosition and enableSelect stay unchanged.
        selectList.clear()
        selectData = null
    }
}
