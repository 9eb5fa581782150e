package app.util.dispatch

import app.core.ProtoKeyParser
import app.core.SerializedKey
import app.dispatch2.FootMarkTrackFetchBlock
import app.backup.TripPlanStore
import app.report.SyncDataSetDao
import app.entity.TaskDispatcher
import app.glide.GlideRequests
import app.trip.data.CommonUtils

import android.os.Bundle
import android.view.SurfaceView
import android.widget.ImageView

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.dispatch2.LibraryInternals
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.glance.session.TimeSource
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.Label
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey

import com.bumptech.glide.Glide
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.Orientation
import com.fondesa.recyclerviewdivider.visibility.VisibilityProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import java.security.GeneralSecurityException

import functions.ObjectFunction
import keyproto.CmacKeyProto
import keyproto.HmacKeyProto
import keyproto.PrefixType
import keys.CryptoKey
import keys.KeyAccess

// Several small library callbacks in one class; [kind] picks the behaviour.
class MultiDispatcher(val kind: Int) : ProtoKeyParser, TabLayoutMediator.TabConfigurationStrategy,
    VisibilityProvider, (Double) -> Double, TextInclusionStrategy, Interpolator, TimeSource,
    DebugViewProvider, ObjectFunction {

    /**
     * Kind 1 parses AES-CMAC keys and every other kind parses HMAC keys. A wrong type URL throws
     * IllegalArgumentException before the try, so it escapes unwrapped. Parse and argument errors
     * inside the try become GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(proto: SerializedKey): CryptoKey {
        when (kind) {
            1 -> {
                val str2: String = proto.typeUrl as String
                if (str2 != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesCmacParameters.parseParameters"
                    )
                }
                try {
                    val aesCmacProto: CmacKeyProto =
                        CmacKeyProto.parseFrom(proto.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
                    if (aesCmacProto.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // Fields are cleared and the variant gets a default, then values read from the
                    // proto overwrite them.
                    val e1: TaskDispatcher = TaskDispatcher(1)
                    e1.first = null
                    e1.second = null
                    e1.third = ShareImageEvent.defaultCmacVariant
                    // Key size is the byte count of the stored key value.
                    e1.setKeySize(aesCmacProto.getKeyValue().size())
                    val tagSizeBytes: Int = aesCmacProto.getParams().getTagSize()
                    // Tag size must be 10 to 16 bytes inclusive. For example, 10 and 16 pass,
                    // while 9 or 17 throw.
                    if (tagSizeBytes < 10 || 16 < tagSizeBytes) {
                        throw GeneralSecurityException(
                            CommonUtils.concatIntAndString(tagSizeBytes, "Invalid tag size for AesCmacParameters: ")
                        )
                    }
                    e1.second = tagSizeBytes
                    // The variant from the output prefix type replaces the default set above.
                    e1.third = MoodEvent.toVariant(proto.outputPrefixType as PrefixType)
                    val fVarBuildAesCmacParameters: CmacParameters = e1.buildAesCtrHmacParameters()
                    val em2: SyncDataSetDao = SyncDataSetDao(1, false)
                    em2.keyBytes = null
                    em2.idRequirement = null
                    em2.parameters = fVarBuildAesCmacParameters
                    // Key bytes are wrapped with the KeyAccess token. The id requirement is copied
                    // as is and may be null.
                    em2.keyBytes = FootMarkTrackFetchBlock.fromSecureBytes(
                        aesCmacProto.getKeyValue().i(),
                        KeyAccess.token
                    )
                    em2.idRequirement = proto.idRequirement as Int?
                    return em2.buildCmacKey()
                } catch (e3: InvalidProtocolBufferException) {
                    // Both failure types are reported with the same message, and the caught
                    // exception is not attached.
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e4: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }

            else -> {
                val str: String = proto.typeUrl as String
                if (str != "type.googleapis.com/google.crypto.tink.HmacKey") {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to HmacProtoSerialization.parseKey"
                    )
                }
                try {
                    val hmacKey: HmacKeyProto =
                        HmacKeyProto.parseFrom(proto.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
                    if (hmacKey.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val g0: TripPlanStore = TripPlanStore()
                    g0.keySize = null
                    g0.tagSize = null
                    g0.hashType = null
                    g0.variant = ShareImageEvent.defaultHmacVariant
                    g0.keySize = hmacKey.getKeyValue().size()
                    g0.tagSize = hmacKey.getParams().getTagSize()
                    // Hash type and variant are converted from their proto enums. Tag size is
                    // passed through without a range check in this method.
                    g0.hashType = LocationPoint2.toHashType(hmacKey.getParams().getHash())
                    g0.variant = LocationPoint2.toVariant(proto.outputPrefixType as PrefixType)
                    val fVarG: HmacParameters = g0.build()
                    val em: SyncDataSetDao = SyncDataSetDao(2, false)
                    em.keyBytes = null
                    em.idRequirement = null
                    em.parameters = fVarG
                    em.keyBytes = FootMarkTrackFetchBlock.fromSecureBytes(
                        hmacKey.getKeyValue().i(),
                        KeyAccess.token
                    )
                    em.idRequirement = proto.idRequirement as Int?
                    return em.buildHmacKey()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e2: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    /**
     * Kinds 9 and 10 pick their own function, and every other kind uses the Rgb one.
     */
    override fun invoke(x: Double): Double {
        return when (kind) {
            9 -> LibraryInternals.callStatic(ColorSpaces::class.java.name, "ExtendedSrgb\$lambda\$0", x) as Double
            10 -> LibraryInternals.callStatic(ColorSpaces::class.java.name, "ExtendedSrgb\$lambda\$1", x) as Double
            else -> x
        }
    }

    override fun isDividerVisible(grid: Grid, divider: Divider): Boolean {
        return when (kind) {
            // Kind 7 and the default give the same result. Only horizontal dividers that are
            // neither last nor top are shown.
            7 -> divider.orientation == Orientation.HORIZONTAL && !divider.isLastDivider && !divider.isTopDivider
            else -> divider.orientation == Orientation.HORIZONTAL && !divider.isLastDivider && !divider.isTopDivider
        }
    }

    /**
     * Kinds 12 and 13 select their own strategy, and all others share the third.
     */
    override fun isIncluded(lineBounds: Rect, bounds: Rect): Boolean {
        return when (kind) {
            12 -> TextInclusionStrategy.Companion.c(lineBounds, bounds)
            13 -> TextInclusionStrategy.Companion.a(lineBounds, bounds)
            else -> TextInclusionStrategy.Companion.b(lineBounds, bounds)
        }
    }

    /**
     * Kinds 15 to 20 each map to one Transition function. Any other kind, including 14 or 21, uses
     * the remaining one.
     */
    override fun getInterpolation(input: Float): Float {
        return when (kind) {
            15 -> Transition.a(input)
            16 -> Transition.h(input)
            17 -> Transition.f(input)
            18 -> Transition.e(input)
            19 -> Transition.c(input)
            20 -> Transition.g(input)
            else -> Transition.b(input)
        }
    }

    /**
     * Same result for every kind.
     */
    override fun markNow(): Long {
        return TimeSource.Companion.a()
    }

    /**
     * Only position 0 gets the first label. Every other position, not just 1, gets the second.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) "美食" else "购物"
    }

    /**
     * Input type depends on kind. Kinds 24 and 28 and the default expect a Bundle and rebuild an
     * object from it. Kinds 25 to 27 expect the object and return its Bundle. A mismatched input
     * throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            24 -> Label.fromBundle((input as Bundle))
            25 -> (input as Label).toBundle()
            26 -> (input as StreamKey).toBundle()
            27 -> (input as MediaItem.SubtitleConfiguration).toBundle()
            28 -> StreamKey.fromBundle((input as Bundle))
            else -> MediaItem.SubtitleConfiguration.fromBundle((input as Bundle))
        }
    }

    /**
     * Ignores kind.
     */
    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.b(width, height)
    }

    /**
     * Item must be a String, so null or another type throws ClassCastException. Both branches load
     * identically, so kind has no effect here.
     */
    fun loadImage(imageView: ImageView, item: Any?) {
        val str: String = (item as String)
        when (kind) {
            4 -> {
                val glideRequest = (Glide.with(imageView) as GlideRequests)
                    .loadString(str)
                glideRequest.into(imageView)
            }

            else -> {
                val glideRequest2 = (Glide.with(imageView) as GlideRequests)
                    .loadString(str)
                glideRequest2.into(imageView)
            }
        }
    }
}
