/*
 * Draws a square memory card into a column: a blurred copy of the image at the back, and on top of
 * it a framed image with the two halves of `code` laid over it, then a row of four label/value
 * cells. Both images load from `labelProvider()`, which is called once for each image.
 * `colorState` is shared state. The framed image's colour callback writes it and both code texts
 * read it, so when a colour is extracted the texts recompose in that colour. The cells take their
 * values from `title`, `value` and `state.reportDataInfo`.
 */
package app.ui.calendar

import com.seldevex.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.blur.AppUtils
import app.mood.flow.HomeUiState
import app.ui.components.LoadTransformedImage
import mood.guide.IconPainter

internal class FootprintCardContent(
    private val labelProvider: () -> String,
    private val onClick: () -> Unit,
    private val code: String?,
    private val colorState: MutableState<Color>,
    private val title: String,
    private val value: String,
    private val state: HomeUiState
) : @Composable (ColumnScope) -> Unit {

    /**
     * Calling the instance runs this with the caller's `ColumnScope`. Every value comes from the
     * constructor fields, and nothing is returned.
     */
    @Composable override fun invoke(columnScope: ColumnScope) {
        columnScope.run {
            // The Box stacks its children in order: the blurred square goes at the bottom and the
            // content Column is drawn over it.
            Box {
                // 1. 绘制底层主图
                LoadTransformedImage(
                    labelProvider(),
                    modifier = Modifier.aspectRatio(1f).blur(40.dp),
                    IconPainter()
                )

                // 主内容列
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // 2. 图片区，左上方叠加代码的前后两段文字
                    Box(modifier = Modifier.padding(10.dp)) {
                        // The 22dp top padding is inside the square, so the image area starts
                        // lower than the first code text. `onColorExtracted` stores the colour in
                        // `colorState`, which recolours the two code texts below.
                        CardComponents.PlaceholderBox(
                            modifier = Modifier.aspectRatio(1f)
                                .padding(top = 22.dp)
                                .background(AppColors.brandRose, AppShapes.defaultShapes.small)
                                .clip(AppShapes.defaultShapes.small),
                            label = labelProvider(),
                            onColorExtracted = { colorState.value = it },
                            onClick = onClick
                        )
                        // Requires `code` to be non-null and at least four characters long. A null
                        // value throws at `!!`, and a shorter string throws at `substring`. For
                        // example, "AB12" gives "AB" here and "12" in the next text.
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = code!!.substring(0, 2),
                            color = colorState.value,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.alibaba))
                        )
                        // `code` is smart-cast to non-null after the `!!` above. The 15dp top and
                        // 51dp start padding shift this half down and to the right of the first,
                        // so the two halves are staggered.
                        Text(
                            modifier = Modifier.padding(top = 15.dp, start = 51.dp),
                            text = code.substring(2, 4),
                            color = colorState.value,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.alibaba))
                        )

                    }
                    // Each of the four cells has weight 1f, so each takes an equal quarter of the
                    // row's width.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(top = 10.dp, bottom = 16.dp)
                    ) {
                        CardComponents.TitleWithDivider(
                            modifier = Modifier.weight(1f),
                            label = title,
                            value = AnnotatedString.Builder().apply {
                                append(value)
                            }.toAnnotatedString()
                        )
                        // The time cell shows `stayTime` formatted by `AppUtils.formatDuration`,
                        // or an empty string when `reportDataInfo` is null.
                        CardComponents.TitleWithDivider(
                            modifier = Modifier.weight(1f),
                            label = "时间",
                            value = AnnotatedString.Builder().apply {
                                append(
                                    state.reportDataInfo?.let {
                                        AppUtils.formatDuration(
                                            it.stayTime
                                        ).toString()
                                    } ?: ""
                                )
                            }.toAnnotatedString()
                        )
                        // The mileage cell shows `totalKm` as given, or the literal "0.0km" when
                        // `reportDataInfo` is null.
                        CardComponents.TitleWithDivider(
                            modifier = Modifier.weight(1f), label = "里程",
                            value = AnnotatedString.Builder().apply {
                                append(
                                    state.reportDataInfo?.let {
                                        it.totalKm
                                    } ?: "0.0km"
                                )
                            }.toAnnotatedString()
                        )
                        // The footprint cell shows `reportId` as text, or "0" when either
                        // `reportDataInfo` or its `reportId` is null.
                        CardComponents.TitleWithDivider(
                            modifier = Modifier.weight(1f), label = "足迹",
                            value = AnnotatedString.Builder().apply {
                                append(
                                    state.reportDataInfo?.reportId?.toString() ?: "0"
                                )
                            }.toAnnotatedString()
                        )
                    }
                }
            }
        }
    }

}
