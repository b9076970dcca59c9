// Stand-in for an internal class of the identity-verification SDK (ixrerex.core.FileAttacherScanPart): the
// scan part of one credential part that takes the document as a file. The file's bytes go to the
// controller's encrypted image store; scan steps go to the controller.
package ixrerex.core

import android.os.ParcelFileDescriptor
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.views.IxrerexFileAttacher
import java.io.FileInputStream

class FileAttacherScanPart(
    val controller: ScanController,
    private val credentialPart: IxrerexCredentialPart,
    val requirements: IxrerexFileAttacher.IxrerexFileRequirements?
) : FileAttacherPart() {

    /**
     * Reads the file from its current position. The descriptor stays open; its owner closes it.
     */
    fun setFile(fileDescriptor: ParcelFileDescriptor) {
        val data = FileInputStream(fileDescriptor.fileDescriptor).readBytes()
        controller.imageData.addImage(controller.context, data, credentialPart)
    }

    fun sendScanStep(scanStep: IxrerexScanStep, retryReason: IxrerexRetryReason) {
        controller.onScanStep(scanStep, retryReason)
    }
}
