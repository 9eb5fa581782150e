package app.backup

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * The member visitor that DriveUploadRequest's kind 7 (a method's annotation visitor) reports to, as
 * kotlin-reflect's binary-class annotation loader has it (an anonymous object there, which can't be
 * named): the annotations found per member signature, and the loader's call that reads one
 * annotation into a list (its loadAnnotationIfNotSpecial, protected in kotlin-reflect).
 */
class MemberAnnotationsVisitor(
    @JvmField val memberAnnotations: HashMap<MemberSignature, MutableList<Any?>>,
    @JvmField val loader: (ClassId, SourceElement, MutableList<Any?>) -> KotlinJvmBinaryClass.AnnotationArgumentVisitor?,
)
