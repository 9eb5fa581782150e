/*
 * Groups static helpers in a companion object: a view-snapshot-and-blur pipeline, Kotlin
 * reflection helpers for function types, Guava-style precondition checks, an H2 MVStore repair
 * loop, serialization descriptor builders, and small Parcel, future and time utilities. For the
 * blur, getViewBitmap draws a view into a bitmap at one eighth of its size. blurBitmap then blurs
 * that bitmap with RenderScript or, if no blur script can be built, with a software stack blur,
 * and scales the result to the requested size. The blur path shares two pieces of companion state:
 * one lazily created RenderScript and a start timestamp used for timing logs. The function-type
 * helpers all read one argument layout: leading types, an optional receiver, the parameters, and
 * the return type last.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.blur

import com.blankj.utilcode.util.SpanUtils
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSIllegalArgumentException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Futures
import com.google.common.base.Strings
import org.dizitart.no2.exceptions.NitriteIOException
import org.h2.mvstore.MVStoreTool
import org.h2.store.fs.FilePath
import razerdp.util.PopupUiUtils
import razerdp.util.log.PopupLog
import kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.seldevex.v.ui.WebViewActivity
import net.mikaelzero.mojito.bean.ActivityConfig
import java.io.Closeable
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.time.YearMonth
import java.util.Calendar
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class AppUtils {

    abstract fun accept(value: jxl.write.biff.File)

    companion object {
        // Set at the start of each blurBitmap call. Both result paths subtract it from the current
        // time to log, and optionally toast, the elapsed milliseconds.
        var blurStartTime: Long = 0L

        // Created once by blurBitmap under a lock on the AppUtils class and reused by every later
        // call. @Volatile lets the unlocked first null check see a context that another thread has
        // finished publishing.
        @Volatile
        var renderScript: RenderScript? = null

        var method: Method? = null

        var activityConfig: ActivityConfig? = null

        // Passes no builder block, so the descriptor carries only its name, kind and type
        // parameters.
        fun buildEmptySerialDescriptor(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>
        ): SerialDescriptor {
            return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters)
        }

        // Performs the blank-name and CLASS-kind checks here, before delegating. A caller
        // therefore gets these messages rather than whatever the library would report.
        fun buildSerialDescriptorOfKind(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<out SerialDescriptor>,
            builder: Function1<ClassSerialDescriptorBuilder, Any?>
        ): SerialDescriptor {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // This entry point rejects StructureKind.CLASS, which is the kind buildSerialDescriptor always
            // uses.
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            // The builder runs on the real builder of kotlinx.serialization.
            return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
        }

        // Always builds a class-kind descriptor, after rejecting names that are empty or contain
        // only whitespace.
        fun buildSerialDescriptor(
            serialName: String, vararg typeParameters: SerialDescriptor,
            builder: (ClassSerialDescriptorBuilder) -> Unit
        ): SerialDescriptor {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            return buildClassSerialDescriptor(serialName, *typeParameters) { builder(this) }
        }

        // Calendar.getInstance() uses the default time zone, so the triple is local wall-clock
        // time with hours in the range 0 to 23, not a duration. For example, 0 ms in a UTC+8 zone
        // gives (8, 0, 0).
        fun toHourMinuteSecond(milliseconds: Long): Triple<Int, Int, Int> {
            // 使用Calendar来获取小时、分钟和秒
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliseconds
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
            return Triple(hour, minute, second)
        }

        // The input is in seconds, and seconds below a whole minute are dropped. Example: 90061 s
        // is 86400 + 3600 + 60 + 1, which gives days 1, hours 1 and minutes 1, so the text reads
        // "1d1h1m". Any input under 60 gives "0".
        fun formatDuration(duration: Long): CharSequence {
            val b1 = SpanUtils()

            // Hours and minutes are taken modulo 24 and 60, so each unit shows only its remainder
            // after the larger units. A zero unit is left out, so 3600 s shows as just "1h".
            val days = TimeUnit.SECONDS.toDays(duration)
            val hours = TimeUnit.SECONDS.toHours(duration) % 24
            val minutes = TimeUnit.SECONDS.toMinutes(duration) % 60

            if (days > 0) {
                // Each setFontSize styles the segment appended just before it, so the number is
                // drawn at 16 and its unit letter at 10, both in dp.
                b1.append(days.toString())
                b1.setFontSize(16, true)
                b1.append("d")
                b1.setFontSize(10, true)
            }
            if (hours > 0) {
                b1.append(hours.toString())
                b1.setFontSize(16, true)
                b1.append("h")
                b1.setFontSize(10, true)
            }
            if (minutes > 0) {
                b1.append(minutes.toString())
                b1.setFontSize(16, true)
                b1.append("m")
                b1.setFontSize(10, true)
            }

            val e = b1.create()

            // Nothing was appended when every unit is zero, which also covers zero and negative
            // input.
            if (e.isEmpty()) {
                return "0"
            }
            return e
        }

        @get:JvmName("getExtensionReceiverType")
        val KotlinType.extensionReceiverType: KotlinType?
            get() {
                assert(isFunctionType)
                // The receiver sits right after the leading types. It exists only when the
                // extensionFunctionType annotation is present.
                return if (annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null) {
                    // Example: for context(A) B.(C) -> D the arguments are [A, B, C, D] and the
                    // leading count is 1, so index 1 yields B.
                    arguments[leadingArgumentCount].type
                } else null
            }

        @get:JvmName("getValueParameterTypes")
        val KotlinType.valueParameterTypes: List<TypeProjection>
            get() {
                assert(isFunctionType)
                val arguments = this.arguments
                val leadingCount = leadingArgumentCount
                val hasExtensionReceiver = isFunctionType && annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null
                // Skips the leading types and the receiver, and drops the trailing return type.
                // With [A, B, C, D, E], one leading type and a receiver, this is subList(2, 4),
                // which is [C, D]. Without the annotation the receiver slot is not skipped.
                return arguments.subList(leadingCount + (if (hasExtensionReceiver) 1 else 0), arguments.size - 1)
            }

        // Number of leading type arguments, read from the count argument of the type's annotation
        val KotlinType.leadingArgumentCount: Int
            get() {
                // Function types without this annotation have no leading types.
                val annotation = annotations.findAnnotation(StandardNames.FqNames.contextFunctionTypeParams) ?: return 0
                val value = annotation.allValueArguments.getValue(StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME)
                return ((value as IntValue).value as Number).toInt()
            }

        val KotlinType.leadingArgumentTypes: List<KotlinType>
            get() {
                assert(isFunctionType)
                val count = leadingArgumentCount
                // Without the annotation the count is 0, so no subList is taken.
                return if (count == 0) {
                    emptyList()
                } else {
                    arguments.subList(0, count).map { it.type }
                }
            }

        // Returns a snapshot scaled to one eighth of the view's size, or null if the view has not
        // been laid out yet or the bitmap cannot be allocated. Here w and h are not sizes but
        // full-size pixel amounts to trim from the left and top edges.
        fun getViewBitmap(view: View, w:Int,h:Int,haveStatusBar:Boolean): Bitmap? {
            if (view.width <= 0 || view.height <= 0) {
                PopupLog.e("getViewBitmap  >>  宽或者高为空")
                return null
            }
            val statusBarHeight = PopupUiUtils.getStatusBarHeight()
            PopupLog.i("BasePopup",
                "模糊原始图像分辨率 [${view.width} x ${view.height}]")
            var bitmap = try {
                // Example: a 1080x1920 view gives a 135x240 bitmap. The canvas matrix below scales
                // all drawing by the same 0.125, so the view still draws using its own full-size
                // coordinates.
                Bitmap.createBitmap(
                    (view.width * 0.125f).toInt(), (view.height * 0.125f).toInt(),
                    Bitmap.Config.ARGB_8888
                )
            } catch (e: OutOfMemoryError) {
                System.gc()
                return null
            }
            val canvas = Canvas(bitmap!!)
            val matrix = Matrix()
            matrix.preScale(0.125f, 0.125f)
            canvas.setMatrix(matrix)
            val background = view.background
            // The bitmap starts transparent. Filling it first with the view's background, or with
            // a light grey when the view has none, keeps uncovered areas from staying transparent
            // before the blur.
            if (background == null) canvas.drawColor(Color.parseColor("#FAFAFA")) else background.draw(
                canvas
            )
            if (haveStatusBar && statusBarHeight > 0) {
                // 当前是否在Activity内
                if (view.context is Activity) {
                    val activity = view.context as Activity
                    val statusBarColor = activity.window.statusBarColor
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = statusBarColor
                    // This rectangle is in view coordinates, so after the 0.125 matrix it covers
                    // statusBarHeight / 8 rows of the bitmap. The view's own drawing, which comes
                    // next, paints over it wherever the view is opaque.
                    canvas.drawRect(Rect(0, 0, view.width, statusBarHeight), paint)
                }
            }
            view.draw(canvas)

            PopupLog.i("BasePopup",
                "模糊缩放图像分辨率 [${bitmap.width} x ${bitmap.height}]")
            //现在看下是否需要裁剪
            if (w > 0 || h > 0) {
                try {
                    val wo= (w * 0.125f).toInt()
                    val ho = (h * 0.125f).toInt()
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        wo,
                        ho,
                        bitmap.width - wo,
                        bitmap.height - ho,
                        null,
                        false
                    )
                } catch (e: java.lang.Exception) {
                    System.gc()
                }
            }
            return bitmap
        }

        // Calendar months start at 0, so January comes back as 1. The fields are read in the
        // default time zone.
        fun toYearMonthDay(milliseconds: Long): Triple<Int, Int, Int> {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliseconds
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，需要加1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            return Triple(year, month, day)
        }

        // Returns a future that is already complete and holds the value, which may be null.
        fun wrapNullable(value: Any?) : ListenableFuture<*> {
            return Futures.immediateFuture(value)
        }

        fun isNullOrEmpty(string: String?): Boolean {
            return string == null || string.isEmpty() || string == null ||
                    string.isBlank()
        }

        val KotlinType.isFunctionType: Boolean
            get() {
            val annotationClass = constructor.declarationDescriptor
            val kind = if (annotationClass != null) getFunctionKind(annotationClass) else null
            return annotationClass != null && (kind == FunctionTypeKind.Function.INSTANCE ||
                    kind == FunctionTypeKind.SuspendFunction.INSTANCE)
        }

        // Compares the current thread's Looper with the main Looper. A thread with no Looper gives
        // null here, so the result is false.
        val isMainThread: Boolean
            get() = Looper.myLooper() == Looper.getMainLooper()

        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null &&
                    "content" == uri.scheme &&
                    "media" == uri.authority
        }

        // Unlike isFunctionType, this is true only for the suspend kind.
        val KotlinType.isSuspendFunctionType: Boolean
            get() {
                val annotationClass = this.constructor.declarationDescriptor
                return annotationClass != null && getFunctionKind(annotationClass) ==
                        FunctionTypeKind.SuspendFunction.INSTANCE
            }

        // Repeatedly rolls the store back into a ".temp" file, checks it, and on success swaps it
        // into place. The previous file is kept as ".back". Every step's output goes into one
        // in-memory log, which is put into the exception when no version can be repaired.
        fun repairDatabase(databaseFileName: String) {
            val log = StringWriter()
            val writer = PrintWriter(log)
            try {
                var repaired = false
                // Long.MAX_VALUE stands for the latest version. Each pass tries the version
                // returned by MVStoreTool.rollback, then steps one below it. The loop stops on success or once
                // the version drops below 0.
                var version = Long.MAX_VALUE
                while (!repaired && version >= 0) {
                    writer.println(if (version == Long.MAX_VALUE) "Trying latest version" else "Trying version $version")
                    writer.flush()

                    val databasePath = databaseFileName
                    version =
                        MVStoreTool.rollback(
                            databasePath,
                            version,
                            log
                        )
                    try {
                        // MVStoreTool.info reports on the rolled-back copy. A null result is
                        // treated as a readable file, and any other text is logged as the reason
                        // for the failure.
                        val failure: String? =
                            MVStoreTool.info(
                                "$databasePath.temp",
                                log
                            )
                        if (failure == null) {
                            val original =
                                FilePath.get(databasePath)
                            val backup = FilePath.get("$databasePath.back")
                            // The original is moved to the backup first, so that the repaired temp
                            // file can take its name. Both moves overwrite existing targets.
                            original.moveTo(backup, true)
                            FilePath.get("$databasePath.temp").moveTo(FilePath.get(databasePath), true)
                            writer.println("Success")
                            repaired = true
                        } else {
                            writer.println("... failed: $failure")
                        }
                    } catch (e: Exception) {
                        writer.println("Fail: ${e.message}")
                        writer.flush()
                    }
                    version -= 1
                }

                writer.flush()
                writer.close()
                if (!repaired) {
                    throw NitriteIOException("Failed to repair database with log: $log")
                }
            } catch (e: NitriteIOException) {
                throw e
            } catch (e: Exception) {
                throw NitriteIOException("Failed to repair database with log: $log", e)
            }
        }

        val KotlinType.isInlineClassType: Boolean
            get() = InlineClassesUtilsKt.isInlineClassType(this)

        fun openWebView(context: Context, url: String?, update: Boolean) {
            // The URL (which may be null) and the update flag are passed as the "url" and "update"
            // extras for WebViewActivity to read.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("update", update)
            ContextCompat.startActivity(context, intent, null)
        }

        // Over one second the view shrinks to 90% at 250 ms, grows to 110% at 500 ms, holds there
        // until 750 ms, and returns to full size at 1000 ms. Both axes move together.
        fun playPulseAnimation(target: View) {
            val scaleX = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, 0.9f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.75f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
            )

            val scaleY = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, 0.9f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.75f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
            )

            val animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY)
            animator.duration = 1000
            // Start the animation
            animator.start()
        }

        // Reads the parameterName annotation on a type and returns it as a Name. It gives null
        // unless the annotation has exactly one argument, that argument is a string, and the
        // string is a valid identifier.
        fun KotlinType.getParameterNameFromAnnotation(): Name? {
            val parameterNameAnnotation = this.annotations.findAnnotation(StandardNames.FqNames.parameterName) ?: return null
            val name = parameterNameAnnotation.allValueArguments.values.singleOrNull() as? StringValue
            if (name != null) {
                val text = name.value as String?
                if (text != null && Name.isValidIdentifier(text)) {
                    return Name.identifier(text)
                }
            }
            return null
        }

        fun toPair(first: Any?, second: Any?): Pair<Any?, Any?> {
            return Pair(first, second)
        }

        fun showToast(context: Context, text: String?) {
            // On the main thread the toast uses the application context. On another thread it is
            // shown only when the context is an Activity, by posting to that Activity's UI thread.
            // Any other context on a background thread shows nothing.
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
            } else if (context is Activity) {
                context.runOnUiThread { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
            }
        }

        // Only null and "" are replaced, so a string made only of spaces is returned unchanged.
        fun String?.orDefault(default: String): String {
            return if (this.isNullOrEmpty()) {
                default
            } else this.toString()
        }

        // Returns a new list holding the children in index order, from 0 to childCount - 1.
        fun ViewGroup.getChildViews(): ArrayList<View> {
            val ints: IntRange = 0 until childCount
            val arrayList: java.util.ArrayList<View> = arrayListOf()
            val iterator: IntIterator = ints.iterator()
            while (iterator.hasNext()) {
                val element: Int = iterator.nextInt()
                arrayList.add(this.getChildAt(element))
            }
            return arrayList
        }

        // Reads the int marker that writeNullableParcelable writes: 0 means null, and anything
        // else means a payload follows. Reads must pair with writes in the same order, or later
        // fields shift.
        fun Parcelable.Creator<*>.readNullableParcelable(source: Parcel): Any? {
            return if (source.readInt() != 0) createFromParcel(source) else null
        }

        // Writes 1 and then the object, or just 0 for null. readNullableParcelable reads this
        // format back.
        fun Parcelable?.writeNullableParcelable(dest: Parcel, flags: Int) {
            if (this != null) {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }

        fun ListenableFuture<*>.addCallback(callback: FutureCallback<*>, executor: Executor) {
            // The unchecked casts only remove the wildcard generics. The callback still receives
            // the future's actual value at run time.
            @Suppress("UNCHECKED_CAST") Futures.addCallback(this as ListenableFuture<Any?>, callback as FutureCallback<Any?>, executor)
        }

        // Builds the message for a position index outside 0..size. A negative index is reported
        // first, and a negative size throws rather than returning a message. Example: index -1
        // gives "index (-1) must not be negative", and index 7 with size 5 reports that 7 must not
        // be greater than 5.
        fun badPositionMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) {
                Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else { // index > size
                Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        fun Context.blurBitmap(originalBitmap: Bitmap?, resultWidth: Int, resultHeight: Int): Bitmap? {
            blurStartTime = System.currentTimeMillis()
            PopupLog.i("BlurHelper", "脚本模糊")
            // A missing or recycled input returns null before any RenderScript work or allocation.
            if(originalBitmap == null || originalBitmap.isRecycled) return null
            if (renderScript == null) {
                // Double-checked locking ensures only one context is created even when two threads
                // race past the first check. The application context is used so the shared object
                // does not hold on to an Activity.
                synchronized(AppUtils::class.java) {
                    if (renderScript == null) {
                        renderScript = RenderScript.create(applicationContext)
                    }
                }
            }
            val rs = renderScript!!
            // 创建输入分配，供RenderScript处理
            val input: Allocation = Allocation.createFromBitmap(rs, originalBitmap)
            // 创建输出分配，用于存储输出数据
            val output: Allocation = Allocation.createTyped(rs, input.type)
            // 创建ScriptIntrinsicBlur实例，这是RenderScript提供的模糊脚本
            var scriptIntrinsicBlur: ScriptIntrinsicBlur? = null
            try {
                // Some bitmap configs give an element the blur intrinsic rejects. In that case one
                // retry uses the four-byte RGBA element. Any other argument error leaves the
                // script null and falls through to the software blur.
                scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, input.element)
            } catch (conversionException: RSIllegalArgumentException) {
                if (conversionException.message != null && conversionException.message!!.contains("Unsuported element type")) {
                    scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                }
            }
            if(scriptIntrinsicBlur != null) {
                // The clamp evaluates to a radius of 10, inside the range the intrinsic accepts.
                scriptIntrinsicBlur.setRadius(max(0.0f, min(10.0f, 20.0f)))
                scriptIntrinsicBlur.setInput(input)
                scriptIntrinsicBlur.forEach(output)
                // The blurred pixels overwrite the input bitmap in place. The input is recycled
                // after scaling, so callers must not use it after this path returns.
                output.copyTo(originalBitmap)
                input.destroy()
                output.destroy()
                val scaledBitmap =
                    Bitmap.createScaledBitmap(originalBitmap, resultWidth, resultHeight, true)
                originalBitmap.recycle()

                val endTime = System.currentTimeMillis()
                val totalTime = endTime - blurStartTime
                if (PopupLog.isOpenLog())
                    showToast(this, "模糊用时：【${totalTime}ms】")
                PopupLog.i("BlurHelper", "模糊用时：【${totalTime}ms】")
                return scaledBitmap
            } else {
                PopupLog.e("BlurHelper", "脚本模糊失败，转fastBlur")
                input.destroy()
                output.destroy()
                // This path blurs a mutable copy and leaves the input bitmap unrecycled.
                if(originalBitmap.isRecycled)  return null
                val mRadius =  max(0.0f, min(10.0f, 20.0f)).toInt()
                // copy(..., true) returns a mutable bitmap, which is required by the setPixels
                // call at the end.
                var mResultBitmap = originalBitmap.copy(originalBitmap.config!!, true)

                if (mRadius < 1) {
                    return null
                }

                val w = mResultBitmap!!.width
                val h = mResultBitmap.height

                // The pixels are packed ARGB ints in row-major order. r, g and b hold the
                // per-channel output of the horizontal pass, which the vertical pass then reads as
                // its input.
                val pix = IntArray(w * h)

                mResultBitmap.getPixels(pix, 0, w, 0, 0, w, h)

                val wm = w - 1
                val hm = h - 1
                val wh = w * h
                // div is the window width. With radius 10 that is 21 pixels: 10 on each side plus
                // the center.
                val div = mRadius + mRadius + 1

                val r = IntArray(wh)
                val g = IntArray(wh)
                val b = IntArray(wh)
                var rsum: Int
                var gsum: Int
                var bsum: Int
                var x: Int
                var y: Int
                var i: Int
                var p: Int
                var yp: Int
                var yi = 0
                var yw = 0

                // vmin caches, for each column (and later each row), the index of the pixel that
                // enters the window. It is filled on the first row or column only and reused
                // afterwards, so it must have room for the larger dimension.
                val vmin = IntArray(max(w, h))

                // The triangle weights r1 - |i| add up to divsum². With radius 10: divsum = 11,
                // and the weights are 11 at the center plus twice (10 + 9 + ... + 1) = 121 = 11².
                // dv[i] = i / 121 turns a weighted sum into an average. Its 256 * 121 = 30976
                // entries cover the largest possible sum, 255 * 121 = 30855.
                val divsum = (div + 1) shr 1
                val dv = IntArray(256 * divsum * divsum)
                for (i in 0 until 256 * divsum * divsum) {
                    dv[i] = i / (divsum * divsum)
                }
                // A circular buffer holding the div pixels currently in the window. stackpointer
                // marks the center entry.
                val stack = Array(div) { IntArray(3) }
                var stackpointer: Int
                var stackstart: Int
                var sir: IntArray
                var rbs: Int
                val r1 = mRadius + 1
                var routsum: Int
                var goutsum: Int
                var boutsum: Int
                var rinsum: Int
                var ginsum: Int
                var binsum: Int

                y = 0
                // Horizontal pass: for each row, a weighted sum is slid across the columns. Each
                // step is updated in constant time rather than by summing all 21 pixels again.
                while (y < h) {
                    rinsum = 0
                    ginsum = rinsum
                    binsum = ginsum
                    routsum = binsum
                    goutsum = routsum
                    boutsum = goutsum
                    rsum = boutsum
                    gsum = rsum
                    bsum = gsum
                    i = -mRadius
                    while (i <= mRadius) {
                        // Offsets before the first column read column 0, so the left edge is
                        // repeated to fill the window.
                        p = pix[yi + min(wm, max(i, 0))]
                        sir = stack[i + mRadius]
                        sir[0] = (p and 0xff0000) shr 16
                        sir[1] = (p and 0x00ff00) shr 8
                        sir[2] = p and 0x0000ff
                        rbs = r1 - abs(i)
                        rsum += sir[0] * rbs
                        gsum += sir[1] * rbs
                        bsum += sir[2] * rbs
                        // outsum holds the center and the pixels to its left, and insum holds the
                        // pixels to its right. Moving one step lowers the left side's weights by
                        // one and raises the right side's weights by one, which is exactly
                        // subtracting outsum and adding insum.
                        if (i > 0) {
                            rinsum += sir[0]
                            ginsum += sir[1]
                            binsum += sir[2]
                        } else {
                            routsum += sir[0]
                            goutsum += sir[1]
                            boutsum += sir[2]
                        }
                        i++
                    }
                    stackpointer = mRadius

                    x = 0
                    while (x < w) {

                        // Writes the average for this pixel before the window moves.
                        r[yi] = dv[rsum]
                        g[yi] = dv[gsum]
                        b[yi] = dv[bsum]

                        rsum -= routsum
                        gsum -= goutsum
                        bsum -= boutsum

                        // Adding div before the modulo keeps the index non-negative. This slot
                        // holds the oldest pixel, which leaves the window and is then reused for
                        // the incoming pixel.
                        stackstart = stackpointer - mRadius + div
                        sir = stack[stackstart % div]

                        routsum -= sir[0]
                        goutsum -= sir[1]
                        boutsum -= sir[2]

                        if (y == 0) {
                            // The incoming pixel is radius + 1 columns ahead, clamped to the last
                            // column so the right edge repeats.
                            vmin[x] = min(x + mRadius + 1, wm)
                        }
                        p = pix[yw + vmin[x]]

                        sir[0] = (p and 0xff0000) shr 16
                        sir[1] = (p and 0x00ff00) shr 8
                        sir[2] = p and 0x0000ff

                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]

                        rsum += rinsum
                        gsum += ginsum
                        bsum += binsum

                        // The entry that becomes the new center moves from the right half to the
                        // left half. Its value is therefore added to outsum and taken out of
                        // insum.
                        stackpointer = (stackpointer + 1) % div
                        sir = stack[stackpointer % div]

                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]

                        rinsum -= sir[0]
                        ginsum -= sir[1]
                        binsum -= sir[2]

                        yi++
                        x++
                    }
                    // yw is the index of the current row's first pixel, which is used to look up
                    // incoming pixels in the original array.
                    yw += w
                    y++
                }
                x = 0
                // Vertical pass: the same sliding window runs down each column of the horizontal
                // results, and the final colors are written back into pix.
                while (x < w) {
                    rinsum = 0
                    ginsum = rinsum
                    binsum = ginsum
                    routsum = binsum
                    goutsum = routsum
                    boutsum = goutsum
                    rsum = boutsum
                    gsum = rsum
                    bsum = gsum
                    // yp starts radius rows above the top. max(0, yp) makes those rows read row 0,
                    // so the top edge repeats.
                    yp = -mRadius * w
                    i = -mRadius
                    while (i <= mRadius) {
                        yi = max(0, yp) + x

                        sir = stack[i + mRadius]

                        sir[0] = r[yi]
                        sir[1] = g[yi]
                        sir[2] = b[yi]

                        rbs = r1 - abs(i)

                        rsum += r[yi] * rbs
                        gsum += g[yi] * rbs
                        bsum += b[yi] * rbs

                        if (i > 0) {
                            rinsum += sir[0]
                            ginsum += sir[1]
                            binsum += sir[2]
                        } else {
                            routsum += sir[0]
                            goutsum += sir[1]
                            boutsum += sir[2]
                        }

                        if (i < hm) {
                            yp += w
                        }
                        i++
                    }
                    // yi walks down the column in steps of w, because the arrays are row-major.
                    yi = x
                    stackpointer = mRadius
                    y = 0
                    while (y < h) {
                        // Preserve alpha channel: ( 0xff000000 & pix[yi] )
                        pix[yi] = (-0x1000000 and pix[yi]) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]

                        rsum -= routsum
                        gsum -= goutsum
                        bsum -= boutsum

                        stackstart = stackpointer - mRadius + div
                        sir = stack[stackstart % div]

                        routsum -= sir[0]
                        goutsum -= sir[1]
                        boutsum -= sir[2]

                        if (x == 0) {
                            // Stores the row offset (the row times w) of the pixel radius + 1 rows
                            // below, clamped to the last row so the bottom edge repeats.
                            vmin[y] = min(y + r1, hm) * w
                        }
                        p = x + vmin[y]

                        sir[0] = r[p]
                        sir[1] = g[p]
                        sir[2] = b[p]

                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]

                        rsum += rinsum
                        gsum += ginsum
                        bsum += binsum

                        stackpointer = (stackpointer + 1) % div
                        sir = stack[stackpointer]

                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]

                        rinsum -= sir[0]
                        ginsum -= sir[1]
                        binsum -= sir[2]

                        yi += w
                        y++
                    }
                    x++
                }
                // The blur works in place on the copy, whose size is unchanged. Scaling to the
                // requested size comes afterwards.
                mResultBitmap.setPixels(pix, 0, w, 0, 0, w, h)
                if (mResultBitmap != null && !mResultBitmap.isRecycled) {
                    val scaledBitmap2 =
                        mResultBitmap.let { Bitmap.createScaledBitmap(it, resultWidth, resultHeight,
                            true) }
                    val endTime2 = System.currentTimeMillis()
                    val totalTime2 = endTime2 - blurStartTime
                    if (PopupLog.isOpenLog()) {
                        showToast(this, "模糊用时：【${totalTime2}ms】")
                    }
                    PopupLog.i("BlurHelper", "模糊用时：【${totalTime2}ms】")
                    return scaledBitmap2
                }
                return null
            }
        }

        // The template uses %s placeholders filled by lenientFormat. The value is formatted only
        // when the check fails.
        fun checkArgument(value: Long, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, value))
            }
        }

        // Equal months pass. Only an end month strictly earlier than the start month throws.
        fun checkMonthRange(startMonth: YearMonth, endMonth: YearMonth) {
            if (endMonth < startMonth) {
                throw IllegalStateException("startMonth: $startMonth is greater than endMonth: $endMonth")
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1. A negative size throws
            // IllegalArgumentException while the message is being built, instead of
            // IndexOutOfBoundsException.
            if (index !in 0..<size) {
                throw IndexOutOfBoundsException(
                    if (index < 0) Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                    else if (size < 0) throw IllegalArgumentException(
                        "negative size: $size"
                    )
                    else Strings.lenientFormat(
                        "%s (%s) must be less than size (%s)",
                        "index", index, size
                    )
                )
            }
        }


        fun checkNotNull(obj: Any?, issue: String) {
            if (obj == null) {
                throw NullPointerException(issue)
            }
        }

        // Unlike an element index, a position index may equal size. Example: size 5 accepts 0
        // through 5.
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                // The message describes the first rule broken: a bad start, then a bad end, then
                // their order. Example: start 2, end 1, size 5 gives "end index (1) must not be
                // less than start index (2)".
                throw IndexOutOfBoundsException(if (start < 0 || start > size) badPositionMessage(
                    start,
                    size,
                    "start index"
                ) else if (end < 0 || end > size) badPositionMessage(
                    end,
                    size,
                    "end index"
                ) else Strings.lenientFormat(
                    "end index (%s) must not be less than start index (%s)", end, start
                )
                )
            }
        }

        fun checkState(expression: Boolean, ex: String) {
            if (!expression) {
                throw IllegalStateException(ex)
            }
        }

        // Bit 2 of flags means the type parameter owner was not given
        fun childContext(
            resolverContext: LazyJavaResolverContext,
            owner: ClassOrPackageFragmentDescriptor,
            typeParameterOwner: JavaTypeParameterListOwner?,
            flags: Int
        ): LazyJavaResolverContext {
            var typeParameterSource = typeParameterOwner
            if ((flags and 2) != 0) {
                typeParameterSource = null
            }
            // The real resolver context of kotlin-reflect builds the child context.
            return ContextKt.childForClassOrPackage(resolverContext, owner, typeParameterSource, 0)
        }

        // With no pending cause, an exception thrown by close propagates. With a cause, the close
        // exception is attached to it as suppressed, so the original failure is not masked.
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // Returns one of the inputs unchanged when the other is empty, and composes the two only
        // when both have entries. When both are empty, first is returned.
        fun combineAnnotations(first: Annotations, second: Annotations): Annotations {
            var result = first
            if (first.isEmpty()) {
                result = second
            } else if (!second.isEmpty()) {
                result = AnnotationsKt.composeAnnotations(first, second)
            }
            return result
        }

        // Returns the same context when there is nothing to add. Otherwise the annotations are
        // supplied as the copy's new default type qualifiers.
        fun withAdditionalAnnotations(resolverContext: LazyJavaResolverContext, additionalAnnotations: Annotations): LazyJavaResolverContext {
            var result = resolverContext
            if (!additionalAnnotations.isEmpty()) {
                result = ContextKt.copyWithNewDefaultTypeQualifiers(resolverContext, additionalAnnotations)
            }
            return result
        }

        // The arguments are laid out as leading types, then the receiver,
        // then the parameters, with the return type always last. extensionReceiverType and
        // valueParameterTypes read this same layout.
        fun createFunctionType(
            builtIns: KotlinBuiltIns,
            annotations: Annotations,
            receiverType: KotlinType?,
            leadingTypes: List<KotlinType>,
            parameterTypes: ArrayList<KotlinType>,
            returnType: KotlinType,
            suspendFunction: Boolean
        ): SimpleType {
            return FunctionTypesKt.createFunctionType(builtIns, annotations, receiverType, leadingTypes, parameterTypes, null, returnType, suspendFunction)
        }

        // A non-empty list is always copied, so later changes to the input do not show through.
        // Null or empty input gives a new empty ArrayList.
        fun copyOrEmpty(list: List<*>?): List<*> {
            val empty = ArrayList<Any?>()
            return if (list != null && !list.isEmpty()) list.toList() else empty
        }

        @Throws(ExecutionException::class)
        fun getDone(future: Future<*>): Any? {
            if (!future.isDone) {
                throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
            }
            var interrupted = false
            while (true) {
                val value: Any?
                try {
                    value = future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return value
            }
        }

        // Returns null for anything that is not a built-in function class.
        fun getFunctionKind(descriptor: ClassifierDescriptor): FunctionTypeKind? {
            return FunctionTypesKt.getFunctionTypeKind(descriptor)
        }
    }
}
