/*
 * Provides a base for key managers that turn parsed key protos into primitives, and also posts
 * task events to an Android Handler. The constructor chosen decides which role an instance can
 * serve. The factory-array constructor fills factories with a read-only map keyed by primitive
 * class, and getPrimitive reads that map. The client constructor stores a Handler, and each notify
 * method posts to it. Subclasses supply key parsing, validation and metadata, and getPrimitive
 * builds the primitive picked by the matched factory's index. newThreadPool creates fixed-size
 * executors with named threads.
 */
package app.core

import android.os.Handler
import app.backup.AliyunpanClient
import com.google.crypto.tink.subtle.PrfAesCmac as HkdfKey
import app.entity.CipherWithMac
import com.google.crypto.tink.subtle.AesCtrJceCipher as CtrCipher
import app.entity.CtrStreamingCipher
import com.google.crypto.tink.subtle.AesEaxJce as EaxCipher
import app.entity.GcmStreamingCipher
import com.google.crypto.tink.subtle.PrfHmacJce as HmacEngine
import app.entity.KeyBytesCipher
import com.google.crypto.tink.subtle.PrfMac as TagMac
import com.google.crypto.tink.subtle.IndCpaCipher as TaskDispatcher
import app.entity.VariantCipher
import com.google.crypto.tink.aead.KmsEnvelopeAead as EnvelopeAead
import app.eventbus.StreamingAeadUtil
import app.keymanager.CipherKeyManager
import com.google.crypto.tink.proto.AesCmacKey as AesGcmKey
import com.google.crypto.tink.proto.AesGcmKey as CardContent
import com.google.crypto.tink.proto.AesCtrKey as CtrKey
import com.google.crypto.tink.proto.AesCtrHmacStreamingKey as CtrStreamingKey
import com.google.crypto.tink.proto.AesEaxKey as EaxKey
import com.google.crypto.tink.proto.AesGcmHkdfStreamingKey as GcmStreamingKey
import com.google.crypto.tink.proto.HmacKey
import com.google.crypto.tink.proto.KeyData.KeyMaterialType as LoadCachedTotalContinuation
import com.google.crypto.tink.proto.AesCtrHmacAeadKey as MoodEvent
import com.google.crypto.tink.proto.KmsAeadKey as NoteCardLambda
import com.google.crypto.tink.proto.AesCmacPrfKey as NoteListComposables
import com.google.crypto.tink.proto.AesGcmSivKey as RawKey
import com.google.crypto.tink.proto.XChaCha20Poly1305Key as ReloadDayContinuation
import com.google.crypto.tink.proto.ChaCha20Poly1305Key as SpacerUpdateAction
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey as TimelineContentLambda
import app.location.CallbackRunnable
import app.meta.KeyDescriptor
import com.google.crypto.tink.subtle.PrfAesCmac as KeyBytesPrf
import app.primitive.ClientRegistry
import com.google.crypto.tink.Mac as MessageAuthenticator
import app.task2.NamedThreadFactory
import app.task2.ProgressRunnable
import app.task2.ResultEmitter
import app.util.dispatch.MacKeyManager
import app.util.dispatch.PrimitiveFactory
import app.keyproto.cipherKey
import app.keyproto.dekTemplate
import app.keyproto.derivationHash
import app.keyproto.derivedKeySize
import app.keyproto.hash
import app.keyproto.hashType
import app.keyproto.ivSize
import app.keyproto.keyUri
import app.keyproto.keyValue
import app.keyproto.macKey
import app.keyproto.macParams
import app.keyproto.params
import app.keyproto.segmentSize
import app.keyproto.tagSize
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageLite
import net.ResultCallback
import network.adapter.TaskResultRunnable
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec

/**
 * An instance only works for the role its constructor set up. getPrimitive casts factories to a
 * Map, and the notify methods cast handler to Handler. Calling either on an instance built another
 * way can fail with ClassCastException.
 */
abstract class KeyManagerBase {
    /**
     * Holds a Handler under the client constructor. Under the factory constructor it holds the
     * first factory's primitive class, or Void's class when there are none. Otherwise it holds
     * whatever the four-argument constructor was given.
     */
    val handler: Any?
    val owner: Any?
    var kind: Int
    /**
     * Holds a read-only map from primitive class to factory when built from factories, or an empty
     * concurrent map under the client constructor. getPrimitive reads it as a Map.
     */
    val factories: Any?

    constructor(client: AliyunpanClient) {
        // Kind 2 marks the client role. toString only includes info() when kind is 1, which only
        // the four-argument constructor can set.
        kind = 2
        owner = client
        // fileId is cast at once, so a client whose fileId is not a Handler fails construction
        // with ClassCastException.
        handler = client.fileId as Handler
        factories = ConcurrentHashMap<Any, Any>()
    }

    constructor(owner: Any?, handler: Any?, kind: Int, factories: Any?) {
        this.kind = kind
        this.owner = owner
        this.handler = handler
        this.factories = factories
    }

    /**
     * Delegates with kind 3 and an empty string as factories, so the key type URL becomes owner
     * and data becomes handler. getPrimitive's Map cast and the notify methods' Handler cast both
     * fail on such an instance.
     */
    constructor(keyTypeUrl: String, data: String) : this(keyTypeUrl, data, 3, "") {
    }

    constructor(primitiveClass: Class<*>, factories: Array<out PrimitiveFactory<*>>) {
        kind = 0
        owner = primitiveClass
        // A plain HashMap is filled first so duplicates can be detected, and it is wrapped
        // read-only only after the loop.
        val factoriesMap = HashMap<Class<*>?, PrimitiveFactory<*>>()
        for (factory in factories) {
            // Example: if two factories report the same primitive class, the second iteration
            // throws IllegalArgumentException with a message ending in that class. No instance
            // results.
            val containsKey = factoriesMap.containsKey(factory.primitiveClass)
            val factoryClass = factory.primitiveClass
            if (containsKey) {
                throw IllegalArgumentException(
                    duplicateMessage(
                        factoryClass,
                        StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")
                    )
                )
            }
            factoriesMap[factoryClass] = factory
        }
        // An empty factory array is allowed. It leaves an empty map, so every later getPrimitive
        // call throws.
        this.handler = if (factories.isNotEmpty()) factories[0].primitiveClass else Void::class.java
        this.factories = Collections.unmodifiableMap(factoriesMap)
    }

    abstract fun getMaterialType(): LoadCachedTotalContinuation

    /**
     * Subclasses that don't override this report version 1.
     */
    open fun getVersion(): Int {
        return 1
    }

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: MessageLite?)

    abstract fun getKeyFactory(): KeyFactory

    abstract fun getKeyType(): String

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKey(serialized: ByteString?): MessageLite?

    abstract fun info(): KeyDescriptor

    /**
     * A class with no registered factory gives IllegalArgumentException, not
     * GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    open fun getPrimitive(key: MessageLite, primitiveClass: Class<*>): Any {
        // The lookup uses the exact Class object passed in, so a subtype or supertype of a
        // registered class is not found.
        val factory = (factories as Map<*, *>)[primitiveClass] as PrimitiveFactory<*>?
        if (factory == null) {
            throw IllegalArgumentException("Requested primitive class ${primitiveClass.canonicalName} not supported.")
        } else {
            // The branch depends on the factory's index, not its primitive class. Each factory's
            // index must match the proto type cast in its branch, or the cast throws
            // ClassCastException.
            return when (factory.index) {
                0 -> {
                    val aesGcmKey = key as AesGcmKey
                    val keyBytes = aesGcmKey.keyValue().toByteArray()
                    val primitiveKey = HkdfKey(keyBytes)
                    val tagSize = aesGcmKey.params().tagSize()
                    TagMac(primitiveKey, tagSize)
                }
                1 -> {
                    val hmacKey = key as HmacKey
                    val hashType = hmacKey.params().hashType()
                    val keyBytes = hmacKey.keyValue().toByteArray()
                    val secretKeySpec = SecretKeySpec(keyBytes, "HMAC")
                    val tagSize = hmacKey.params().tagSize()

                    // hash type ordinals: 1 SHA1, 2 SHA384, 3 SHA256, 4 SHA512, 5 SHA224
                    when (hashType.ordinal) {
                        // Example: a key whose hashType ordinal is 3 gets an HmacEngine over
                        // HMACSHA256, wrapped with that key's tagSize. Ordinal 0, or any ordinal
                        // above 5, ends in the unknown hash exception.
                        1 -> {
                            val hmacSha1 = HmacEngine("HMACSHA1", secretKeySpec)
                            TagMac(hmacSha1, tagSize)
                        }
                        2 -> {
                            val hmacSha384 = HmacEngine("HMACSHA384", secretKeySpec)
                            TagMac(hmacSha384, tagSize)
                        }
                        3 -> {
                            val hmacSha256 = HmacEngine("HMACSHA256", secretKeySpec)
                            TagMac(hmacSha256, tagSize)
                        }
                        4 -> {
                            val hmacSha512 = HmacEngine("HMACSHA512", secretKeySpec)
                            TagMac(hmacSha512, tagSize)
                        }
                        5 -> {
                            val hmacSha224 = HmacEngine("HMACSHA224", secretKeySpec)
                            TagMac(hmacSha224, tagSize)
                        }
                        else -> throw GeneralSecurityException("unknown hash")
                    }
                }
                2 -> {
                    val streamingKey = key as CtrStreamingKey
                    val keyBytes = streamingKey.keyValue().toByteArray()
                    // Both hash enums, the derivation hash and the MAC hash, go through
                    // StreamingAeadUtil.hashName before use. The six values are passed to
                    // CtrStreamingCipher in this order.
                    val derivationHash = StreamingAeadUtil.hashName(streamingKey.params().derivationHash())
                    val derivedKeySize = streamingKey.params().derivedKeySize()
                    val macHash = StreamingAeadUtil.hashName(streamingKey.params().macParams().hash())
                    val tagSize = streamingKey.params().macParams().tagSize()
                    val segmentSize = streamingKey.params().segmentSize()
                    CtrStreamingCipher(keyBytes, derivationHash, derivedKeySize, macHash, tagSize, segmentSize)
                }
                3 -> {
                    val streamingKey = key as GcmStreamingKey
                    val keyBytes = streamingKey.keyValue().toByteArray()
                    val derivationHash = StreamingAeadUtil.hashName(streamingKey.params().derivationHash())
                    val derivedKeySize = streamingKey.params().derivedKeySize()
                    val segmentSize = streamingKey.params().segmentSize()
                    // Here the derivation hash comes before the key bytes, which is the reverse of
                    // the CTR streaming branch.
                    GcmStreamingCipher(derivationHash, keyBytes, derivedKeySize, segmentSize)
                }
                4 -> {
                    val compositeKey = key as MoodEvent
                    // The nested cipher key and MAC key are handed to CipherKeyManager and
                    // MacKeyManager, so each half is built by that manager's getPrimitive. The tag
                    // size comes from the nested MAC key's params.
                    val cipher = CipherKeyManager(3).getPrimitive(compositeKey.cipherKey(), TaskDispatcher::class.java) as TaskDispatcher
                    val mac = MacKeyManager().getPrimitive(compositeKey.macKey(), MessageAuthenticator::class.java) as MessageAuthenticator
                    val tagSize = compositeKey.macKey().params().tagSize()
                    CipherWithMac(cipher, mac, tagSize)
                }
                5 -> {
                    val eaxKey = key as EaxKey
                    EaxCipher(eaxKey.keyValue().toByteArray(), eaxKey.params().ivSize())
                }
                6 -> {
                    val ctrKey = key as CtrKey
                    CtrCipher(ctrKey.keyValue().toByteArray(), ctrKey.params().ivSize())
                }
                7 -> {
                    val keyBytes = (key as SpacerUpdateAction).keyValue().toByteArray()
                    // Branches 7, 9 and 12 all build a VariantCipher and differ only in its second
                    // argument: 0, 1 or 2.
                    VariantCipher(keyBytes, 0)
                }
                8 -> {
                    val prfKey = key as NoteListComposables
                    KeyBytesPrf(prfKey.keyValue().toByteArray())
                }
                9 -> {
                    val keyBytes = (key as ReloadDayContinuation).keyValue().toByteArray()
                    VariantCipher(keyBytes, 1)
                }
                10 -> {
                    val keyUri = (key as NoteCardLambda).params().keyUri()
                    // The client is found in ClientRegistry by key URI and opened with the same
                    // URI. The object it returns is used as the primitive unchanged.
                    ClientRegistry.lookup(keyUri).open(keyUri)
                }
                11 -> {
                    val envelopeKey = key as TimelineContentLambda
                    val keyUri = envelopeKey.params().keyUri()
                    val remoteAead = ClientRegistry.lookup(keyUri).open(keyUri)
                    val dekTemplate = envelopeKey.params().dekTemplate()
                    // The primitive opened from the registered client is paired with the DEK
                    // template from the key's params.
                    EnvelopeAead(dekTemplate, remoteAead)
                }
                12 -> {
                    val keyBytes = (key as RawKey).keyValue().toByteArray()
                    VariantCipher(keyBytes, 2)
                }
                else -> {
                    // Every index not listed above, negative ones included, lands here and casts
                    // the key to CardContent.
                    val keyData = key as CardContent
                    KeyBytesCipher(keyData.keyValue().toByteArray())
                }
            }
        }
    }

    /**
     * Each notify method posts instead of calling back directly, so callbacks run on the handler's
     * thread in post order.
     */
    fun notifyStarted(task: ResultEmitter<*>) {
        (handler as Handler).post(CallbackRunnable(task, this, 4))
    }

    /**
     * Success and error both post a TaskResultRunnable. They pass 3 and 2 respectively as its
     * third argument.
     */
    fun notifySuccess(task: ResultEmitter<*>, path: String) {
        (handler as Handler).post(TaskResultRunnable(task, path, 3, this))
    }

    fun notifyError(task: ResultEmitter<*>, e: Exception) {
        (handler as Handler).post(TaskResultRunnable(task, e, 2, this))
    }

    /**
     * Both counters reach ProgressRunnable unchanged.
     */
    fun notifyProgress(task: ResultEmitter<*>, currentFileIndex: Long, completedFiles: Long) {
        (handler as Handler).post(ProgressRunnable(task, currentFileIndex, completedFiles))
    }

    /**
     * Reuses CallbackRunnable like notifyStarted, but puts the result callback first and passes 3
     * instead of 4.
     */
    fun notifyCallback(result: ResultCallback, task: ResultEmitter<*>) {
        (handler as Handler).post(CallbackRunnable(result, task, 3))
    }

    override fun toString(): String {
        // Only kind 1 appends info(). Every other kind falls back to the default identity string.
        return when (kind) {
            1 -> {
                javaClass.simpleName + ": " + info()
            }
            else -> super.toString()
        }
    }

    companion object {
        /** The text of [builder] followed by the class it is about. */
        private fun duplicateMessage(klass: Class<*>?, builder: StringBuilder): String = builder.append(klass).toString()

        @JvmStatic
        fun newThreadPool(threadCount: Int, taskType: String): ThreadPoolExecutor {
            // Core and maximum sizes are equal, so the pool holds at threadCount threads and the
            // zero keep-alive has no effect. The LinkedBlockingQueue has no bound, so extra
            // submissions wait in line instead of being rejected. Example: newThreadPool(4,
            // "upload") runs at most four tasks at once.
            return ThreadPoolExecutor(
                threadCount, threadCount,
                0L, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue<Runnable>(), NamedThreadFactory(taskType, 0)
            )
        }
    }
}
