/*
 * Limits an EditText to a non-negative number with at most two decimals and no more than 1000000.
 * A rejected edit returns "", so nothing is inserted, and a point typed into an empty field
 * becomes "0.".
 */
package app.textlayout

import com.blankj.utilcode.util.ToastUtils
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.widget.EditText

class DecimalInputFilter(val editText: EditText) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 获取输入框原本的内容
        val old = editText.text
        // 获取当前输入的字符
        val newInput = source.toString()

        // 当输入框原本有数值时会走这里的判断
        if (old.isNotEmpty()) {
            // 是否包含 .
            val indexOf = old.indexOf(".")
            // 已有两位小数时不再允许输入
            if (indexOf != -1 && indexOf < old.length - 2) {
                return ""
            }

            // The edit is spliced into the current text at dstart..dend and then parsed. So a
            // second point fails to parse and is dropped: "1.2" plus "." gives "1.2.". Likewise
            // "999999" plus "9" exceeds the limit and shows a toast.
            val value = StringBuilder(old).replace(dstart, dend, newInput).toString().toDoubleOrNull()
            if (value == null){
                return ""
            }else if (value > 1000000) {
                ToastUtils.showShort("数字太大")
                return  ""
            }
        }else{
            // 当用户输入框没有内容，但是当前输入的第一个字符为 . 时，自动为 0.后面跟着输入的字符
            if (newInput == "."){
                return "0."
            }
        }

        // 当满足条件后允许输入.
        if (newInput == "."){
            return "."
        }

        // source 为 null 或包含非数字字符时过滤掉
        return if (source == null || !TextUtils.isDigitsOnly(source)) "" else source
    }
}
