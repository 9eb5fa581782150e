/*
 * Bundles eight library callback interfaces into one stateless class, where kind picks the
 * behaviour inside the methods that branch on it. parseKey turns a serialized Tink key into an
 * AES-CMAC key for kind 1 and an HMAC key for any other kind. Proto-parse errors and argument
 * errors raised while building the key come out as GeneralSecurityException. The other overrides
 * mostly delegate to a library preset picked by kind, and a few ignore kind entirely. Because the
 * only state is kind, an instance is meant to be created per behaviour and can be shared freely.
 */
package app.util.dispatch

import app.core.ProtoKeyParser
import com.google.crypto.tink.internal.ProtoKeySerialization as SerializedKey
import com.google.crypto.tink.util.SecretBytes
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.AesCmacParameters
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
import com.google.crypto.tink.mac.HmacKey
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

import com.google.common.base.Function as ObjectFunction
import com.google.crypto.tink.proto.AesCmacKey as CmacKeyProto
import com.google.crypto.tink.proto.HmacKey as HmacKeyProto
import com.google.crypto.tink.proto.OutputPrefixType as PrefixType
import com.google.crypto.tink.Key as CryptoKey
import com.google.crypto.tink.InsecureSecretKeyAccess

// Several small library callbacks in one class; [kind] picks the behaviour.
class MultiDispatcher(val kind: Int) : ProtoKeyParser, TabLayoutMediator.TabConfigurationStrategy,
    VisibilityProvider, (Double) -> Double, TextInclusionStrategy, Interpolator,
    DebugViewProvider, ObjectFunction<Any?, Any?> {

    /**
     * Checks the type URL before the try block, so a wrong URL escapes as IllegalArgumentException
     * rather than being rewrapped.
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
                    // A GeneralSecurityException thrown inside the try matches neither catch
                    // clause and reaches the caller unchanged.
                    if (aesCmacProto.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val e1 = AesCmacParameters.builder()
                    // The key size comes from the length of the stored key bytes, so a 16-byte key
                    // value gives keySizeBytes 16.
                    e1.setKeySizeBytes(aesCmacProto.getKeyValue().size())
                    val tagSizeBytes: Int = aesCmacProto.getParams().getTagSize()
                    // Tag sizes from 10 to 16 inclusive are accepted. For example, 9 and 17 are
                    // rejected, with a message built by CommonUtils.concatIntAndString.
                    if (tagSizeBytes < 10 || 16 < tagSizeBytes) {
                        throw GeneralSecurityException(
                            CommonUtils.concatIntAndString(tagSizeBytes, "Invalid tag size for AesCmacParameters: ")
                        )
                    }
                    e1.setTagSizeBytes(tagSizeBytes)
                    e1.setVariant(cmacVariant(proto.outputPrefixType as PrefixType))
                    val fVarBuildAesCmacParameters: AesCmacParameters = e1.build()
                    val em2 = AesCmacKey.builder()
                    em2.setParameters(fVarBuildAesCmacParameters)
                    // InsecureSecretKeyAccess.get() supplies the access token that
                    // SecretBytes.copyFrom requires before it will wrap raw key material.
                    em2.setAesKeyBytes(SecretBytes.copyFrom(
                        aesCmacProto.getKeyValue().toByteArray(),
                        InsecureSecretKeyAccess.get()
                    ))
                    // Carries the serialization's id requirement into the key, where null means
                    // the key has no id.
                    em2.setIdRequirement(proto.idRequirementOrNull)
                    return em2.build()
                } catch (e3: InvalidProtocolBufferException) {
                    // A malformed proto and any IllegalArgumentException raised inside the try
                    // both produce the same message, without the original exception attached.
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e4: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }

            else -> {
                // The HMAC path mirrors the CMAC one, but it has no local tag-size range check.
                // Tag size, hash and prefix type are passed to the builder as stored, the last two
                // mapped through hmacHashType and hmacVariant.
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
                    val g0 = HmacParameters.builder()
                    g0.setKeySizeBytes(hmacKey.getKeyValue().size())
                    g0.setTagSizeBytes(hmacKey.getParams().getTagSize())
                    g0.setHashType(hmacHashType(hmacKey.getParams().getHash()))
                    g0.setVariant(hmacVariant(proto.outputPrefixType as PrefixType))
                    val fVarG: HmacParameters = g0.build()
                    val em = HmacKey.builder()
                    em.setParameters(fVarG)
                    em.setKeyBytes(SecretBytes.copyFrom(
                        hmacKey.getKeyValue().toByteArray(),
                        InsecureSecretKeyAccess.get()
                    ))
                    em.setIdRequirement(proto.idRequirementOrNull)
                    return em.build()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e2: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    /**
     * Kinds 9 and 10 pass x to a static ColorSpaces member named by the string, through
     * LibraryInternals.callStatic, and cast the result to Double. Every other kind returns x
     * unchanged, so 0.5 gives 0.5.
     */
    override fun invoke(x: Double): Double {
        return when (kind) {
            9 -> LibraryInternals.callStatic(ColorSpaces::class.java.name, "ExtendedSrgb\$lambda\$0", x) as Double
            10 -> LibraryInternals.callStatic(ColorSpaces::class.java.name, "ExtendedSrgb\$lambda\$1", x) as Double
            else -> x
        }
    }

    /**
     * A divider is visible only when it is horizontal, not the last divider and not the top
     * divider. Kind 7 and every other kind test the same condition.
     */
    override fun isDividerVisible(grid: Grid, divider: Divider): Boolean {
        return when (kind) {
            7 -> divider.orientation == Orientation.HORIZONTAL && !divider.isLastDivider && !divider.isTopDivider
            else -> divider.orientation == Orientation.HORIZONTAL && !divider.isLastDivider && !divider.isTopDivider
        }
    }

    /**
     * Kind 12 keeps a line whose center lies in bounds and kind 13 keeps any overlap. Every other
     * kind uses ContainsAll.
     */
    override fun isIncluded(lineBounds: Rect, bounds: Rect): Boolean {
        return when (kind) {
            12 -> TextInclusionStrategy.ContainsCenter.isIncluded(lineBounds, bounds)
            13 -> TextInclusionStrategy.AnyOverlap.isIncluded(lineBounds, bounds)
            else -> TextInclusionStrategy.ContainsAll.isIncluded(lineBounds, bounds)
        }
    }

    /**
     * Kinds 15–20 each map to a fixed preset index passed to Transition.getInterpolator with a
     * null second argument. Every other kind uses preset 1.
     */
    override fun getInterpolation(input: Float): Float {
        return when (kind) {
            15 -> Transition.getInterpolator(0, null).getInterpolation(input)
            16 -> Transition.getInterpolator(4, null).getInterpolation(input)
            17 -> Transition.getInterpolator(6, null).getInterpolation(input)
            18 -> Transition.getInterpolator(3, null).getInterpolation(input)
            19 -> Transition.getInterpolator(2, null).getInterpolation(input)
            20 -> Transition.getInterpolator(5, null).getInterpolation(input)
            else -> Transition.getInterpolator(1, null).getInterpolation(input)
        }
    }

    /**
     * Returns wall-clock milliseconds, so differences between two calls can jump if the system
     * clock is changed.
     */
    fun markNow(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Ignores kind: tab 0 gets the first label and every later position gets the second.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) "美食" else "购物"
    }

    /**
     * Kinds 24, 28 and the default rebuild a media3 object from a Bundle, while kinds 25–27
     * serialize one to a Bundle. Input of any other type, or null, fails the cast.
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
     * Ignores kind and always defers to DebugViewProvider.NONE, whatever the width and height.
     */
    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height)
    }

    /**
     * item must be a String URL or path, or the cast throws. Both branches load it the same way
     * through GlideRequests.loadString, with Glide.with(imageView) tying the request to the view.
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
