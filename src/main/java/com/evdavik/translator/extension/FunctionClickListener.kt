/*
 * Adapts a Kotlin lambda to View.OnClickListener, forwarding the clicked view.
 */
package com.evdavik.translator.extension

import android.view.View

class FunctionClickListener(val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
