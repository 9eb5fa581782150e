/*
 * Packs several unrelated roles into one class: the integer kind says what the four untyped slots
 * hold, and each method casts those slots assuming the matching constructor built the object. One
 * role is a registry: kind 1, or the Int constructor with any kind but 5, keeps Tink key and
 * parameters parsers and serializers in four HashMaps. Kind 2 forwards stream segment decryption
 * to a Tink AesGcmHkdfStreaming decrypter, and kind 3 finds Kotlin class protos by class id. Kind
 * 4 supplies the body and path of an upload-URL request, and kind 7 gathers member annotations for
 * a visitor. Calling a method meant for another kind throws at its casts.
 */
package app.backup

import com.seldevex.datasource.local.AppDatabase_Impl
import app.data.room.MultiEntityInsertAdapter as EntityAdapter
import app.data.room.EntityDeleteUpdateAdapter as EntityStatement
import app.backup.TripSqlStatements as QueryStatement
import org.json.JSONArray
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver as X
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming
import com.google.crypto.tink.subtle.StreamSegmentDecrypter
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

// The meaning of the four slots depends on kind.
class DriveUploadRequest private constructor(
    @JvmField var kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?
) : StreamSegmentDecrypter, ClassDataFinder {

    /**
     * Kind 3: the slots take the name resolver, metadata version and source lookup, and fourth is
     * then filled with the fragment's class protos; associateBy yields the LinkedHashMap that
     * findClassData casts to, and a later proto with a duplicate id replaces the earlier one.
     */
    constructor(proto: ProtoBuf.PackageFragment, nameResolver: X, metadataVersion: BinaryVersion, classSource: (ClassId) -> SourceElement) :
        this(3, nameResolver, metadataVersion, classSource, null) {
        // Class protos keyed by the class id of their name index
        fourth = proto.class_List.associateBy { NameResolverUtilKt.getClassId(nameResolver, it.fqName) }
    }

    /**
     * Kind 5 gets only two placeholder objects; any other kind gets four empty HashMaps, the
     * layout the register methods and the copy constructor expect: first key serializers, second
     * key parsers, third parameters serializers, fourth parameters parsers.
     */
    constructor(kind: Int) : this(kind, null, null, null, null) {
        when(kind) {
            5-> {
                first = Any()
                second = Any()
            }
            else-> {
                first = HashMap<Any, Any>()
                second = HashMap<Any, Any>()
                third = HashMap<Any, Any>()
                fourth = HashMap<Any, Any>()
            }
        }
    }

    constructor(database: AppDatabase_Impl) : this(0, database, null, null, null) {
        EntityAdapter(database, 1)
        second = EntityAdapter(database, 2)
        third = EntityStatement(database, 2)
        fourth = EntityStatement(database, 3)
        QueryStatement(database, 0)
    }

    /**
     * Kind 1 copy of a registry: each map is copied into a new HashMap, so registering on the copy
     * leaves the source's maps unchanged while the registered objects are shared; the source needs
     * maps in all four slots, so a kind-5 object fails here.
     */
    constructor(registry: DriveUploadRequest) : this(
        1,
        HashMap(registry.first as Map<*, *>),
        HashMap(registry.second as Map<*, *>),
        HashMap(registry.third as Map<*, *>),
        HashMap(registry.fourth as Map<*, *>)
    )

    /**
     * Kind 7: first is the method signature, second the list collecting its annotations, and third
     * and fourth hold the same visitor, read by storeCollected and annotationVisitorAt
     * respectively.
     */
    constructor(visitor: MemberAnnotationsVisitor, signature: MemberSignature) : this(7, signature, ArrayList<Any?>(), visitor, visitor)

    constructor(firstMethod: Method, secondMethod: Method, thirdMethod: Method, fourthMethod: Method) :
        this(6, firstMethod, secondMethod, thirdMethod, fourthMethod)

    /**
     * Kind 2: only fourth is set, to a fresh segment decrypter, so init must run before any
     * decryptSegment.
     */
    constructor(streaming: AesGcmHkdfStreaming) : this(2, null, null, null, streaming.newStreamSegmentDecrypter())

    /**
     * Kind 4: the slots map one to one onto the fields getRequest emits; partInfoList may be null.
     */
    constructor(driveId:String, fileId: String, uploadId: String, partInfoList:JSONArray?): this(4, driveId,fileId,uploadId , partInfoList)


    /** Kind 2: the segment decrypter of Tink's AesGcmHkdfStreaming reads the stream's header. */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun init(byteBuffer: ByteBuffer, ad: ByteArray?) {
        (fourth as StreamSegmentDecrypter).init(byteBuffer, ad)
    }

    /**
     * Synchronized like init, so header setup and segment decryption on the one shared decrypter
     * never interleave across threads.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(
        ciphertext: ByteBuffer,
        segment: Int,
        lastSegment: Boolean,
        plaintext: ByteBuffer
    ) {
        (fourth as StreamSegmentDecrypter).decryptSegment(ciphertext, segment, lastSegment, plaintext)
    }

    /**
     * Key parsers sit in second, keyed by the pair (ProtoKeySerialization class, object
     * identifier). Registering an equal parser again does nothing and a different one for the same
     * key throws; equality is tested both ways, so a parser whose equals disagrees with the stored
     * one in either direction is rejected.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParser(
        parser: KeyParser<*>
    ) {
        val identifier = Pair(ProtoKeySerialization::class.java, parser.objectIdentifier)
        val parsers = second as HashMap<Any, KeyParser<*>>

        if (parsers.containsKey(identifier)) {
            val existingEntry = parsers[identifier] as KeyParser<*>
            if (existingEntry != parser || parser != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $identifier"
                )
            }
            return
        }
        parsers[identifier] = parser
    }

    /**
     * Same equal-or-throw rule for key serializers in first, but the pair is reversed to (key
     * class, ProtoKeySerialization class), the direction a serializer converts.
     */
    @Throws(GeneralSecurityException::class)
    fun registerSerializer(
        serializer: KeySerializer<*, *>
    ) {
        val identifier = Pair(serializer.keyClass, ProtoKeySerialization::class.java)

        val serializers = first as HashMap<Any, KeySerializer<*, *>>

        if (serializers.containsKey(identifier)) {
            val existingEntry = serializers[identifier] as KeySerializer<*, *>
            if (existingEntry != serializer || serializer != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $identifier"
                )
            }
            return
        }
        serializers[identifier] = serializer
    }

    /**
     * Parameters parsers in fourth, keyed by (ProtoParametersSerialization class, object
     * identifier), under the same equal-or-throw rule.
     */
    @Throws(GeneralSecurityException::class)
    fun registerOtherParser(parser: ParametersParser<*>) {
        val identifier = Pair(ProtoParametersSerialization::class.java, parser.objectIdentifier)

        val parsers = fourth as HashMap<Any, ParametersParser<*>>

        if (parsers.containsKey(identifier)) {
            val existingEntry = parsers[identifier] as ParametersParser<*>
            if (existingEntry != parser || parser != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $identifier"
                )
            }
            return
        }
        parsers[identifier] = parser
    }

    /**
     * Returns null for a class id missing from the fragment without calling the source lookup;
     * otherwise the lookup runs on every call and nothing is cached.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val source = (fourth as LinkedHashMap<ClassId, ProtoBuf.Class>)[classId] ?: return null
        val sourceElement = (third as (ClassId) -> SourceElement).invoke(classId)
        return ClassData(first as X, source, second as BinaryVersion, sourceElement)
    }

    fun getPath(): String {
        return "adrive/v1.0/openFile/getUploadUrl"
    }

    /**
     * Keys are the request's JSON field names; a null in the first three slots fails at its String
     * cast, while the part list may be null.
     */
    fun getRequest(): Map<String, Any?> {
        return mapOf(
            "drive_id" to first as String,
            "file_id" to second as String,
            "upload_id" to third as String,
            "part_info_list" to fourth as JSONArray?
        )
    }

    /**
     * Parameters serializers in third, keyed by (parameters class, ProtoParametersSerialization
     * class), under the same equal-or-throw rule.
     */
    @Throws(GeneralSecurityException::class)
    fun registerOtherSerializer(serializer: ParametersSerializer<*, *>) {
        val identifier = Pair(serializer.parametersClass, ProtoParametersSerialization::class.java)

        val serializers = third as HashMap<Any, ParametersSerializer<*, *>>

        if (serializers.containsKey(identifier)) {
            val existingEntry = serializers[identifier] as ParametersSerializer<*, *>
            if (existingEntry != serializer || serializer != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $identifier"
                )
            }
            return
        }
        serializers[identifier] = serializer
    }

    /**
     * An empty list is not stored, so a member without annotations leaves no entry in the
     * visitor's map.
     */
    fun storeCollected() {
        val collected = second as ArrayList<Any?>
        if (collected.isNotEmpty()) {
            (third as MemberAnnotationsVisitor).memberAnnotations[first as MemberSignature] = collected
        }
    }

    /**
     * Derives the signature of parameter index of the method in first, index 0 being its first
     * parameter, reuses that signature's list in the visitor's map or inserts a new empty one, and
     * passes it to the visitor's loader, so repeated calls for one parameter share one list.
     */
    fun annotationVisitorAt(index: Int, classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        val signature = (MemberSignature.Companion as MemberSignature.Companion).fromMethodSignatureAndParameterIndex(first as MemberSignature, index)
        val visitor = fourth as MemberAnnotationsVisitor
        var annotations = visitor.memberAnnotations[signature]
        if (annotations == null) {
            annotations = ArrayList()
            visitor.memberAnnotations[signature] = annotations
        }
        return visitor.loader(classId, source, annotations)
    }

    /**
     * Kind 5 reports a fixed name; every other kind falls back to the default identity string.
     */
    override fun toString(): String {
        return when(kind) {
            5-> "FreeRideManager"
            else-> super.toString()
        }
    }
}
