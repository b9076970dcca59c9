package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import java.io.File

/**
 * A file carried by a message; [file] is the local copy once it is loaded.
 */
sealed class FileAsset {
    abstract val id: String
    abstract val name: String?
    abstract val mimeType: String?
    abstract val url: String?
    abstract var file: File?

    sealed class ImageAsset : FileAsset() {
        data class RichLinkImage(
            override val id: String,
            override val name: String? = null,
            override val mimeType: String? = null,
            override val url: String? = null,
            override var file: File? = null
        ) : ImageAsset()
    }
}
