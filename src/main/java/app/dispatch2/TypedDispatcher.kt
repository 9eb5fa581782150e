/*
 * Lets one class serve several unrelated callback interfaces by pairing an integer kind with an
 * untyped target. Each constructor stores in target the object one use needs: a Stack for kind 2,
 * which pushRope merges ropes on, a FragmentValueQueue, an indicator drawer, or a caller-supplied
 * delegate. Each method casts target to its own expected type, so calling a method that does not
 * match how the instance was built fails at the cast. onItemClick and startActivityForResult
 * additionally branch on kind to pick the callback type.
 */
package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.fragment.app.Fragment
import app.actions.ItemAction
import app.activityresult.ActivityResultHost
import app.activityresult.ActivityResultStarter
import com.google.crypto.tink.util.Bytes as ImmutableBytes
import com.google.crypto.tink.shaded.protobuf.ByteString
import app.bytestrings.RopeByteString
import app.bytestrings.totalLength
import app.bytestrings.left
import app.bytestrings.right
import app.callbacks.ViewCallback
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import app.cursors.Cursor
import app.cursors.CursorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt as PackageFragmentProviders
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import app.events.ViewEvent
import reflect.alloc.TypeAdapterFactory
import app.functions.Producer
import app.handlers.ViewHandler
import com.zhpan.indicator.drawer.IDrawer
import com.zhpan.indicator.drawer.RoundRectDrawer as IndicatorDrawer
import listener.ItemClickListener
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment as JavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider as JavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass as JavaClassInfo
import com.google.gson.JsonIOException as JsonParseException
import com.google.crypto.tink.SecretKeyAccess
import app.lifecycle.FragmentValueQueue
import app.listeners.ViewListener
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import com.zhpan.indicator.IndicatorOptions
import app.support.Helpers
import app.wrappers.CursorWrapper
import app.report.IndexedDelegate
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.EnumSet
import java.util.HashSet
import java.util.Stack

class TypedDispatcher : ItemClickListener, CursorFactory, TypeAdapterFactory, IDrawer, ClassDataFinder, ActivityResultStarter {
    /**
     * The fragment and indicator constructors fix kind at 20 and 13.
     */
    val kind: Int
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        target = if (kind == 2) Stack<Any>()
        else HashSet<Any>()
    }

    /**
     * Leaves target null, so draw() on such an instance throws
     * UninitializedPropertyAccessException.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        target = delegate
    }

    constructor(fragment: Fragment) {
        this.kind = 20
        target = FragmentValueQueue(fragment)
    }

    constructor(indicatorOptions: IndicatorOptions) {
        this.kind = 13
        // The drawer is built through setIndicatorOptions, so construction and later option
        // changes both replace target with a new drawer.
        setIndicatorOptions(indicatorOptions)
    }

    override fun createCursor(position: Int, flag: Boolean): Cursor {
        val c = (target as IndexedDelegate).createCursor(position, flag)
        // The cursor from the indexed delegate is wrapped together with this dispatcher and the
        // value 6.
        return CursorWrapper(this, c, 6)
    }

    override fun createEnumSet(): Any {
        val type = target as Type
        // Only a parameterized type whose first argument is a plain Class is accepted:
        // EnumSet<TimeUnit> yields an empty EnumSet of TimeUnit, while a raw EnumSet or EnumSet<?
        // extends E> throws JsonIOException, imported here as JsonParseException.
        if (type !is ParameterizedType) {
            throw JsonParseException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonParseException("Invalid EnumSet type: $type")
        }
        // the element type is only known at runtime, so the generic bound is bypassed
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    fun addLazyValue(producer: Producer) {
        val values = target as FragmentValueQueue
        // After the queue is cleared, the producer is not invoked at all; otherwise its value is
        // appended as a one-element list.
        if (!values.isCleared) {
            values.pending.add(listOf(producer.invoke()))
        }
    }

    override fun draw(canvas: Canvas) {
        val drawer = target as IndicatorDrawer?
            ?: throw UninitializedPropertyAccessException("lateinit property mIDrawer has not been initialized")
        drawer.draw(canvas)
    }

    // Inserts a byte string into the stack of balanced ropes, merging smaller trees by depth.
    fun pushRope(toPush: ByteString) {
        if (RopeByteString.isBalanced(toPush)) {
            val size = toPush.size()
            val minLengths = RopeByteString.minLengthByDepth
            // minLengthByDepth is sorted, and the adjustment below turns a missed search into the
            // index of the largest entry below size. For example, if size falls between entries 3
            // and 4, binarySearch returns -5, incrementing gives -4, and -(-4) - 1 gives depth 3.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val nextMinLength = minLengths[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<ByteString>
            // If the stack top is shorter than the minimum length for the next depth, it is merged
            // with the new piece; otherwise the piece is simply pushed.
            if (!stack.isEmpty() && stack.peek().size() < nextMinLength) {
                val minLength = minLengths[depth]
                var newTree = stack.pop()
                // Popped pieces always go on the left because they came earlier, which keeps byte
                // order while the pieces shorter than minLengths[depth] collapse into one tree.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val newLeft = stack.pop()
                    newTree = RopeByteString(newLeft, newTree)
                }
                var rope = RopeByteString(newTree, toPush)
                // After joining, the rope keeps absorbing the stack top while that top is shorter
                // than the limit computed from the rope's own length.
                while (!stack.isEmpty()) {
                    val lengths = RopeByteString.minLengthByDepth
                    var ropeDepth = Arrays.binarySearch(lengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    // The increment makes the limit the minimum length for one depth above the
                    // rope.
                    ropeDepth++
                    val limit = lengths[ropeDepth]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val newLeft = stack.pop()
                    rope = RopeByteString(newLeft, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(toPush)
        } else {
            // An unbalanced input must be a rope; it is split and its left half pushed before its
            // right, so the bytes reach the stack in order. Any other ByteString type is rejected.
            if (!RopeByteString.isRope(toPush)) {
                val s = toPush.javaClass.toString()
                throw IllegalArgumentException("Has a new type of ByteString been created? Found $s")
            }
            pushRope(toPush.left)
            pushRope(toPush.right)
        }
    }

    fun createLayoutInfo(): IndexedDelegate {
        val layoutInfo = (target as LazyListState).layoutInfo
        // Wraps the lazy list's current layout info together with the value 23.
        return IndexedDelegate(layoutInfo, 23)
    }

    fun setIndicatorOptions(indicatorOptions: IndicatorOptions) {
        target = IndicatorDrawer(indicatorOptions)
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        @Suppress("UNCHECKED_CAST")
        val fragments = PackageFragmentProviders.packageFragments(target as PackageFragmentProvider, packageFqName) as ArrayList<PackageFragmentDescriptor>
        for (fragment in fragments) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    fun resolveJavaClass(javaClass: JavaClassInfo): ClassDescriptor? {
        val fqName = javaClass.fqName
        val klass = javaClass.element
        // A nested class is resolved through its declaring class: the outer class is resolved
        // recursively, then the simple name is looked up in its inner-classes scope. For
        // Outer.Inner, Outer is resolved as top level first, and a null at any level yields null.
        val declaringClass = klass.declaringClass
        val outerClass = if (declaringClass != null) JavaClassInfo(declaringClass) else null
        if (outerClass != null) {
            val outerClassResolved = resolveJavaClass(outerClass)
            val nestedClassScope = outerClassResolved?.unsubstitutedInnerClassesScope
            val contributedClassifier = nestedClassScope?.getContributedClassifier(
                Name.identifier(klass.simpleName),
                NoLookupLocation.FROM_JAVA_LOADER
            )
            return contributedClassifier as? ClassDescriptor
        }
        val parentFqName = fqName.parent()
        // A top-level class is looked up by simple name in the member scope of the first Java
        // package fragment for its parent package. With no fragment, or a classifier that is not a
        // ClassDescriptor, the result is null.
        val packageFragment = (target as JavaPackageFragmentProvider).getPackageFragments(parentFqName)
            .firstOrNull() as JavaPackageFragment?
        if (packageFragment != null) {
            val javaScope = packageFragment.memberScope
            return javaScope.getContributedClassifier(Name.identifier(klass.simpleName), NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }
        return null
    }

    override fun onItemClick(view: View, position: Int, item: Any?) {
        when (kind) {
            // Every branch boxes the position through Helpers.boxPosition and forwards view, boxed
            // position and item. Kind only picks the callback type, with ItemAction for any kind
            // other than 6, 22, 24 and 26.
            6 -> {
                val boxed = Helpers.boxPosition(view, position, item)
                (target as ViewCallback).invoke(view, boxed, item)
            }
            22 -> {
                val boxed = Helpers.boxPosition(view, position, item)
                (target as ViewEvent).invoke(view, boxed, item)
            }
            24 -> {
                val boxed = Helpers.boxPosition(view, position, item)
                (target as ViewHandler).invoke(view, boxed, item)
            }
            26 -> {
                val boxed = Helpers.boxPosition(view, position, item)
                (target as ViewListener).invoke(view, boxed, item)
            }
            else -> {
                val boxed = Helpers.boxPosition(view, position, item)
                (target as ItemAction).invoke(view, boxed, item)
            }
        }
    }

    override fun startActivityForResult(intent: Intent, code: Int) {
        // Kind 15 calls startActivityForResult directly on an Activity; any other kind goes
        // through an ActivityResultHost.
        if (kind == 15) {
            (target as Activity).startActivityForResult(intent, code)
        } else {
            (target as ActivityResultHost).startActivityForResult(intent, code)
        }
    }

    companion object {
        fun fromSecureBytes(data: ByteArray?, access: SecretKeyAccess?): TypedDispatcher {
            // Without a SecretKeyAccess this throws NullPointerException. With one, the data is
            // copied into an immutable Tink Bytes and wrapped as kind 4, so later changes to the
            // caller's array do not reach the dispatcher.
            if (access != null) {
                return TypedDispatcher(ImmutableBytes.copyFrom(data), 4)
            } else {
                throw NullPointerException("SecretKeyAccess required")
            }
        }
    }
}
