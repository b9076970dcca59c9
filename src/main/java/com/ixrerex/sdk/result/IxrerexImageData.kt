/*
 * Stores one file per credential part under the environment's data directory, writing and reading
 * each file through FileUtil with a session key that is generated once per instance. addImage
 * records the newest path for a part and deletes the file it replaced. getBitmap and getByteArray
 * look up that path and turn a missing part or any read exception into null. clear clears the key,
 * deletes the recorded files and empties the map, so later reads return null until addImage runs
 * again.
 */
package com.ixrerex.sdk.result

import android.content.Context
import android.graphics.Bitmap
import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.commons.utils.readBitmap
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.models.AuthorizationModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.io.File
import java.io.Serializable
import java.util.Locale

class IxrerexImageData internal constructor(authorizationModel: AuthorizationModel) :
    Serializable {
    private val sessionKey: AuthorizationModel.SessionKey = authorizationModel.SessionKey()
    private val filePaths: HashMap<IxrerexCredentialPart, String> = HashMap()

    init {
        sessionKey.generate()
    }

    internal fun addImage(context: Context, data: ByteArray, credentialPart: IxrerexCredentialPart) {
        val dataDirectory: File =  Environment.getDataDirectory(context)
        val timestamp = System.currentTimeMillis()
        val part = credentialPart.name.lowercase(Locale.ENGLISH)
        // The name joins the millisecond timestamp and the lowercased part name; a part named
        // FRONT at timestamp 1234 gives 1234_front.bin.
        val path = "%d_%s.bin".format(Locale.ENGLISH, timestamp, part)
        val file = File(dataDirectory, path)
        FileUtil.saveToFile(data, file, sessionKey)
        val previous = filePaths.put(credentialPart, file.absolutePath)
        // Two calls for one part within the same millisecond produce the same path, so the old
        // file is deleted only when its path differs; otherwise the file just written would be
        // removed.
        if (previous != null && previous != file.absolutePath) {
            File(previous).delete()
        }
    }

    fun clear() {
        sessionKey.clear()

        // The isFile check skips paths whose files are already gone.
        filePaths.values.forEach {
            val file = File(it)
            if(file.isFile) {
                file.delete()
            }
        }
        filePaths.clear()
    }

    fun getBitmap(credentialPart: IxrerexCredentialPart): Bitmap? = try {
        filePaths[credentialPart]?.let { readBitmap(it, sessionKey) }
    } catch (e: Exception) {
        null
    }

    fun getByteArray(credentialPart: IxrerexCredentialPart): ByteArray? = try {
        filePaths[credentialPart]?.let { FileUtil.readFile(it, sessionKey) }
    } catch (e: Exception) {
        null
    }

    fun hasPart(credentialPart: IxrerexCredentialPart) = filePaths.containsKey(credentialPart)
}
