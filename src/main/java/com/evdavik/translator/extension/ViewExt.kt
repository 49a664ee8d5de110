/*
 * View, Snackbar and Context helpers for the keyboard, snackbar actions and toasts.
 * View.isInternetAvailable in ContextExt.kt uses setSnackbarAction for its OK button, and the two
 * toast helpers differ only in where they get their Context.
 */
package com.evdavik.translator.extension

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

fun View.hideKeyboard() {
    // If the service is not an InputMethodManager, the safe cast leaves imm null and the call is
    // skipped; windowToken ties the hide request to this view's window.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun Snackbar.setSnackbarAction(
    @StringRes actionRes: Int,
    @ColorRes actionColor: Int? = null,
    onClickListener: (View) -> Unit
) {
    setAction(
        view.resources.getString(actionRes),
        FunctionClickListener(onClickListener)
    )
    // A null actionColor keeps the Snackbar's default action text colour; otherwise the colour
    // resource is resolved against the Snackbar's context.
    actionColor?.let { setActionTextColor(ContextCompat.getColor(context, it)) }
}

/**
 * Shows a short toast with centred text; nothing is shown for a null or empty message.
 */
fun Context.showToast(message: String?) {
    // isNullOrEmpty smart-casts message to non-null, which allows message.length below.
    if (!message.isNullOrEmpty()) {
        val spannable: Spannable = SpannableString(message)
        spannable.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            message.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        Toast.makeText(this, spannable, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Shows a short toast with centred text using the view's context; nothing is shown for a null or empty message.
 */
fun View.showToastMessage(message: String?) {
    if (!message.isNullOrEmpty()) {
        val spannable = SpannableString(message)
        spannable.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            message.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        Toast.makeText(context, spannable, Toast.LENGTH_SHORT).show()
    }
}
