/*
 * Maps a single argument to a result, with the kind chosen at construction selecting the mapping.
 * The argument is cast to the type that mapping expects, and a mismatch throws ClassCastException.
 * The mappings turn device info into strings and register descriptor elements for the JSON element
 * kinds. They also print a JSON map entry, reset or read location records and turn points into
 * coordinate arrays. Others build rich-text span styles, restore a text field's selection, set
 * focus properties, extract a file's base name, check a URI for video, or return a slide-in
 * transition.
 */
package app.lambdas

import app.trip.data.DependencyFactory
import kotlinx.serialization.json.JsonElement as ContentBase
import app.json.DeferredDescriptor
import app.jsonio.StringQuoter
import app.descriptors.DescriptorBuilder
import app.location.LocationPoint2 as PointRecord
import app.richtext.ComposeHelper
import app.richtext.RichTextConfig as SpanSettings
import app.util.TextChecks

import android.net.Uri

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

import com.luck.picture.lib.config.PictureMimeType
import com.seldevex.android.base.data.City
import com.seldevex.datasource.vo.DeviceInfo
import com.seldevex.map.core.LocationPoint

import java.io.File

class MappingLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 2 and 24 only check the argument's type and return Unit.
            p1 as Int
            Unit
        }
        1 -> {
            val info = p1 as DeviceInfo
            info.address
        }
        2 -> {
            p1 as DeviceInfo
            Unit
        }
        3 -> {
            val info = p1 as DeviceInfo
            // The three fields are joined with no separator between them.
            info.address + info.name + info.type
        }
        4 -> {
            val builder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
            // Elements are registered in this order, and the order fixes each element's index in
            // the class descriptor.
            DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(DependencyFactory(22)))
            DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(DependencyFactory(23)))
            DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(DependencyFactory(24)))
            DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(DependencyFactory(25)))
            DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(DependencyFactory(26)))
            Unit
        }
        5 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String?
            val value = entry.value as ContentBase?
            val builder = StringBuilder()
            // Writes the key through printQuoted, then a colon, then the value's own toString; a
            // null value is appended as the text null.
            StringQuoter.printQuoted(key, builder)
            builder.append(':').append(value).toString()
        }
        6 -> {
            val record = p1 as PointRecord
            // Zeroes or empties every field, so the record keeps nothing from its previous point.
            // Kind 8 does the same.
            record.timestamp = 0L
            record.latitude = 0.0
            record.longitude = 0.0
            record.name = ""
            Unit
        }
        7 -> {
            (p1 as PointRecord).point
        }
        8 -> {
            val record = p1 as PointRecord
            record.timestamp = 0L
            record.latitude = 0.0
            record.longitude = 0.0
            record.name = ""
            Unit
        }
        9 -> {
            (p1 as PointRecord).point
        }
        10 -> {
            (p1 as Int).toString()
        }
        11 -> {
            (p1 as Int).toString()
        }
        12 -> {
            (p1 as Int).toString()
        }
        13 -> {
            p1 as String
        }
        14 -> {
            p1 as String
            "?"
        }
        15 -> {
            val point = p1 as LocationPoint
            // Latitude comes first, then longitude. Kind 17 builds the same array.
            doubleArrayOf(point.latitude, point.longitude)
        }
        16 -> {
            (p1 as PointRecord).point
        }
        17 -> {
            val it = p1 as LocationPoint
            doubleArrayOf(it.latitude, it.longitude)
        }
        18 -> {
            val settings = p1 as SpanSettings
            SpanStyle(color = settings.highlightColor)
        }
        19 -> {
            p1 as SpanSettings
            // An empty SpanStyle leaves every attribute unspecified, so the text keeps its
            // surrounding style. Kind 20 does the same.
            SpanStyle()
        }
        20 -> {
            p1 as SpanSettings
            SpanStyle()
        }
        21 -> {
            val settings = p1 as SpanSettings
            SpanStyle(color = settings.linkColor, textDecoration = settings.linkDecoration)
        }
        22 -> {
            val list = p1 as List<*>
            // Expects three entries: the text, then the selection start and end as decimal
            // strings. For example, ["hello", "1", "3"] selects "el". Fewer entries throw
            // IndexOutOfBoundsException, and non-numeric ones throw NumberFormatException.
            val text = list[0] as String?
            val range = TextRange((list[1] as String).toInt(), (list[2] as String).toInt())
            val helper = ComposeHelper()
            // The text is set first, so the selection copied in next applies to the new value.
            helper.setText(text)
            helper.setTextFieldValue(helper.getTextFieldValue().copy(selection = range))
            helper
        }
        23 -> {
            (p1 as City).name
        }
        24 -> {
            p1 as TextLayoutResult
            Unit
        }
        25 -> {
            val properties = p1 as FocusProperties
            // Excludes the element from focus traversal and from focus requests.
            properties.canFocus = false
            Unit
        }
        26 -> {
            val s = p1 as String
            val indexOfPoint = s.lastIndexOf('.')
            val indexOfSlash = s.lastIndexOf(File.separator)
            // Returns the file name without its last extension: "/dir/photo.jpg" gives "photo",
            // and "photo.jpg" also gives "photo". Blank input gives an empty string.
            if (TextChecks.isBlank(s)) {
                ""
            } else if (indexOfSlash == -1) {
                if (indexOfPoint == -1) s else s.substring(0, indexOfPoint)
            } else if (indexOfPoint != -1 && indexOfSlash <= indexOfPoint) {
                s.substring(indexOfSlash + 1, indexOfPoint)
            } else {
                s.substring(indexOfSlash + 1)
            }
        }
        27 -> {
            val uri = p1 as Uri
            // True when PictureMimeType does not find a video in the URI path.
            PictureMimeType.isHasVideo(uri.path).not()
        }
        else -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            // Fallback for every other kind: slides the new content in toward the left over 700
            // ms.
            scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(700))
        }
    }
}
