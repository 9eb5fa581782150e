/*
 * Bundles many small, unrelated callbacks into one Function1 whose behavior is chosen by kind,
 * which is fixed at construction. Most branches cast p1 to the type they expect, so pairing a kind
 * with the wrong argument type throws ClassCastException. The results include navigation slide
 * transitions, argument type setup, key selectors, log lines, a text view factory and serializer
 * lookups. Branches that act only for a side effect return Unit, so every path yields a value for
 * the Any? result.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.navhost

import com.blankj.utilcode.util.LogUtils
import strings.orDefault

import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import android.content.Context
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import com.seldevex.android.base.media.MediaFolder
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import java.io.File
import app.mood.flow.ContentSource
import app.mood.flow.TitleCount
import app.mood.flow.IndexedPoints
import app.mood.flow.FourTuple
import app.mood.flow.NoteModel
import app.mood.flow.MoodDiaryCalendarData
import app.entity.ImageEntity
import kotlinx.serialization.PolymorphicSerializer
import app.threading.EventBusChecker
import app.util2.AppUtils
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as SerialDescriptorBuilder
import app.ui2.SuccessResult
import kotlin.coroutines.CoroutineContext.Element as CoroutineContextElement
import kotlin.reflect.KClass
import app.core.ExceptionWrapper

/**
 * Kinds 5, 6 and 14 behave the same, as do 16 and 17, and 11 and 12; any kind not listed falls to
 * the last branch.
 */
class MultiLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val animatedContentTransitionScope = p1 as AnimatedContentTransitionScope<*>
                // For the pop-enter animation, content slides in with SlideDirection.Right over
                // 700 ms.
                return animatedContentTransitionScope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(700)
                )
            }

            1 -> {
                val animatedContentTransitionScope = p1 as AnimatedContentTransitionScope<*>
                // This is the pop-exit counterpart: it slides out to the right over 500 ms, so the
                // exit finishes before the 700 ms enter does.
                return animatedContentTransitionScope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(500)
                )
            }

            2 -> {
                // The nullable cast lets null through, and the offset is otherwise ignored.
                p1 as Offset?
                return Unit
            }

            3 -> {
                p1 as MediaFolder
                // Returns true only when the folder's bucketId equals 0.
                return p1.bucketId == 0
            }

            4 -> {
                p1 as File
                return p1.absolutePath
            }

            5, 6 -> {
                val navArgumentBuilder = p1 as NavArgumentBuilder
                // Sets the navigation argument's type to NavType.LongType, so its route value is
                // parsed as a Long.
                navArgumentBuilder.type = NavType.LongType
                return Unit
            }

            7 -> {
                p1 as ImageEntity
                return p1.id
            }

            8 -> {
                p1 as RemoteConfigEntity
                return p1.id
            }

            9 -> {
                p1 as ContentSource
                // Yields the title or the index as a key; any other ContentSource subtype throws
                // ExceptionWrapper(false).
                return when (p1) {
                    is TitleCount -> (p1 as? TitleCount)!!.title
                    is IndexedPoints -> (p1 as? IndexedPoints)!!.index
                    else -> throw ExceptionWrapper(false)
                }
            }

            10 -> {
                p1 as ContentSource
                // After the type check this is an identity mapping, like kinds 11 and 12.
                return p1
            }

            11 -> {
                p1 as FourTuple<*, *, *, *>
                return p1
            }

            12 -> {
                p1 as FourTuple<*, *, *, *>
                return p1
            }

            13 -> {
                p1 as MoodDiaryCalendarData
                return p1.year
            }

            14 -> {
                val navArgumentBuilder = p1 as NavArgumentBuilder
                navArgumentBuilder.type = NavType.LongType
                return Unit
            }

            15 -> {
                p1 as NoteModel
                return p1.key
            }

            16 -> {
                p1 as String
                // Logs at error level, with a fixed separator placed before the message.
                LogUtils.e("==============================".plus(p1))
                return Unit
            }

            17 -> {
                p1 as String
                LogUtils.e("==============================".plus(p1))
                return Unit
            }

            18 -> {
                p1 as Int
                p1.toInt()
                return p1
            }

            19 -> {
                p1 as ScheduleDestination
                return p1.address
            }

            20 -> {
                p1 as ScheduleDestEntity
                return p1.address
            }

            21 -> {
                // Posts the refresh message to the HomeEvent bus only when p1 is true; false does
                // nothing.
                if (p1 as Boolean) {
                    LiveEventBus.get<Any>("HomeEvent").post("com.telvavan.travel.event.refresh")
                }
                return Unit
            }

            22 -> {
                p1 as ImageEntity
                return p1.content.orDefault("")
            }

            23 -> {
                // Returns the element only when it is a SuccessResult, otherwise null; a null
                // element also gives null.
                p1 as CoroutineContextElement?
                return p1 as? SuccessResult
            }

            // Ignores its argument and always returns 100 as a Long.
            24 -> return 100L
            // Returns the argument unchanged and without a cast, so null and any type pass
            // through.
            25 -> return p1
            26 -> {
                p1 as Context
                val appCompatTextView = AppCompatTextView(p1)
                // Line height is multiplied by 1.3 with no extra spacing added, and
                // LinkMovementMethod lets link spans in the text respond to taps.
                appCompatTextView.setLineSpacing(0.0F, 1.3F)
                appCompatTextView.movementMethod = LinkMovementMethod.getInstance()
                return appCompatTextView
            }

            27 -> {
                val kClass = p1 as KClass<Any>
                // The PolymorphicSerializer fallback is used only for an interface; otherwise
                // the result is null.
                return kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            }

            28 -> {
                // Uses the same lookup as kind 27, but the serializer it finds is made nullable so
                // it also handles null values; when no serializer is found the result is null.
                val kClass = p1 as KClass<Any>
                val resolver = kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                return if (resolver != null) resolver.nullable else null
            }

            else -> {
                // Every other kind lands here: it checks the argument's type and does nothing
                // else.
                p1 as SerialDescriptorBuilder
                return Unit
            }
        }
    }
}
