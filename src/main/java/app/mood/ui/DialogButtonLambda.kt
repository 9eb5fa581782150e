/*
 * Holds composable label contents for dialog button rows. The Alt pair renders the same text as
 * the main pair.
 */
package app.mood.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DialogButtonLambda {
	// Dialog 的确认/取消按钮
	val confirmButton: @Composable RowScope.() -> Unit = { Text("确认") }
	val cancelButton: @Composable RowScope.() -> Unit = { Text("取消") }

	val confirmButtonAlt: @Composable RowScope.() -> Unit = { Text("确认") }
	val cancelButtonAlt: @Composable RowScope.() -> Unit = { Text("取消") }
}
