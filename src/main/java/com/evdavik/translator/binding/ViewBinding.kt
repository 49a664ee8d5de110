/*
 * Data-binding adapter that shows the bound string, passed through the context's
 * localizedLanguageName, as a view's text.
 */
package com.evdavik.translator.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.evdavik.translator.helper.localizedLanguageName

object ViewBinding {

    @JvmStatic
    @BindingAdapter("setLocalName")
    fun bindLocalName(view: View, attr: String?) {
        when (view) {
            is TextView -> {
                // A null attribute yields null, which clears the text.
                view.text = attr?.let { view.context.localizedLanguageName(it) }
            }
            is EditText -> {
                view.setText(attr?.let { view.context.localizedLanguageName(it) })
            }
        }
    }
}
