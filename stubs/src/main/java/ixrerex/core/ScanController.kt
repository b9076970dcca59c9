// Stand-in for the internal controller of the identity-verification SDK's scan parts (the type of
// FileAttacherScanPart.controller): the context, the encrypted store of the captured documents and the
// receiver of the scan steps the parts report.
package ixrerex.core

import android.content.Context
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.result.IxrerexImageData
import com.ixrerex.sdk.retry.IxrerexRetryReason

class ScanController(
    val context: Context,
    internal val imageData: IxrerexImageData,
    internal val onScanStep: (IxrerexScanStep, IxrerexRetryReason) -> Unit
)
