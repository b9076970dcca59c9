/*
 * Tracks whether lens switching is allowed, starting as false. A switch request reaches the
 * listener only while the value is true; a null value also blocks it.
 */
package com.salesforce.android.smi.ui.internal.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CameraViewModel : ViewModel() {
    private val _isSwitchEnabled = MutableLiveData(false)
    val isSwitchEnabled: LiveData<Boolean> = _isSwitchEnabled

    fun setSwitchEnabled(enabled: Boolean) {
        _isSwitchEnabled.value = enabled
    }

    fun switchLens(cameraListener: CameraListener) {
        if (_isSwitchEnabled.value == true) cameraListener.switchLens()
    }
}
