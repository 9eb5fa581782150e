package app.callbacks;

import F1.D0_2;
import F1.G0_2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.entity.TaskDispatcher;
import app.report.SyncDataSetDao;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.seldevex.v.ui.list.TodoStickerEditActivity;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.apache.commons.codec.language.bm.Rule;

import ui.sticky.StickyPositionFilter;

/**
 * Variants 5 to 8 pick the key type that `a` parses, and any other value parses XChaCha20Poly1305;
 * isMatch separately splits variant 1 from all others.
 */
public final class TinkKeyParser implements StickyPositionFilter, Rule.RPattern, Toolbar.OnMenuItemClickListener, A1.b {

    public final int variant;

    public TinkKeyParser(int variant) {
        this.variant = variant;
    }

    /**
     * Each branch checks the type URL before parsing, so a wrong template fails with
     * IllegalArgumentException first. A malformed payload is reported as GeneralSecurityException,
     * never as InvalidProtocolBufferException.
     */
    @Override
    public t1.b a(A1.r_2 template) throws GeneralSecurityException {
        switch (variant) {
            case 5: {
                t1.o_2 serializer = t1.o_2.a;

                if (!template.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    F1.x_2 format =
                            F1.x_2.E((ByteString) template.c, ExtensionRegistryLite.a());
                    // Any key version other than 0 is rejected.
                    if (format.C() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // Every path of the prefix switch below assigns this or throws, so this
                    // starting value never reaches the parameters.
                    u1.f variant = u1.f.e;
                    int keySize = format.A().size();
                    // AES key length in bytes: 16, 24 or 32, which is 128, 192 or 256 bits.
                    // InvalidAlgorithmParameterException is itself a GeneralSecurityException.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        keySize));
                    }
                    int ivSize = format.B().z();
                    // EAX takes a 12 or 16 byte IV from the format, while the tag is always 16
                    // bytes.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(
                                String.format(
                                        "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                        ivSize));
                    }
                    int tagSize = 16;

                    D0_2 outputPrefixType = (D0_2) template.e;
                    // Switches on the enum ordinal, not the proto number. Ordinals 2 and 4 share
                    // one variant, and any other ordinal, including 0, throws. Reordering the enum
                    // constants would change this mapping.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = u1.f.c;
                            break;
                        case 3:
                            variant = u1.f.e;
                            break;
                        case 2:
                        case 4:
                            variant = u1.f.d;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }

                    u1.g_2 parameters = new u1.g_2(keySize, ivSize, tagSize, variant);
                    TaskDispatcher builder = new TaskDispatcher(18);
                    // The key fields are cleared, then set in this order: parameters, then key
                    // bytes, then the id from template.f.
                    builder.second = null;
                    builder.third = null;
                    builder.first = parameters;
                    builder.second = B.B_2.b(format.A().i(), serializer);
                    builder.third = (Integer) template.f;
                    return builder.buildAesEaxKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            case 6: {
                t1.o_2 serializer = t1.o_2.a;

                if (!template.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    F1.J_2 format =
                            F1.J_2.C((ByteString) template.c, ExtensionRegistryLite.a());
                    if (format.A() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    u1.f variant = u1.f.h;
                    int keySize = format.z().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        keySize));
                    }
                    // For GCM only the key size comes from the payload; the IV is always 12 bytes
                    // and the tag 16.
                    int ivSize = 12;
                    int tagSize = 16;

                    D0_2 outputPrefixType = (D0_2) template.e;
                    // Same ordinal mapping as the EAX branch, using the GCM variants.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = u1.f.f;
                            break;
                        case 3:
                            variant = u1.f.h;
                            break;
                        case 2:
                        case 4:
                            variant = u1.f.g;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    u1.j_2 parameters =
                            new u1.j_2(keySize, ivSize, tagSize, variant);
                    SyncDataSetDao builder = new SyncDataSetDao(19, false);
                    builder.second = null;
                    builder.third = null;
                    builder.first = parameters;
                    builder.second = B.B_2.b(format.z().i(), serializer);
                    builder.third = (Integer) template.f;
                    return builder.buildAesGcmKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
            case 7: {
                t1.o_2 serializer = t1.o_2.a;

                if (!template.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    F1.N_2 format =
                            F1.N_2.C((ByteString) template.c, ExtensionRegistryLite.a());
                    if (format.A() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    u1.f variant = u1.f.k;
                    int keySize = format.z().size();
                    // GCM-SIV accepts only 16 or 32 byte keys. A 24 byte key, allowed by the EAX
                    // and GCM branches, is rejected here.
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(
                                String.format(
                                        "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                        keySize));
                    }

                    D0_2 outputPrefixType = (D0_2) template.e;
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = u1.f.i;
                            break;
                        case 3:
                            variant = u1.f.k;
                            break;
                        case 2:
                        case 4:
                            variant = u1.f.j;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    // GCM-SIV parameters take only the key size and variant, with no IV or tag
                    // size.
                    u1.m_2 parameters = new u1.m_2(keySize, variant);
                    TaskDispatcher builder = new TaskDispatcher(19);
                    builder.second = null;
                    builder.third = null;
                    builder.first = parameters;
                    builder.second = B.B_2.b(format.z().i(), serializer);
                    builder.third = (Integer)template.f;
                    return builder.buildAesGcmSivKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            }
            case 8: {
                t1.o_2 serializer = t1.o_2.a;

                if (!template.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    F1.W_2 format =
                            F1.W_2.C((ByteString) template.c, ExtensionRegistryLite.a());
                    if (format.A() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // ChaCha20Poly1305 has no size fields to check, so only the version and prefix
                    // type are validated.
                    u1.f variant = u1.f.m;

                    D0_2 outputPrefixType = (D0_2) template.e;
                    // Ordinals 2 and 4 give the same value as the starting one. Ordinal 3 maps to
                    // a different value, and any other ordinal throws.
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = u1.f.l;
                            break;
                        case 3:
                            variant = u1.f.n;
                            break;
                        case 2:
                        case 4:
                            variant = u1.f.m;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    return u1.o_2.b(variant, B.B_2.b(format.z().i(), serializer), (Integer) template.f);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            // Every variant other than 5 to 8 lands here and parses XChaCha20Poly1305 templates.
            default: {
                t1.o_2 serializer = t1.o_2.a;

                if (!template.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    G0_2 format =
                            G0_2.C((ByteString) template.c, ExtensionRegistryLite.a());
                    if (format.A() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // Every path of the prefix switch below assigns this or throws.
                    u1.f variant = u1.f.p;

                    D0_2 outputPrefixType = (D0_2) template.e;
                    switch (outputPrefixType.ordinal()) {
                        case 1:
                            variant = u1.f.o;
                            break;
                        case 3:
                            variant = u1.f.q;
                            break;
                        case 2:
                        case 4:
                            variant = u1.f.p;
                            break;
                        default:
                            throw new GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: "
                                            + outputPrefixType.getNumber());
                    }
                    return u1.s_2.b(variant, B.B_2.b(format.z().i(), serializer), (Integer)template.f);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
        }
    }

    /**
     * Returns false for every position.
     */
    @Override
    public boolean accept(int position) {
        return false;
    }

    /**
     * Variant 1 matches with Rule.d, and every other variant matches with Rule.j.
     */
    @Override
    public boolean isMatch(CharSequence sequence) {
        switch (variant) {
            case 1:
                return Rule.d(sequence);

            default:
                return Rule.j(sequence);
        }
    }

    /**
     * Always returns false, which reports the menu click as not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int defaultPosition = TodoStickerEditActivity.defaultPosition;
        return false;
    }
}
