/*
 * Builds the update log screen: a Compose column with a title row holding the QQ channel button,
 * above a lazy list. A helper appends one log entry to a SpanUtils builder. Each entry is a red
 * bold "New" marker, an optional tinted icon, a large title and one indented line per item,
 * followed by a blank line.
 */
package app.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.theme.ColorPalette.AppColors
import util.AppContext
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.v.R

object UpdateLogs {
    /**
     * 向 [builder] 追加 "New" 标记、标题和每一条更新内容
     */
    internal fun buildUpdateLogText(
        builder: SpanUtils,
        context: Context,
        title: String,
        lines: Array<String>,
    ) {
        // In SpanUtils each style call applies to the text appended just before it, so the color,
        // size and bold affect only "New".
        builder.append("New")
            .setForegroundColor(-0x10000) // 红色
            .setFontSize(15)
            .setBold()
            .appendLine()
        // If the drawable cannot be loaded, the icon and its 10 px gap are skipped and the title
        // follows the marker directly.
        val square = ContextCompat.getDrawable(context, R.drawable.ad)
        if (square != null) {
            square.setTint(-0x10000)
            square.setTintList(ColorStateList.valueOf(-0x10000))
            builder.appendImage(square, SpanUtils.ALIGN_CENTER) // 垂直居中
            builder.appendSpace(10)
        }
        builder.append(title).setFontSize(22).appendLine()

        lines.forEach {
            // The indent is 15 dp converted to pixels, because appendSpace takes a pixel width.
            builder.appendSpace(AppContext.dpToPx(15f)).append(it).setFontSize(16).appendLine()
        }
        // The trailing empty line separates this entry from the next one appended to the same
        // builder.
        builder.appendLine()
    }

    /**
     * 更新日志内容，标题行带加入QQ频道按钮
     */
    @Composable
    fun UpdateLogContent(
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .defaultMinSize(minHeight = 300.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    "更新日志",
                    fontSize = 30.sp,
                )

                // The weighted spacer takes the remaining width and pushes the button to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))

                // 添加QQ频道按钮
                Button(
                    onClick = onClick,
                    shape = CircleShape, // 圆形按钮
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.brandForest
                    ),
                    elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                    content = QqChannelButtonContent
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The context is read here because the LazyColumn content lambda is not composable and
            // cannot read LocalContext itself.
            val context = LocalContext.current

            // 垂直列表
            LazyColumn(
                contentPadding = PaddingValues(vertical = 16.dp, horizontal = 0.dp)
            ) {
                updateLogContent(context)
            }
        }
    }
}
