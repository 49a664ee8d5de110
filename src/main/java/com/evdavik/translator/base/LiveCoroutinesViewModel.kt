/*
 * Base view model for code that exposes Flows as LiveData.
 */
package com.evdavik.translator.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

abstract class LiveCoroutinesViewModel : BindingViewModel() {

    /**
     * Collects the flow in the view model's coroutine context with the IO dispatcher in place of
     * its own.
     */
    fun <T> Flow<T>.asLiveData(): LiveData<T> {
        return asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)
    }

}
