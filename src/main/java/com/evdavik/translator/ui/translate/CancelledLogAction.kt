/*
 * A parameterless callback that only logs a debug message when invoked.
 */
package com.evdavik.translator.ui.translate

import timber.log.Timber

internal object CancelledLogAction :
    () -> Unit {

    override fun invoke() {
        Timber.d("onCanceled")
    }
}
