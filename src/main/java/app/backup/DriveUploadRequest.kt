package app.backup

import com.seldevex.datasource.local.AppDatabase_Impl
import dao.EntityAdapter
import dao.EntityStatement
import org.json.JSONArray
import app.backup.X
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
) : H1.v_2, R7.e, Q.g_2 {

    /**
     * Kind 3: first is the name resolver, second the metadata version, third the class source
     * callback; fourth is filled below.
     */
    constructor(proto: z7.D_2, nameResolver: X, metadataVersion: A7.a_2, classSource: F6.a_2) :
        this(3, nameResolver, metadataVersion, classSource, null) {
        // Class protos keyed by the class id of their name index
        fourth = proto.g.associateBy { com.bumptech.glide.e.F(nameResolver, it.e_3) }
    }

    /**
     * Kind 5 holds two plain placeholder objects. Every other kind gets four empty maps for the
     * register methods: first serializers, second parsers, third other serializers, fourth other
     * parsers.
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
     * Kind 1 copies the registry's four maps, so later registrations here leave the registry
     * unchanged.
     */
    constructor(registry: A1.v_2) : this(
        1,
        HashMap(registry.a),
        HashMap(registry.b),
        HashMap(registry.c),
        HashMap(registry.d)
    )

    /**
     * Kind 7: first is the signature, second collects entries for storeCollected, and third and
     * fourth are both the visitor.
     */
    constructor(visitor: w4.s_2, signature: x7.p_2) : this(7, signature, ArrayList<Any?>(), visitor, visitor)

    constructor(firstMethod: Method, secondMethod: Method, thirdMethod: Method, fourthMethod: Method) :
        this(6, firstMethod, secondMethod, thirdMethod, fourthMethod)

    constructor(streaming: H1.g_2) : this(2, null, null, null, streaming)

    /**
     * Kind 4 slots map in order to drive_id, file_id, upload_id and the nullable part_info_list.
     */
    constructor(driveId:String, fileId: String, uploadId: String, partInfoList:JSONArray?): this(4, driveId,fileId,uploadId , partInfoList)


    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun a(byteBuffer: ByteBuffer, ad: ByteArray?) {
        val streaming = fourth as H1.g_2

        // The buffer must hold exactly the header, with no ciphertext mixed in.
        if (byteBuffer.remaining() != streaming.e()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }

        // The first header byte repeats the header length
        val version = byteBuffer.get().toInt()
        if (version != streaming.e()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }

        // Header continues with the salt and a 7-byte nonce prefix
        third = ByteArray(7)
        val salt = ByteArray(streaming.a)
        byteBuffer.get(salt)
        byteBuffer.get(third as ByteArray)

        val base = f1.d_2.g(streaming.d, streaming.e, salt, ad, streaming.a)

        // Key and cipher are set once per header. b reinitializes the cipher for every segment.
        first = SecretKeySpec(base, "AES")
        second = H1.o_2.b.a.t("AES/GCM/NoPadding") as Cipher
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun b(
        ciphertext: ByteBuffer,
        segment: Int,
        lastSegment: Boolean,
        plaintext: ByteBuffer
    ) {
        // a must run first, or the casts of third, second and first fail. The IV depends on
        // segment index and last flag, so no two segments of a stream share one.
        val iv = H1.g_2.i(third as ByteArray, segment, lastSegment)
        (second as Cipher).init(Cipher.DECRYPT_MODE, first as SecretKeySpec, iv)
        (second as Cipher).doFinal(ciphertext, plaintext)
    }

    @Throws(GeneralSecurityException::class)
    fun registerParser(
        parser: A1.a_2
    ) {
        val identifier = A1.t_2(A1.r_2::class.java, parser.a)
        val parsers = second as HashMap<A1.t_2, A1.a_2>

        // Re-registering is a no-op only when both entries are equal in both directions. Any other
        // entry under the same identifier throws.
        if (parsers.containsKey(identifier)) {
            val existingEntry = parsers[identifier] as A1.a_2
            if (existingEntry != parser || parser != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $identifier"
                )
            }
            return
        }
        parsers[identifier] = parser
    }

    @Throws(GeneralSecurityException::class)
    fun registerSerializer(
        serializer: A1.c_2
    ) {
        val identifier = A1.u_2(serializer.a, A1.r_2::class.java)

        val serializers = first as HashMap<A1.u_2, A1.c_2>

        if (serializers.containsKey(identifier)) {
            val existingEntry = serializers[identifier] as A1.c_2
            if (existingEntry != serializer || serializer != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $identifier"
                )
            }
            return
        }
        serializers[identifier] = serializer
    }

    @Throws(GeneralSecurityException::class)
    fun registerOtherParser(parser: A1.m_2) {
        val identifier = A1.t_2(A1.s_2::class.java, parser.a)

        val parsers = fourth as HashMap<A1.t_2, A1.m_2>

        if (parsers.containsKey(identifier)) {
            val existingEntry = parsers[identifier] as A1.m_2
            if (existingEntry != parser || parser != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $identifier"
                )
            }
            return
        }
        parsers[identifier] = parser
    }

    override fun f(classId: E7.b): R7.d_2? {
        // Unknown class ids return null without calling the class source.
        val source = (fourth as LinkedHashMap<E7.b, z7.i>)[classId] ?: return null
        (third as F6.a_2).invoke(classId)
        return R7.d_2(first as X, source, second as A7.a_2, g7.T_2.b0)
    }

    override fun g(): String {
        return "adrive/v1.0/openFile/getUploadUrl"
    }

    override fun getRequest(): Map<String, Any?> {
        // Valid only for kind 4. Other kinds fail the String casts.
        return mapOf(
            "drive_id" to first as String,
            "file_id" to second as String,
            "upload_id" to third as String,
            "part_info_list" to fourth as JSONArray?
        )
    }

    @Throws(GeneralSecurityException::class)
    fun registerOtherSerializer(serializer: A1.n_2) {
        val identifier = A1.u_2(serializer.a, A1.s_2::class.java)

        val serializers = third as HashMap<A1.u_2, A1.n_2>

        if (serializers.containsKey(identifier)) {
            val existingEntry = serializers[identifier] as A1.n_2
            if (existingEntry != serializer || serializer != existingEntry) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $identifier"
                )
            }
            return
        }
        serializers[identifier] = serializer
    }

    fun storeCollected() {
        val collected = second as ArrayList<Any?>
        // An empty collection is never stored, so the signature stays absent from the visitor map.
        if (collected.isNotEmpty()) {
            ((third as w4.s_2).c as HashMap<Any?, Any?>)[first as x7.p_2] = collected
        }
    }

    fun annotationVisitorAt(index: Int, classId: E7.b, source: l7.a_2): x7.d_2? {
        // Appends the parameter index, e.g. "sig" and index 2 give "sig@2".
        val signature = x7.p_2((first as x7.p_2).a + "@" + index)
        val visitor = fourth as w4.s_2
        var annotations = (visitor.c as HashMap<Any?, Any?>)[signature] as MutableList<Any?>?
        if (annotations == null) {
            // The new list is stored before use, so annotations added later stay visible in the
            // visitor map.
            annotations = ArrayList()
            (visitor.c as HashMap<Any?, Any?>)[signature] = annotations
        }
        return (visitor.b_3 as Aa.d_2).o(classId, source, annotations)
    }

    override fun toString(): String {
        return when(kind) {
            5-> "FreeRideManager"
            else-> super.toString()
        }
    }
}
