package com.evdavik.translator.ui.onboard

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.evdavik.translator.base.LiveCoroutinesViewModel
import com.evdavik.translator.data.repository.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SlideOneViewModel @Inject constructor(val dataStoreManager: DataStoreManager) : LiveCoroutinesViewModel() {

    /**
     * If nothing is stored yet, the given value is written in a separate coroutine, and the
     * collector started here then hands the stored value to callback.
     */
    fun readValueInViewModelScope(key: Preferences.Key<Any>, value: Any, callback:(value: Any?)-> Unit) {
        viewModelScope.launch {
            dataStoreManager.readValue(key){
                // nothing saved yet: store the given value instead of reporting it
                if(it == null) storeValueInViewModelScope(key,value)
                else callback(it)
            }
        }
    }

    /**
     * The write runs without waiting and is cancelled if the ViewModel is cleared first.
     */
    fun storeValueInViewModelScope(key: Preferences.Key<Any>, value: Any) {
        viewModelScope.launch {
            dataStoreManager.storeValue(key, value)
        }
    }

    /**
     * callback runs only after storeValue returns, and gets the value passed in rather than one
     * read back.
     */
    fun storeValueInViewModelScope(key: Preferences.Key<Any>, value: Any, callback:(value: Any?)-> Unit) {
        viewModelScope.launch {
            dataStoreManager.storeValue(key, value)
            callback(value)
        }
    }
}
