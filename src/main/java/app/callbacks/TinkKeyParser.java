/*
 * Implements four callback interfaces in one class, with variant choosing the behaviour. parseKey
 * turns a Tink ProtoKeySerialization into a typed AEAD key: variant 5 gives AES-EAX, 6 AES-GCM, 7
 * AES-GCM-SIV, 8 ChaCha20Poly1305, and any other value XChaCha20Poly1305. Each branch requires
 * secret access, checks the type URL, parses the protobuf value, insists on version 0, validates
 * sizes where it has any, maps the output prefix type to a variant, and builds the key with the
 * serialization's id requirement. accept always rejects, isMatch matches everything for variant 1
 * and only empty text otherwise, and onMenuItemClick never consumes the click.
 */
package app.callbacks;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.seldevex.v.ui.list.TodoStickerEditActivity;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.util.SecretBytes;
import java.security.InvalidAlgorithmParameterException;

import org.apache.commons.codec.language.bm.Rule;

import ui.sticky.StickyPositionFilter;

public final class TinkKeyParser implements StickyPositionFilter, Rule.RPattern, Toolbar.OnMenuItemClickListener, KeyParser.KeyParsingFunction<ProtoKeySerialization> {

    /**
     * Read by both parseKey and isMatch, which use different sets of cases: variant 1 selects the
     * all-strings matcher in isMatch, while parseKey treats 1 like any value outside 5 to 8 and
     * parses XChaCha20Poly1305.
     */
    public final int variant;

    public TinkKeyParser(int variant) {
        this.variant = variant;
    }

    @Override
    public Key parseKey(ProtoKeySerialization template, SecretKeyAccess access) throws GeneralSecurityException {
        switch (variant) {
            case 5: {
                // requireAccess throws when the access token is null, so no key bytes are read
                // without it; this check runs before the type URL check.
                SecretKeyAccess serializer = SecretKeyAccess.requireAccess(access);

                // IllegalArgumentException is unchecked and is not a GeneralSecurityException, so
                // callers that catch only the declared exception will not see it.
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    // Parses the serialized value with an empty extension registry; malformed
                    // bytes raise InvalidProtocolBufferException, which the catch below turns into
                    // a GeneralSecurityException.
                    com.google.crypto.tink.proto.AesEaxKey format =
                            com.google.crypto.tink.proto.AesEaxKey.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    // Refuses any key version other than 0 before the sizes are looked at.
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // This starting value never reaches the builder, because the prefix switch
                    // below either overwrites it or throws.
                    AesEaxParameters.Variant variant = AesEaxParameters.Variant.NO_PREFIX;
                    int keySize = format.getKeyValue().size();
                    // Key length comes from the stored bytes, not from a declared field; for
                    // example, a 20-byte value fails here and a 32-byte one passes.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        keySize));
                    }
                    // Unlike the GCM branch, the IV size is read from the key's params and may be
                    // 12 or 16 bytes; for example, 8 is rejected.
                    int ivSize = format.getParams().getIvSize();
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(
                                String.format(
                                        "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                        ivSize));
                    }
                    // Tag size is fixed at 16 bytes, and nothing in the key is read for it.
                    int tagSize = 16;

                    OutputPrefixType outputPrefixType = template.getOutputPrefixType();
                    // Switches on the enum ordinal, not its wire number. In Tink's
                    // OutputPrefixType order, 1 is TINK, 2 LEGACY, 3 RAW and 4 CRUNCHY, so RAW
                    // gives NO_PREFIX, both LEGACY and CRUNCHY give CRUNCHY, and UNKNOWN_PREFIX at
                    // 0 throws.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = AesEaxParameters.Variant.TINK;
                            break;
                        case 3:
                            variant = AesEaxParameters.Variant.NO_PREFIX;
                            break;
                        case 2:
                        case 4:
                            variant = AesEaxParameters.Variant.CRUNCHY;
                            break;
                        default:
                            // Reached for ordinal 0 and for any ordinal above 4; the message shows
                            // the enum's wire number, not its ordinal.
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }

                    AesEaxParameters parameters = AesEaxParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize).setTagSizeBytes(tagSize).setVariant(variant).build();
                    AesEaxKey.Builder builder = AesEaxKey.builder();
                    builder.setKeyBytes(null);
                    builder.setIdRequirement(null);
                    // Parameters go in before the final key bytes and id requirement; build()
                    // checks the key length against them and requires an id requirement when the
                    // variant is TINK or CRUNCHY.
                    builder.setParameters(parameters);
                    // Wraps the key bytes as SecretBytes under the access token checked at the
                    // start.
                    builder.setKeyBytes(SecretBytes.copyFrom(format.getKeyValue().toByteArray(), serializer));
                    // Takes the id requirement from the serialization, which is null for raw keys.
                    builder.setIdRequirement(template.getIdRequirementOrNull());
                    return builder.build();
                } catch (InvalidProtocolBufferException e) {
                    // Only this message is passed on; the protobuf exception is not attached as
                    // the cause.
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            case 6: {
                // Runs the same sequence of checks as the EAX branch, for AES-GCM keys.
                SecretKeyAccess serializer = SecretKeyAccess.requireAccess(access);

                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.AesGcmKey format =
                            com.google.crypto.tink.proto.AesGcmKey.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    AesGcmParameters.Variant variant = AesGcmParameters.Variant.NO_PREFIX;
                    // Accepts 16, 24 or 32 bytes; for example, a 24-byte key passes here but would
                    // fail the GCM-SIV branch.
                    int keySize = format.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        keySize));
                    }
                    // IV and tag sizes are fixed at 12 and 16 bytes instead of being read from the
                    // key.
                    int ivSize = 12;
                    int tagSize = 16;

                    OutputPrefixType outputPrefixType = template.getOutputPrefixType();
                    // Uses the same ordinal mapping as the EAX branch.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = AesGcmParameters.Variant.TINK;
                            break;
                        case 3:
                            variant = AesGcmParameters.Variant.NO_PREFIX;
                            break;
                        case 2:
                        case 4:
                            variant = AesGcmParameters.Variant.CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    // For example, a 32-byte key with a TINK prefix gives parameters with a
                    // 32-byte key, a 12-byte IV, a 16-byte tag and the TINK variant.
                    AesGcmParameters parameters =
                            AesGcmParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize).setTagSizeBytes(tagSize).setVariant(variant).build();
                    AesGcmKey.Builder builder = AesGcmKey.builder();
                    builder.setKeyBytes(null);
                    builder.setIdRequirement(null);
                    builder.setParameters(parameters);
                    builder.setKeyBytes(SecretBytes.copyFrom(format.getKeyValue().toByteArray(), serializer));
                    builder.setIdRequirement(template.getIdRequirementOrNull());
                    return builder.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
            case 7: {
                SecretKeyAccess serializer = SecretKeyAccess.requireAccess(access);

                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.AesGcmSivKey format =
                            com.google.crypto.tink.proto.AesGcmSivKey.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    AesGcmSivParameters.Variant variant = AesGcmSivParameters.Variant.NO_PREFIX;
                    int keySize = format.getKeyValue().size();
                    // Only 16 and 32 bytes are allowed here, so 24-byte keys that are valid for
                    // EAX and GCM are rejected.
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                        keySize));
                    }

                    // For example, a 16-byte key with a RAW prefix builds a NO_PREFIX key whose id
                    // requirement is null.
                    OutputPrefixType outputPrefixType = template.getOutputPrefixType();
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = AesGcmSivParameters.Variant.TINK;
                            break;
                        case 3:
                            variant = AesGcmSivParameters.Variant.NO_PREFIX;
                            break;
                        case 2:
                        case 4:
                            variant = AesGcmSivParameters.Variant.CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    // No IV or tag size is set; these parameters carry only the key size and the
                    // variant.
                    AesGcmSivParameters parameters = AesGcmSivParameters.builder().setKeySizeBytes(keySize).setVariant(variant).build();
                    AesGcmSivKey.Builder builder = AesGcmSivKey.builder();
                    builder.setKeyBytes(null);
                    builder.setIdRequirement(null);
                    builder.setParameters(parameters);
                    builder.setKeyBytes(SecretBytes.copyFrom(format.getKeyValue().toByteArray(), serializer));
                    builder.setIdRequirement(template.getIdRequirementOrNull());
                    return builder.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            }
            case 8: {
                // This branch makes no key-size check of its own before create is called.
                SecretKeyAccess serializer = SecretKeyAccess.requireAccess(access);

                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    com.google.crypto.tink.proto.ChaCha20Poly1305Key format =
                            com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // Starts as CRUNCHY rather than NO_PREFIX, but the prefix switch still
                    // overwrites it or throws, so the starting value has no effect.
                    ChaCha20Poly1305Parameters.Variant variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;

                    OutputPrefixType outputPrefixType = template.getOutputPrefixType();
                    // Uses the same ordinal mapping as the AES branches; for example, a LEGACY
                    // serialization gives a CRUNCHY key.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = ChaCha20Poly1305Parameters.Variant.TINK;
                            break;
                        case 3:
                            variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                            break;
                        case 2:
                        case 4:
                            variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    // create takes the variant, key bytes and id requirement directly, with no
                    // separate parameters object built first.
                    return com.google.crypto.tink.aead.ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(format.getKeyValue().toByteArray(), serializer), template.getIdRequirementOrNull());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            // Any variant other than 5 to 8, including 1 as used by isMatch, parses an
            // XChaCha20Poly1305 key here.
            default: {
                SecretKeyAccess serializer = SecretKeyAccess.requireAccess(access);

                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaCha20Poly1305Key format =
                            XChaCha20Poly1305Key.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // Uses the same CRUNCHY starting value and ordinal mapping as the
                    // ChaCha20Poly1305 branch.
                    XChaCha20Poly1305Parameters.Variant variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY;

                    OutputPrefixType outputPrefixType = template.getOutputPrefixType();
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = XChaCha20Poly1305Parameters.Variant.TINK;
                            break;
                        case 3:
                            variant = XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                            break;
                        case 2:
                        case 4:
                            variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    // Builds the key the same way as the ChaCha20Poly1305 branch, from the
                    // variant, the secret bytes and the id requirement.
                    return com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(format.getKeyValue().toByteArray(), serializer), template.getIdRequirementOrNull());
                } catch (InvalidProtocolBufferException e) {
                    // As in the other branches, the parse error is reported by message only.
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
        }
    }

    @Override
    public boolean accept(int position) {
        // Rejects every position, whatever its value and for every variant.
        return false;
    }

    @Override
    public boolean isMatch(CharSequence sequence) {
        // Only variant 1 differs here; every other variant, including 5 to 8, uses the empty-check
        // rule.
        switch (variant) {
            case 1:
                // Delegates to the commons-codec matcher, which matches any sequence.
                return Rule.ALL_STRINGS_RMATCHER.isMatch(sequence);

            default:
                // Matches only an empty sequence: "" gives true and "a" gives false, and a null
                // sequence throws NullPointerException.
                return sequence.length() == 0;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        TodoStickerEditActivity.Companion companion = TodoStickerEditActivity.Companion;
        // Returning false tells the Toolbar the click was not handled, for every variant and every
        // item.
        return false;
    }
}
