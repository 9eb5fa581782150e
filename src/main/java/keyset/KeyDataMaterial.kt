package keyset

import com.google.crypto.tink.proto.KeyData

/** The kind of key material the key data holds (KeyData.getKeyMaterialType). */
val KeyData.materialType: KeyData.KeyMaterialType
    get() = keyMaterialType
