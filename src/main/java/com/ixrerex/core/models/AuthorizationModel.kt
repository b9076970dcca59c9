package com.ixrerex.core.models

import java.io.Serializable
import java.security.SecureRandom
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AuthorizationModel : Serializable {

    /**
     * A random AES key that lives until clear(); files encrypted with it cannot be read afterwards.
     */
    inner class SessionKey : Serializable {
        private var key: ByteArray? = null

        fun generate() {
            key = ByteArray(KEY_LENGTH).also { SecureRandom().nextBytes(it) }
        }

        fun clear() {
            key?.fill(0)
            key = null
        }

        internal fun secretKey(): SecretKey =
            SecretKeySpec(checkNotNull(key) { "The session key is not generated or was cleared" }, "AES")
    }

    private companion object {
        const val KEY_LENGTH = 32
    }
}
