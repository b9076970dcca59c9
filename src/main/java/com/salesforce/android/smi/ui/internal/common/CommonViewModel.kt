/*
 * Holds one LiveData of camera, gallery or file requests. Each open call replaces the value with a
 * new Event, which the screen hosting the action menu observes.
 */
package com.salesforce.android.smi.ui.internal.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.ui.internal.util.Event

/**
 * Requests from the action menu, handled by the screen that hosts it.
 */
class CommonViewModel : ViewModel() {
    enum class Request { Camera, Gallery, File }

    private val _request = MutableLiveData<Event<Request>>()
    val request: LiveData<Event<Request>> = _request

    fun openCamera() {
        _request.value = Event(Request.Camera)
    }

    fun openGallery() {
        _request.value = Event(Request.Gallery)
    }

    fun openFile() {
        _request.value = Event(Request.File)
    }
}
