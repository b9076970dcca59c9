// Stand-in for an internal view model of the identity-verification SDK's default UI (ixrerex.dui.x),
// shared by the verification activity and its fragments: it holds the acquire mode the user chose.
package ixrerex.dui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrerex.sdk.enums.IxrerexAcquireMode

class x : ViewModel() {

    private val acquireModeData = MutableLiveData<IxrerexAcquireMode>()

    val acquireMode: LiveData<IxrerexAcquireMode>
        get() = acquireModeData

    fun updateConfiguration(acquireMode: IxrerexAcquireMode) {
        acquireModeData.value = acquireMode
    }
}
