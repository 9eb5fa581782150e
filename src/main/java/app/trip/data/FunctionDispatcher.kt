/*
 * Implements a two-argument function whose behaviour is fixed once by kind, so one class can serve
 * as many small lambdas. Each call casts p1 and p2 to the types its kind expects and returns that
 * branch's result. A mismatched argument throws ClassCastException, and a kind with no branch
 * throws IllegalArgumentException. Several kinds read only p2, so callers must place values where
 * the branch reads them.
 */
package app.trip.data

import app.playservices.AppUtils
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.IntrinsicMeasurable
import com.jeremyliao.liveeventbus.LiveEventBus
import app.entity.ImageEntity
import app.home.event.ProgrammeUpdateEvent
import app.location2.MapPoint
import app.mood.flow.MoodDiaryVo
import app.richtext.RichTextState
import picker.ImageBean
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class FunctionDispatcher(
	private val kind: Int
) : (Any?, Any?) -> Any? {
	
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return when (kind) {
			0 -> AppUtils.calculateDistance((p1 as LocationPoint).latitude, p1.longitude, (p2 as LocationPoint).latitude, p2.longitude)
			1 -> AppUtils.calculateDistance((p1 as MapPoint).latitude, p1.longitude, (p2 as MapPoint).latitude, p2.longitude)
			// Only p2 is read; a selection from 2 to 5 yields [text, "2", "5"].
			2 -> (p2 as RichTextState).let {
				listOf(it.text, it.selection.start.toString(), it.selection.end.toString())
			}
			3 -> (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
			4 -> (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
			5 -> (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
			6 -> (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
			7 -> (p1 as Rect).let { rect ->
				(p2 as Rect).let {
					// The range is half-open, so a center exactly on p1's bottom edge counts as
					// outside.
					it.center.y in rect.top..<rect.bottom
				}
			}
			8 -> (p1 as Rect).let { rect ->
				(p2 as Rect).let {
					it.center.x in rect.left..<rect.right
				}
			}
			9 -> (p2 as ImageBean).url
			10 -> (p2 as ImageEntity).id
			11 -> (p2 as MoodDiaryVo).key
			12 -> p1 as Boolean
			13 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
			14 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
			15 -> p1 == p2
			16 -> (p1 as Int) + 1
			// p1 acts as a running count, and a non-Int p1 counts as 1. So the first element gives
			// 2, p1 = 3 gives 4, and p1 = 0 returns the element itself.
			17 -> if (p2 is ThreadContextElement<*>) {
				run {
					val count = p1 as? Int ?: 1
					if (count == 0) p2 else count + 1
				}
			} else p1
			18 -> p1 as ThreadContextElement<*>? ?: p2 as? ThreadContextElement<*>
			20 -> {
				LiveEventBus.get<ProgrammeUpdateEvent>("com.trip.plan.event.refresh").post(ProgrammeUpdateEvent((p1 as Long), (p2 as Long)))
				Unit
			}
			// Kind 19 and kinds above 20 were copies of kotlinx.coroutines and kotlinx.serialization internals (thread-context
			// folding, parametrized serializer lookup), which those libraries run themselves; the app makes no such kind.
			else -> throw IllegalArgumentException("kind $kind")
		}
	}
}
