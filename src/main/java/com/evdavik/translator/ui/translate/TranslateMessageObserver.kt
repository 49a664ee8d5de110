/*
 * Shows each non-null message as a toast on the given view, then sets the translate view model's
 * errorMessage to null; a null message does nothing.
 */
package com.evdavik.translator.ui.translate

import android.view.View
import androidx.lifecycle.Observer
import com.evdavik.translator.extension.showToastMessage

class TranslateMessageObserver(private val view: View, private val fragment: TranslateFragment) :
    Observer<String?> {

    override fun onChanged(message: String?) {
        if (message != null) {
            view.showToastMessage(message)
            // clear the message once it has been shown
            fragment.translateViewModel.errorMessage.value = null
        }

    }
}
