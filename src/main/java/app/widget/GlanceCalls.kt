package app.widget

import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.GridCells
import androidx.glance.appwidget.lazy.LazyVerticalGrid
import androidx.glance.appwidget.lazy.LazyVerticalGridScope
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider

// Java callers of Glance. Members that take or return inline classes (Dp, Color, alignments,
// ContentScale) are compiled under mangled names (padding-3ABfNKs) that Java source can't write;
// these take the same values (a Dp as its float, a Color as its long) under plain names. The
// composables keep the library's parameters and defaults, so Java passes the same flags.

@JvmName("padding")
fun paddingJ(modifier: GlanceModifier, all: Float): GlanceModifier = modifier.padding(all.dp)

@JvmName("size")
fun sizeJ(modifier: GlanceModifier, size: Float): GlanceModifier = modifier.size(size.dp)

@JvmName("cornerRadius")
fun cornerRadiusJ(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

@JvmName("background")
fun backgroundJ(modifier: GlanceModifier, color: Color): GlanceModifier = modifier.background(color)

@JvmName("ColorProvider")
fun colorProviderJ(color: Color): ColorProvider = ColorProvider(color)

@JvmName("centerHorizontally")
fun centerHorizontallyJ(): Alignment.Horizontal = Alignment.CenterHorizontally

@Composable
@JvmName("LazyVerticalGrid")
fun LazyVerticalGridJ(
    gridCells: GridCells,
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: LazyVerticalGridScope.() -> Unit,
) = LazyVerticalGrid(gridCells, modifier, horizontalAlignment, content)

@Composable
@JvmName("Image")
fun ImageJ(
    provider: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier = GlanceModifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = Image(provider, contentDescription, modifier, contentScale, colorFilter)

// A DpSize passes through the compiled (Java) widget composables as its packed long: the width's
// float bits in the high 32 bits, the height's in the low 32, as DpSize itself packs them.

/** [size] as the long the compiled widget composables carry. */
fun packedSize(size: DpSize): Long =
    (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)

/** The grid cells of the mode-switch widget for a widget of packed size [size]. */
@JvmName("gridItems")
fun gridItemsJ(
    size: Long,
    icons: List<*>,
    canAutoMark: State<*>,
    coroutineScope: CoroutineScope,
    player: MediaPlayer?,
    accuracy: State<*>,
): WidgetGridItemsBuilder = WidgetGridItemsBuilder(
    DpSize(Float.fromBits((size ushr 32).toInt()).dp, Float.fromBits(size.toInt()).dp),
    icons, canAutoMark, coroutineScope, player, accuracy,
)
