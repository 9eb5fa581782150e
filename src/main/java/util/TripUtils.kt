/*
 * Gathers standalone static helpers for Android views, contexts, activities, services and
 * resources, for streams, ranges, months and strings, and for approximating Kotlin reflection
 * types. computeTypeBounds is the one recursive path: it splits flexible types, resolves captured
 * projections and bounds every generic argument, then rebuilds the lower and upper types through
 * substituteArguments from TypeArgument pairs. readAllBytes drains a stream through copyStream,
 * monthCount builds on monthsBetween, and createFailure makes the value that throwOnFailure
 * rethrows. The companion's three @JvmField fields are shared mutable static state that any caller
 * may set. The file-level suppression is what lets the code use internal reflection and
 * serialization members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.Result.Failure
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.capturedKClass
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as H_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance as f0_2
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.datasource.vo.Reminder
import com.seldevex.datasource.local.Config
import com.seldevex.v.ui.TripWebViewActivity
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.ApproximationBounds
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope

abstract class TripUtils {

    companion object {

        @JvmField
        var config: Config? = null

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var appContext: Context? = null

        /**
         * Reads a big-endian int count n, then n more big-endian ints, and wraps them as a
         * BuiltInsBinaryVersion; e.g. ints 3, 1, 0, 7 give version numbers 1, 0, 7. A count of 0
         * or less yields an empty array because 1..n is empty, and a stream that ends early makes
         * DataInputStream throw EOFException.
         */
        @JvmStatic
        fun readIntArray(stream: InputStream): kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion {
            val dataInputStream = DataInputStream(stream)
            val range = 1..dataInputStream.readInt()
            val values = ArrayList<Int>(10)
            val iterator: IntIterator = range.iterator()
            while (iterator.hasNext()) {
                // The range value itself is discarded; the range only sets how many ints are read.
                iterator.nextInt()
                values.add(dataInputStream.readInt())
            }
            val array = values.toIntArray()
            return kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion(*array)
        }

        /**
         * Turns each TypeArgument bound pair into one projection and rebuilds type with those
         * arguments and its own annotations; typeArguments must follow the order of type's
         * parameters, as computeTypeBounds builds them.
         */
        @JvmStatic
        fun substituteArguments(type: kotlin.reflect.jvm.internal.impl.types.KotlinType, typeArguments: ArrayList<TypeArgument>): kotlin.reflect.jvm.internal.impl.types.KotlinType {
            type.arguments.size
            typeArguments.size
            val projections = ArrayList<H_2>(typeArguments.size)
            for (argument in typeArguments) {
                val checker: KotlinTypeChecker = KotlinTypeChecker.DEFAULT
                val lowerBound = argument.inProjection
                val upperBound = argument.outProjection
                checker.isSubtypeOf(lowerBound, upperBound)
                val parameter: TypeParameterDescriptor = argument.typeParameter
                val projection: H_2
                // Equal bounds, or an in parameter, keep only the lower bound. Otherwise a Nothing
                // lower bound projects out the upper bound, a nullable Any upper bound projects in
                // the lower bound, and any other pair projects out the upper bound; the projection
                // becomes invariant when the parameter already declares that variance. E.g. an
                // invariant parameter with bounds Nothing and String gives out String, and with
                // bounds String and Any? it gives in String.
                if (lowerBound != upperBound && parameter.variance != f0_2.IN_VARIANCE) {
                    projection = if (kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isNothing(lowerBound) && parameter.variance != f0_2.IN_VARIANCE) {
                        H_2(if (f0_2.OUT_VARIANCE == parameter.variance) f0_2.INVARIANT else f0_2.OUT_VARIANCE, upperBound)
                    } else if (kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isNullableAny(upperBound) && upperBound.isMarkedNullable) {
                        H_2(if (f0_2.IN_VARIANCE == parameter.variance) f0_2.INVARIANT else f0_2.IN_VARIANCE, lowerBound)
                    } else {
                        H_2(if (f0_2.OUT_VARIANCE == parameter.variance) f0_2.INVARIANT else f0_2.OUT_VARIANCE, upperBound)
                    }
                } else {
                    projection = H_2(lowerBound)
                }
                projections.add(projection)
            }
            return TypeSubstitutionKt.replace(type, projections, type.annotations, projections)
        }

        /**
         * Writes the size into the view's existing layout params, so the view must already have
         * params, for example from being added to a parent, or the property access throws
         * NullPointerException.
         */
        @JvmStatic
        fun setViewSize(view: View, width: Int, height: Int) {
            view.layoutParams.width = width
            view.layoutParams.height = height
            // Reassigning the same params object makes the view request a new layout; changing the
            // fields alone does not relayout.
            view.layoutParams = view.layoutParams
        }

        /**
         * Unwraps ContextWrapper layers recursively until an Activity appears; returns null for a
         * null context or a chain ending in a context that is neither an Activity nor a wrapper.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            if (context == null) {
                return null
            }
            // Checked before the wrapper case because an Activity is itself a ContextWrapper.
            if (context is Activity) {
                return context
            }
            if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }
            return null
        }

        /**
         * Starts TripWebViewActivity with url under the "url" extra, a null url included, and with
         * no launch options.
         */
        @JvmStatic
        fun openWebPage(context: Context, url: String?) {
            val intent = Intent(context, TripWebViewActivity::class.java)
            intent.putExtra("url", url)
            ContextCompat.startActivity(context, intent, null)
        }

        /**
         * Builds a silent notification on channel "11001" and promotes the service to the
         * foreground with id 11001. On API 26 and later the channel id must name an existing
         * channel, and nothing here creates one.
         */
        @JvmStatic
        fun startForegroundNotification(service: Service) {
            val serviceNotificationId = 11001
            val serviceNotificationTitle: CharSequence = "\u8ff9\u884c\u65e5\u8bb0"
            val serviceNotificationMessage: CharSequence = "\u968f\u65f6\u968f\u5730,Mark\u4e00\u4e0b"
            val notificationChannelId = "11001"

            // A null sound and a single zero-length vibration keep it quiet, and
            // FOREGROUND_SERVICE_IMMEDIATE asks the system to show it at once rather than after
            // its usual deferral.
            val notificationBuilder = NotificationCompat.Builder(service, notificationChannelId)
                .setContentTitle(serviceNotificationTitle)
                .setContentText(serviceNotificationMessage)
                .setSound(null)
                .setVibrate(longArrayOf(0L))
                .setSmallIcon(2131231319)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            val notification: Notification = notificationBuilder.build()

            // From API 29 the service type is passed at start, and the location type must be among
            // the types the manifest declares for this service; older versions use the
            // two-argument call.
            if (Build.VERSION.SDK_INT >= 29) {
                androidx.core.app.ServiceCompat.startForeground(service, serviceNotificationId, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                service.startForeground(serviceNotificationId, notification)
            }
        }

        /**
         * Rethrows the exception held by a boxed Result.Failure; any other value, null included,
         * returns normally.
         */
        @JvmStatic
        fun throwOnFailure(obj: Any?) {
            if (obj is Failure) {
                throw obj.exception
            }
        }

        /**
         * Lowercases only A to Z and copies every other char unchanged, so the result never
         * depends on the locale; e.g. "ÄBc" becomes "Äbc".
         */
        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            val builder = StringBuilder(s.length)
            val length = s.length
            for (index in 0 until length) {
                var ch = s[index]
                if (ch in 'A'..'Z') {
                    ch = Character.toLowerCase(ch)
                }
                builder.append(ch)
            }
            return builder.toString()
        }

        /**
         * Sets alpha to from at once, or to 0 when from is null, then animates it to `to` over
         * duration milliseconds; `to` must be non-null or !! throws NullPointerException.
         */
        @JvmStatic
        fun animateAlpha(view: View, from: Float?, to: Float?, duration: Long) {
            view.alpha = from ?: 0.0f
            // Stops any view Animation before the property animation begins.
            view.clearAnimation()
            view.animate().alpha(to!!).setDuration(duration).start()
        }

        /**
         * Each null argument keeps the current margin, and a view whose params are not
         * MarginLayoutParams is left untouched. Start and end are relative margins, resolved
         * against the layout direction.
         */
        @JvmStatic
        fun updateMargins(view: View, start: Int?, top: Int?, end: Int?, bottom: Int?) {
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = start ?: params.marginStart
                params.topMargin = top ?: params.topMargin
                params.marginEnd = end ?: params.marginEnd
                params.bottomMargin = bottom ?: params.bottomMargin
                // Reassigning the params makes the view request a layout with the new margins.
                view.layoutParams = params
            }
        }

        /**
         * Approximates a type that may contain captured types by a lower and an upper type.
         * Flexible types are bounded per end, a captured type maps to fixed bounds around its
         * projected type, and a generic type has each argument bounded recursively before
         * substituteArguments reassembles it.
         */
        @JvmStatic
        fun computeTypeBounds(type: kotlin.reflect.jvm.internal.impl.types.KotlinType): ApproximationBounds<kotlin.reflect.jvm.internal.impl.types.KotlinType> {
            if (FlexibleTypesKt.isFlexible(type)) {
                // Each end is approximated on its own. The lower results pair into the new lower
                // flexible type and the upper results into the new upper, and both keep the
                // original's enhancement.
                val boundsForLower = computeTypeBounds(FlexibleTypesKt.lowerIfFlexible(type))
                val boundsForUpper = computeTypeBounds(FlexibleTypesKt.upperIfFlexible(type))
                val lowerType: UnwrappedType = TypeWithEnhancementKt.inheritEnhancement(KotlinTypeFactory.flexibleType(FlexibleTypesKt.lowerIfFlexible(boundsForLower.lower), FlexibleTypesKt.upperIfFlexible(boundsForUpper.lower)), type)
                val upperType: UnwrappedType = TypeWithEnhancementKt.inheritEnhancement(KotlinTypeFactory.flexibleType(FlexibleTypesKt.lowerIfFlexible(boundsForLower.upper), FlexibleTypesKt.upperIfFlexible(boundsForUpper.upper)), type)
                return ApproximationBounds(lowerType, upperType)
            }

            val constructor: TypeConstructor = type.constructor
            if (type.constructor is CapturedTypeConstructor) {
                val typeProjection: TypeProjection = (constructor as CapturedTypeConstructor).projection
                // The captured type's nullability carries over, so a nullable captured in String
                // projects to String?.
                val typeAfterSubstitution = TypeUtils.makeNullableIfNeeded(typeProjection.type, type.isMarkedNullable)
                // For an in projection the bounds are the projected type and nullable Any. For an
                // out projection the projected type becomes the upper bound.
                return when (typeProjection.projectionKind) {
                    f0_2.IN_VARIANCE -> {
                        val nullableAny: SimpleType = TypeUtilsKt.getBuiltIns(type).nullableAnyType
                        ApproximationBounds<KotlinType>(typeAfterSubstitution, nullableAny)
                    }

                    // Nothing is made nullable along with the captured type, so a nullable
                    // captured out T gives bounds Nothing? and T?.
                    f0_2.OUT_VARIANCE -> ApproximationBounds<KotlinType>(
                        TypeUtils.makeNullableIfNeeded(TypeUtilsKt.getBuiltIns(type).nothingType, type.isMarkedNullable),
                        typeAfterSubstitution
                    )

                    else -> {
                        // An invariant captured projection cannot be approximated this way and
                        // ends in an AssertionError.
                        throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
                    }
                }
            }

            // A type with no arguments, or with an argument count that differs from its
            // constructor's parameter count, is its own lower and upper bound.
            if (type.arguments.isEmpty() || type.arguments.size != constructor.parameters.size) {
                return ApproximationBounds(type, type)
            }

            val lower = ArrayList<TypeArgument>()
            val upper = ArrayList<TypeArgument>()
            for (pair in type.arguments.zip(constructor.parameters)) {
                val typeArgument: TypeProjection = pair.first
                val typeParameter: TypeParameterDescriptor = pair.second
                val variance = typeParameter.variance
                // A star projection counts as out; otherwise the declared and use-site variances
                // are combined, e.g. an out parameter used invariantly stays out.
                val effectiveVariance = if (typeArgument.isStarProjection) f0_2.OUT_VARIANCE else TypeSubstitutor.combine(variance, typeArgument.projectionKind)

                val argument = when (effectiveVariance) {
                    // Each argument starts as a bound pair: equal bounds for invariant, the type
                    // up to nullable Any for in, and Nothing up to the type for out.
                    f0_2.INVARIANT -> TypeArgument(typeParameter, typeArgument.type, typeArgument.type)

                    f0_2.IN_VARIANCE -> TypeArgument(
                        typeParameter,
                        typeArgument.type,
                        DescriptorUtilsKt.getBuiltIns(typeParameter).nullableAnyType
                    )

                    f0_2.OUT_VARIANCE -> TypeArgument(
                        typeParameter,
                        DescriptorUtilsKt.getBuiltIns(typeParameter).nothingType,
                        typeArgument.type
                    )
                }

                // Star arguments keep their starting pair in both results. Other arguments have
                // each end approximated, the lower result takes the narrower pair (upper of the in
                // end, lower of the out end), and the upper result takes the wider one.
                if (typeArgument.isStarProjection) {
                    lower.add(argument)
                    upper.add(argument)
                } else {
                    val lowerBounds = computeTypeBounds(argument.inProjection)
                    val upperBounds = computeTypeBounds(argument.outProjection)
                    lower.add(TypeArgument(argument.typeParameter, lowerBounds.upper, upperBounds.lower))
                    upper.add(TypeArgument(argument.typeParameter, lowerBounds.lower, upperBounds.upper))
                }
            }

            // a lower-bound argument whose bounds are not in subtype relation collapses to Nothing
            val hasInconsistentBounds = !lower.isEmpty() && lower.any { !KotlinTypeChecker.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection) }

            val lowerType: KotlinType = if (hasInconsistentBounds) TypeUtilsKt.getBuiltIns(type).nothingType
            else substituteArguments(type, lower)
            // The upper approximation is built from the widened pairs with no subtype check.
            val upperType = substituteArguments(type, upper)
            return ApproximationBounds(lowerType, upperType)
        }

        /**
         * Suspends until the producer's channel closes, then runs block. If the wait is cancelled
         * or fails, block runs before the exception is rethrown, so it runs once on either path.
         */
        @JvmStatic
        suspend fun awaitClose2(scope: ProducerScope<*>, block: () -> Unit) {
            // Passes only when the current Job is the scope object itself, i.e. the call runs
            // directly in the producer coroutine.
            if (coroutineContext[kotlinx.coroutines.Job] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The close handler resumes the wait; a channel accepts one invokeOnClose handler,
                // so a second registration on the same channel throws IllegalStateException.
                kotlinx.coroutines.suspendCancellableCoroutine<Unit> { cancellable ->
                    (scope as kotlinx.coroutines.channels.SendChannel<*>).invokeOnClose { cancellable.resume(Unit) {} }
                }
            } catch (e: Throwable) {
                block()
                throw e
            }
            block()
        }

        /**
         * Uppercases the first char only when it is a to z; e.g. "trip" gives "Trip", while "éte"
         * and "" come back unchanged.
         */
        @JvmStatic
        fun capitalize(s: String): String = if (s.isNotEmpty()) {
            val first = s[0]
            if (first in 'a'..'z') first.uppercaseChar() + s.substring(1) else s
        } else {
            s
        }

        @JvmStatic
        fun requireNonNegative(value: Long, name: String?) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        /**
         * Copies in 8192-byte chunks until read returns -1 and returns the total count of bytes
         * copied; neither stream is closed or flushed here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream): Long {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        /**
         * Boxes the exception as a Result.Failure and returns it as Any, the form that
         * throwOnFailure checks for.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            return Failure(exception)
        }

        /**
         * Returns a new list on each call, so callers may change it, holding eleven reminders
         * whose numbers rise 0, 5, 10, 15, 30, 60, 120, 180, 300, 420, 1440.
         */
        @JvmStatic
        fun defaultReminders(): ArrayList<Reminder> {
            return arrayListOf(
                Reminder("\u51c6\u65f6", 0), Reminder("\u63d0\u524d5\u5206\u949f", 5),
                Reminder("\u63d0\u524d10\u5206\u949f", 10), Reminder("\u63d0\u524d15\u5206\u949f", 15),
                Reminder("\u63d0\u524d30\u5206\u949f", 30), Reminder("\u63d0\u524d1\u5c0f\u65f6", 60),
                Reminder("\u63d0\u524d2\u5c0f\u65f6", 120), Reminder("\u63d0\u524d3\u5c0f\u65f6", 180),
                Reminder("\u63d0\u524d5\u5c0f\u65f6", 300), Reminder("\u63d0\u524d7\u5c0f\u65f6", 420),
                Reminder("\u63d0\u524d1\u5929", 1440)
            )
        }

        /**
         * True for the same reference, both null included; otherwise obj.equals decides, so a null
         * obj with a non-null obj2 gives false.
         */
        @JvmStatic
        fun equalsNullable(obj: Any?, obj2: Any?): Boolean {
            return obj === obj2 || obj != null && obj.equals(obj2)
        }

        /**
         * Linear scan that returns the first annotation whose fqName equals the given one, or null
         * when none matches or the collection is empty.
         */
        @JvmStatic
        fun findAnnotation(annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): AnnotationDescriptor? {
            val iterator = annotations.iterator()
            while (iterator.hasNext()) {
                val annotation = iterator.next() as AnnotationDescriptor
                if (annotation.fqName == fqName) {
                    return annotation
                }
            }
            return null
        }

        /**
         * Returns the context itself or the first Activity found by walking baseContext links. If
         * none is found and useTrackedActivity is set, it falls back to the popup library's top
         * activity, which may itself be null.
         */
        @JvmStatic
        fun getActivity(context: Context?, useTrackedActivity: Boolean): Activity? {
            if (context is Activity) {
                return context
            }
            var current = context
            var depth = 0
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                // The cap ends the walk after 22 wrappers have been examined, so even a very long
                // or cyclic baseContext chain ends.
                if (depth > 20) {
                    break
                }
                current = current.baseContext
                depth++
            }
            var activity: Activity? = null
            if (useTrackedActivity) {
                // fall back to the activity reference held by the popup library
                val reference: Reference<*>? = WeakReference(razerdp.basepopup.BasePopupSDK.getInstance().topActivity)
                if (reference != null) {
                    activity = reference.get() as Activity?
                }
            }
            return activity
        }

        /**
         * Returns the animator's duration, or 0 for a null animator or any negative result. An
         * AnimatorSet with no duration of its own uses its longest child duration; e.g. a set at
         * -1 with children at 200 and 350 gives 350. Child delays and sequencing are not added.
         */
        @JvmStatic
        fun animatorDuration(animator: Animator?): Long {
            val fallback = 0L
            if (animator == null) {
                return 0L
            }
            var duration: Long
            if (animator is AnimatorSet) {
                duration = animator.duration
                if (duration < 0L) {
                    for (child in animator.childAnimations) {
                        duration = Math.max(duration, child.duration)
                    }
                }
            } else {
                duration = animator.duration
            }
            return if (duration >= 0L) duration else fallback
        }

        /**
         * Reads the internal capturedKClass property, which the file-level suppression makes
         * reachable, and returns null when the descriptor carries no captured class.
         */
        @JvmStatic
        fun capturedClass(descriptor: SerialDescriptor): KClass<*>? {
            return descriptor.capturedKClass
        }

        /**
         * Whole months from startMonth to targetMonth, negative when the target is earlier; e.g.
         * November to February of the next year gives 3.
         */
        @JvmStatic
        fun monthsBetween(startMonth: YearMonth, targetMonth: YearMonth): Int {
            return ChronoUnit.MONTHS.between(startMonth, targetMonth).toInt()
        }

        /**
         * Counts both end months, so the same month gives 1 and November to the next February
         * gives 4.
         */
        @JvmStatic
        fun monthCount(startMonth: YearMonth, endMonth: YearMonth): Int {
            return monthsBetween(startMonth, endMonth) + 1
        }

        // last element reachable from start towards end with the given step
        @JvmStatic
        fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
            // With a positive step, returns the largest value not above end that is congruent to
            // start modulo step. Remainders are normalized into 0..step-1 because % keeps the
            // dividend's sign; e.g. start 1, end 10, step 4 gives end remainder 2, start remainder
            // 1, diff 1, so the result is 9 (1, 5, 9). An empty range returns end unchanged.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // Reached only for a step of zero or less; zero is rejected, so only negative
                // steps go on.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirrors the positive case and returns the smallest value not below end; e.g.
                // start 10, end 1, step -4 gives start remainder 2, end remainder 1, diff 1, so
                // the result is 2 (10, 6, 2).
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startRem = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val diff = (startRem - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    last += if (diff < 0) diff + negatedStep else diff
                }
            }
            return last
        }

        /**
         * Returns null for resource id 0 and otherwise the formatted string from the popup
         * library's application. It returns an empty string if the lookup or formatting throws,
         * for example for a missing resource, bad format arguments, or no registered application,
         * where !! throws and is caught.
         */
        @JvmStatic
        fun getString(resId: Int, vararg args: Any?): String? {
            if (resId == 0) {
                return null
            }
            return try {
                razerdp.basepopup.BasePopupSDK.getApplication()!!.resources.getString(resId, *args)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Calls the findAnnotation member of Annotations itself and reports whether any annotation
         * has the given fqName.
         */
        @JvmStatic
        fun hasAnnotation(annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        /**
         * Returns the 5-bit field starting at bit shift, always in 0..31; e.g. value 108
         * (0b1101100) with shift 2 gives 0b11011 = 27. As with any JVM int shift, only the low
         * five bits of shift count.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1f
        }

        /**
         * Inflates graphId, overrides its start destination, then installs it with args on the
         * NavHostFragment at hostId. The start destination must be set before setGraph, because
         * setGraph navigates to it at once; a missing fragment or one of another type fails the
         * cast.
         */
        @JvmStatic
        fun setupNavGraph(activity: AppBaseActivity<*>, hostId: Int, graphId: Int, startDestination: Int, args: Bundle?) {
            val fragment: Fragment? = activity.supportFragmentManager.findFragmentById(hostId)
            val navController: NavController = (fragment as NavHostFragment).navController
            val graph: NavGraph = navController.navInflater.inflate(graphId)
            graph.setStartDestination(startDestination)
            navController.setGraph(graph, args)
        }

        /**
         * True only for a companion object whose outer class id is among the built-in companion
         * mappings; a descriptor with no class id is checked as null.
         */
        @JvmStatic
        fun isMappedCompanion(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor): Boolean {
            if (kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(descriptor)) {
                val classIds = kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping.INSTANCE.classIds
                val classId: kotlin.reflect.jvm.internal.impl.name.ClassId? = DescriptorUtilsKt.getClassId(descriptor)
                if (classIds.contains(classId?.outerClassId)) {
                    return true
                }
            }
            return false
        }

        /**
         * True when the view's visible rectangle in window coordinates differs from the one in its
         * own coordinates; e.g. a fully visible 100x100 view at window position 0,200 gives global
         * (0,200,100,300) against local (0,0,100,100), so the result is true. A null view gives
         * false.
         */
        @JvmStatic
        fun isPartiallyVisible(view: View?): Boolean {
            if (view != null) {
                val globalRect = Rect()
                view.getGlobalVisibleRect(globalRect)
                val localRect = Rect()
                view.getLocalVisibleRect(localRect)
                if (globalRect != localRect) {
                    return true
                }
            }
            return false
        }

        /**
         * Tests the char at index for A to Z only; an index outside the string throws
         * StringIndexOutOfBoundsException.
         */
        @JvmStatic
        fun isUpperAsciiAt(index: Int, s: String): Boolean {
            val ch = s[index]
            return ch in 'A'..'Z'
        }

        /**
         * Reads the plan id stored for a widget from a private preferences file under a key such
         * as "appwidget2_7" for widget 7, and returns 0 when no value is stored there.
         */
        @JvmStatic
        fun getWidgetPlanId(context: Context, widgetId: Int): Long {
            return context.getSharedPreferences("com.seldevex.app.widget.TripPlanWidget", Context.MODE_PRIVATE)
                .getLong("appwidget2_$widgetId", 0L)
        }

        /**
         * Sizes the buffer at the larger of 8192 and available(), then reads to the end through
         * copyStream; the input stream is not closed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray {
            val output = ByteArrayOutputStream(Math.max(8192, stream.available()))
            copyStream(stream, output)
            return output.toByteArray()
        }
    }
}

/**
 * A type argument being approximated: the parameter it is for and the lower ([inProjection]) and
 * upper ([outProjection]) bounds found for it so far.
 */
class TypeArgument(
    val typeParameter: TypeParameterDescriptor,
    val inProjection: KotlinType,
    val outProjection: KotlinType,
)
