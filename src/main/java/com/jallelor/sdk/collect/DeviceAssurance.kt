package com.jallelor.sdk.collect

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.assurance.AssuranceType
import com.jallelor.sdk.capability.CapabilityUtil
import com.jallelor.sdk.core.AssuranceSource
import com.jallelor.sdk.core.SessionParams
import com.jallelor.sdk.crypto.CryptoException
import com.jallelor.sdk.crypto.SecurityLevel
import com.jallelor.sdk.device.Capabilities
import com.jallelor.sdk.keys.SigningKeys
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.ByteCodec
import com.jallelor.sdk.utils.ContextUtils2
import kotlinx.coroutines.flow.StateFlow

/**
 * Assurance data for one session. The public key and the token signature are fixed at
 * construction, while online state and assurance codes are read fresh from their flows on each
 * access.
 */
internal class DeviceAssurance(
    context: Context,
    private val sessionId : String,
    private val policy : AssurancePolicy,
    private val capabilities : Capabilities,
    private val assuranceState : StateFlow<StateSet>,
    private val online : StateFlow<Boolean>,
    private val signingKeys : SigningKeys,
    private val sessionParams : SessionParams,
) : AssuranceSource {

    private val publicKeyDer = signingKeys.publicKey.der
    /**
     * Signed once here, so every signedInfo read returns the same signature. getToken() is safe
     * during init because constructor properties are assigned before body initializers. Signing
     * runs even when the security level is UNSUPPORTED; signedInfo only gates whether it is
     * exposed.
     */
    private val signedData : ByteArray = signingKeys.sign(getToken().toByteArray())

    /**
     * Indicate whether the device is a tablet or not.
     * @return true if the device is a tablet, otherwise false.
     */
    override val isTablet = context.resources.getBoolean(R.bool.jallelor__is_tablet)

    /**
     * Check whether the client is connected to the Internet
     * @return true if connected, otherwise false.
     */
    override val isOnline get() = online.value

    /**
     * Get the assurance policy
     */
    override val policy2 get() = policy

    /**
     * Numeric code of the signing keys' security level.
     */
    override val statusCode: Int
        get() = signingKeys.securityLevel.code

    /**
     * Return a list of device assurance capabilities.
     */
    override val capabilityNames : Array<String>
        get() = CapabilityUtil.getNames(capabilities)

    /**
     * Indicate which of assurance types is included for this operation.
     * @return all assurance types that are attempted to be achieved.
     */
    override val assuranceTypes: Array<AssuranceType>
        get() {
            // Liveness is added when code 1 or 10 is present, the same codes behind the first two
            // flags. Each access to value is a separate snapshot, so the two checks may see
            // different states.
            if (1 in assuranceState.value.codes || 10 in assuranceState.value.codes) {
                return arrayOf(AssuranceType.GENUINE_PRESENCE_ASSURANCE, AssuranceType.LIVENESS)
            }
            return arrayOf(AssuranceType.GENUINE_PRESENCE_ASSURANCE)
        }

    // These should be of length 5
    override val flags get() = intArrayOf(
            if (1 in assuranceState.value.codes) 1 else 0,
            if (10 in assuranceState.value.codes) 1 else 0,
            if (4 in assuranceState.value.codes) 1 else 0,
            if (9 in assuranceState.value.codes) 1 else 0,
            if (11 in assuranceState.value.codes) 1 else 0,
        )

    /**
     * Token string passed in at construction; it is also the data signed with the signing keys.
     * @return Token string.
     */
    override fun getToken(): String = sessionId

    /**
     * Get the current session params
     * @return A SessionParams object
     */
    override fun getSessionParamsValue(): SessionParams? = sessionParams

    /**
     * Encoded public key of the signing keys, or null if unsupported or encoding fails.
     * @return A nullable info string
     */
    override val deviceAssuranceInfo: String?
        get() {
            val securityLevel = signingKeys.securityLevel
            // UNSUPPORTED yields null without encoding. A CryptoException is logged and also
            // yields null, while other exceptions propagate.
            if (securityLevel != SecurityLevel.UNSUPPORTED) {
                try {
                    return ByteCodec.encode(publicKeyDer)
                } catch (e: CryptoException) {
                    e.printStackTrace()
                    IPLog.log(ContextUtils2.tagOf(this), "Failed to add device assurance info:" + e.message)
                }
            }
            return null
        }

    /**
     * Encoded signature of the token, or null if unsupported or encoding fails.
     * @return A nullable signature string
     */
    override val signedInfo: String?
        get() {
            val securityLevel = signingKeys.securityLevel
            // Same gating as deviceAssuranceInfo: null when UNSUPPORTED or when encoding throws
            // CryptoException.
            if (securityLevel != SecurityLevel.UNSUPPORTED) {
                try {
                    return ByteCodec.encode(signedData)
                } catch (e: CryptoException) {
                    e.printStackTrace()
                    IPLog.log(ContextUtils2.tagOf(this), "Failed to add device assurance info:" + e.message)
                }
            }
            return null
        }
}
