/*
 * Provides a settings-style row and the flat card that holds such rows. The first IconTextRow lays
 * out a fixed-height, full-width row of leading icon, title, flexible spacer and tinted trailing
 * icon. The second overload maps a 0 icon and a null modifier to that row's defaults and forwards
 * everything else. CardContainer hosts any column content on the brandSun color with no shadow.
 */
package app.ui.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import com.seldevex.app.R

/** "图标 + 文字 + chevron" 行：`Row` 占满宽，左图标、中标题、右 end 箭头。 */
@Composable
fun IconTextRow(
  title: String,
  @DrawableRes iconRes: Int,
  @DrawableRes trailingIconRes: Int = R.drawable.ic_chevron_white_end,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  // clickable comes before padding, so the whole 55dp-high, full-width area, including the 16dp
  // side padding, responds to taps; the caller's modifier is applied first.
  Row(
    modifier = modifier
      .clickable { onClick() }
      .background(Color.Transparent)
      .padding(horizontal = 16.dp)
      .fillMaxWidth()
      .height(55.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,

    ) {
    // The leading icon is fixed at 21dp and has no content description, so accessibility services
    // announce only the title.
    Image(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.CenterVertically)
        .size(21.dp),
    )
    Spacer(modifier = Modifier.width(10.dp))
    Text(
      text = title,
      modifier = Modifier.align(Alignment.CenterVertically),
      fontSize = 16.sp,
      fontWeight = FontWeight.W500,
    )
    Spacer(Modifier.weight(1f))  // 撑满，箭头靠右
    // No size is set here, so the trailing drawable keeps its intrinsic size; its color is
    // replaced by the brandFog tint.
    Image(
      painter = painterResource(trailingIconRes),
      contentDescription = null,
      modifier = Modifier.align(Alignment.CenterVertically),
      colorFilter = ColorFilter.tint(AppColors.brandFog),
    )
  }
}

/** M3 卡片容器（无 elevation），内嵌 [content]。 */
@Composable
fun CardContainer(
  content: @Composable ColumnScope.() -> Unit,
) {
  // A defaultElevation of 0 removes the card's shadow; the other card colors and the shape stay at
  // Material 3 defaults.
  Card(
    colors = CardDefaults.cardColors(containerColor = AppColors.brandSun),
    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    content = content,
  )
}

/**
 * The same row under the names the profile cards use: a trailing icon of 0 and a null modifier
 * stand for the defaults.
 */
@Composable
fun IconTextRow(
  text: String,
  @DrawableRes itemIcon: Int,
  @DrawableRes trailingIconRes: Int,
  modifier: Modifier?,
  onClick: () -> Unit,
) {
  // A trailing id of 0 selects the default chevron; any other value is passed through unchanged.
  IconTextRow(
    title = text,
    iconRes = itemIcon,
    trailingIconRes = if (trailingIconRes == 0) R.drawable.ic_chevron_white_end else trailingIconRes,
    modifier = modifier ?: Modifier,
    onClick = onClick,
  )
}
