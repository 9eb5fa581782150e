/*
 * Draws one card per remote storage config in a lazy list, using the entry at the given index. The
 * card shows a provider label derived from configFlag, the creation time, and bucket, region,
 * address and backup path lines, each only when that value is present. Tapping the card calls
 * onSelect, and the top-right label calls onSetDefault. Three equal-width buttons call onBackup,
 * onRestore and onDelete. Every handler receives the same entity, and the card keeps no state of
 * its own.
 */
package app.ui.backup

import app.ui.shapeClickable
import app.ui.actions.LambdaDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import app.textlayout.DateUtils2
import app.ui.callbacks.ConfigItemCallback as ActionHandler
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.LabelWidgets
import app.ui.LayoutSpacers

internal class CloudConfigItem(
    private val configs: List<RemoteConfigEntity>,
    private val onSelect: LambdaDispatcher,
    private val onSetDefault: ItemBinding,
    private val onBackup: ActionHandler,
    private val onRestore: ActionHandler,
    private val onDelete: ActionHandler,
) {
    /**
     * The index must lie within configs, or the list lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val entity = configs[index]
        val config = entity.configs
        // ext1 == "1" marks the default storage
        val isDefault = entity.ext1 == "1"
        // These four values switch together on isDefault, so a default card shows a bold 16sp teal
        // label and every other card a normal 14sp blush label.
        val defaultLabel = if (isDefault) "默认存储" else "设为默认"
        val defaultLabelColor = if (isDefault) AppColors.brandTeal else AppColors.brandBlush
        val defaultLabelWeight = if (isDefault) FontWeight.Bold else FontWeight.Normal
        val defaultLabelFontSize = if (isDefault) 16.sp else 14.sp
        val shape = AppShapes.defaultShapes.medium
        // Background and click come before padding, so the click area includes the padded edge.
        // There is no bottom padding because the button row and trailing spacer close the card.
        val selectModifier = Modifier
                .fillMaxWidth()
                .background(AppColors.brandSun, shape).shapeClickable(shape, onClick = { onSelect(entity) })
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)

        Column(
            modifier = selectModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column the remaining width, which keeps the default label
                // pushed to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Bottom alignment lines up the 16sp provider name and the 12sp date along
                    // their lower edge.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // Only 1, 2 and 4 have their own labels. Every other value, including 3,
                        // falls back to the webdav label.
                        val configFlagText = config.configFlag.let {
                            when (it) {
                                2 -> "阿里OSS"
                                1 -> "腾讯COS"
                                4 -> "阿里云盘"
                                else -> "webdav"
                            }
                        }
                        Text(text = configFlagText, color = AppColors.brandInk, fontSize = 16.sp)
                        LayoutSpacers.WidthSpacer(10)
                        Text(text = "${DateUtils2.format(entity.createTime)} 创建", color = AppColors.brandOlive, fontSize = 12.sp)
                    }
                    LayoutSpacers.HeightSpacer(5)
                    // Bucket and region are checked with isNotEmpty, while address below uses
                    // isNullOrEmpty, so only address is expected to be null.
                    if (config.bucket.isNotEmpty()) {
                        Text(text = "存储桶: ${config.bucket}", color = AppColors.brandAmber, fontSize = 14.sp)
                    }
                    if (config.region.isNotEmpty()) {
                        Text(text = "地域: ${config.region}", color = AppColors.brandAmber, fontSize = 13.sp)
                    }
                    // Address lines appear only for flags 3 and 4. A config with any other flag
                    // shows nothing extra even when it has an address.
                    if (!config.address.isNullOrEmpty()) {
                        if (config.configFlag == 3) {
                            val textColor = AppColors.brandAmber
                            Text(text = "地址：${config.address}", color = textColor, fontSize = 13.sp)
                            Text(text = "账号：${config.secretId}", color = textColor, fontSize = 13.sp)
                            // The password is never read here. It is always shown as the same
                            // fixed mask, whatever its length.
                            Text(text = "密码：******", color = textColor, fontSize = 13.sp)
                        }
                        // For flag 4 the address is shown as a name, followed by a fixed
                        // storage-location line.
                        if (config.configFlag == 4) {
                            val textColor = AppColors.brandAmber
                            Text(text = "名称：${config.address}", color = textColor, fontSize = 13.sp)
                            Text(text = "存储位置：备份盘", color = textColor, fontSize = 13.sp)
                        }
                    }
                    // The backup path comes from the entity itself, not from its config.
                    if (entity.url.isNotEmpty()) {
                        Text(text = "备份路径：${entity.url}", color = AppColors.brandAmber, fontSize = 13.sp)
                    }
                }
                LayoutSpacers.WidthSpacer(5)
                // align(Top) pins the label to the top although the row centres vertically. Its
                // own clickable takes the tap, so pressing it calls onSetDefault rather than the
                // card's onSelect.
                Text(
                    text = defaultLabel,
                    modifier = Modifier.align(Alignment.Top).shapeClickable(onClick = { onSetDefault(entity) }),
                    color = defaultLabelColor,
                    fontSize = defaultLabelFontSize,
                    fontWeight = defaultLabelWeight
                )
            }
            LayoutSpacers.HeightSpacer(10)
            LayoutSpacers.Divider(color = AppColors.brandPeach, thickness = 0.5.dp)
            // Each button has weight 1f, so the three split the row width equally. The row is
            // aligned to the end of the card column.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One zero elevation is shared by all three buttons so they sit flat on the card.
                val buttonElevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp
                )
                LabelWidgets.shapedTextButton(
                    modifier = Modifier.weight(1f),
                    value = "备份",
                    color = AppColors.brandTeal, border = Color.Transparent,
                    elevation = buttonElevation,
                    onClick = { onBackup(entity) }
                )
                LabelWidgets.shapedTextButton(
                    modifier = Modifier.weight(1f),
                    value = "还原",
                    color = AppColors.brandTeal, border = Color.Transparent,
                    elevation = buttonElevation,
                    onClick = { onRestore(entity) }
                )
                LabelWidgets.shapedTextButton(
                    modifier = Modifier.weight(1f),
                    value = "删除",
                    color = AppColors.brandTeal, border = Color.Transparent,
                    elevation = buttonElevation,
                    onClick = { onDelete(entity) }
                )
            }
        }
        // This spacer sits outside the clickable column, separating consecutive cards without
        // enlarging their tap area.
        LayoutSpacers.HeightSpacer(15)
    }
}
