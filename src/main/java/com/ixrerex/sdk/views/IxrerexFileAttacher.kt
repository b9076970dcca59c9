/*
 * Passes a user-chosen file to a file-attaching scan part. attach must run first: until it
 * receives a part whose inner part is a FileAttacherPart, scanPart stays null, getRequirements
 * returns empty requirements, and setFile and setFileDescriptor return null without doing
 * anything. Once attached, the part is cast to FileAttacherScanPart for every call.
 */
package com.ixrerex.sdk.views

import android.os.ParcelFileDescriptor
import com.ixrerex.core.R
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import java.io.File
import java.io.FileNotFoundException
import ixrerex.core.FileAttacherPart
import ixrerex.core.FileAttacherScanPart

class IxrerexFileAttacher internal constructor() {
    private var scanPart: FileAttacherPart? = null

    data class IxrerexFileRequirements(val mimeTypes: List<String>, val maxFileSize: Int, val pdfMaxPages: Int)

    fun attach(scanPart: IxrerexScanPart) {
        val scanPartInternal = scanPart.getScanPart()
        /**
         * A part of any other type leaves the earlier attachment in place.
         */
        if (scanPartInternal is FileAttacherPart) {
            this.scanPart = scanPartInternal
        }
    }

    fun getRequirements(): IxrerexFileRequirements {
        scanPart?.let {
            (it as FileAttacherScanPart).requirements?.let { requirements -> return requirements }
        }

        // Without attached requirements no file types are accepted
        return IxrerexFileRequirements(emptyList(), 0, 0)
    }

    @Throws(FileNotFoundException::class)
    fun setFile(file: File): Unit? =
        scanPart?.let {
            val fileScanPart = it as FileAttacherScanPart
            // An unreadable file is never opened; a RETRY scan step with code 401 and a localized
            // message is sent instead.
            if (file.exists() && file.isFile && file.canRead()) {
                // use closes the descriptor once setFile returns.
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                    fileScanPart.setFile(fd)
                }
            } else {
                fileScanPart.sendScanStep(
                    IxrerexScanStep.RETRY,
                    IxrerexRetryReason(
                        401,
                        fileScanPart.controller.context.getString(R.string.ixrerex_dv_retry_not_readable)
                    )
                )
            }
        }


    /**
     * Unlike setFile, this leaves closing the caller's descriptor to the caller.
     */
    fun setFileDescriptor(fileDescriptor: ParcelFileDescriptor): Unit? =
        scanPart?.let {
            (it as FileAttacherScanPart).setFile(fileDescriptor)
        }
}
