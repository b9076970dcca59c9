/*
 * Encrypts bytes into a file with AES-GCM and decrypts them back, and decodes decrypted bytes as a
 * bitmap. Both directions use the same 12-byte IV prefix, so readFile splits the file at the
 * offset where saveToFile wrote the IV. The same generated session key must be used for both; a
 * cleared key throws before any work, and a different key makes decryption fail.
 */
package com.ixrerex.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixrerex.core.models.AuthorizationModel
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Files are stored encrypted with a session key (AES-GCM): a random IV followed by the ciphertext.
 */
object FileUtil {

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_LENGTH_BITS = 128

    fun saveToFile(data: ByteArray, file: File, sessionKey: AuthorizationModel.SessionKey) {
        // A fresh random IV on every save, since GCM must not reuse an IV under one key.
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, sessionKey.secretKey(), GCMParameterSpec(TAG_LENGTH_BITS, iv))
        file.outputStream().use {
            it.write(iv)
            // doFinal returns the ciphertext with the 16-byte authentication tag appended.
            it.write(cipher.doFinal(data))
        }
    }

    fun readFile(path: String, sessionKey: AuthorizationModel.SessionKey): ByteArray {
        val content = File(path).readBytes()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is taken from the first 12 bytes; a file shorter than that makes this throw.
        cipher.init(Cipher.DECRYPT_MODE, sessionKey.secretKey(), GCMParameterSpec(TAG_LENGTH_BITS, content, 0, IV_LENGTH))
        // Decrypts the rest; altered bytes or another key make the tag check throw.
        return cipher.doFinal(content, IV_LENGTH, content.size - IV_LENGTH)
    }
}

/**
 * Returns null when the decrypted bytes are not an image.
 */
fun readBitmap(path: String, sessionKey: AuthorizationModel.SessionKey): Bitmap? =
    FileUtil.readFile(path, sessionKey).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
