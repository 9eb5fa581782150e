package app.primitive

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KmsClient
import com.google.crypto.tink.KmsClients

/** The key management clients registered with Tink, found by key URI (Tink's KmsClients). */
object ClientRegistry {
    /** The registered client that supports [keyUri]; throws GeneralSecurityException when none does. */
    @JvmStatic
    fun lookup(keyUri: String): Client = Client(KmsClients.get(keyUri))

    /** A key management client: [open] gives the remote AEAD of a key URI. */
    class Client(private val client: KmsClient) {
        fun open(keyUri: String): Aead = client.getAead(keyUri)
    }
}
