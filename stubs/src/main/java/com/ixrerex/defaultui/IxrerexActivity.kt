// Stand-in for the identity-verification SDK's default-UI activity (com.ixrerex.defaultui.IxrerexActivity).
// The verification service and the camera are outside, so nothing is captured or verified: started with
// the SDK token, the activity shows MethodSelectionFragment; choosing a method ends the flow as completed
// with a new scan reference, and going back ends it as cancelled by the user. Without a token it ends at
// once with an error. The outcome goes back to the caller as an IxrerexResult under EXTRA_RESULT.
package com.ixrerex.defaultui

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.ixrerex.defaultui.view.MethodSelectionFragment
import com.ixrerex.sdk.result.IxrerexError
import com.ixrerex.sdk.result.IxrerexResult
import ixrerex.dui.x
import java.util.UUID

class IxrerexActivity : AppCompatActivity() {

    private val ixrerexViewModel: x by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.getStringExtra(EXTRA_TOKEN).isNullOrEmpty()) {
            finishWith(IxrerexResult(null, IxrerexError(ERROR_NO_TOKEN, "No SDK token was given")))
            return
        }

        onBackPressedDispatcher.addCallback(this) {
            finishWith(IxrerexResult(null, IxrerexError(ERROR_CANCELLED, "Cancelled by end-user")))
        }
        ixrerexViewModel.acquireMode.observe(this) {
            finishWith(IxrerexResult(UUID.randomUUID().toString(), null))
        }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MethodSelectionFragment())
                .commit()
        }
    }

    private fun finishWith(result: IxrerexResult) {
        setResult(if (result.isSuccess) RESULT_OK else RESULT_CANCELED, Intent().putExtra(EXTRA_RESULT, result))
        finish()
    }

    companion object {
        const val EXTRA_TOKEN = "com.ixrerex.defaultui.EXTRA_TOKEN"
        const val EXTRA_DATACENTER = "com.ixrerex.defaultui.EXTRA_DATACENTER"
        const val EXTRA_RESULT = "com.ixrerex.defaultui.EXTRA_RESULT"

        private const val ERROR_CANCELLED = "CANCELLED"
        private const val ERROR_NO_TOKEN = "NO_TOKEN"
    }
}
