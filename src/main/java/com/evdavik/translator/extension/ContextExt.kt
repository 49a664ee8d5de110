/*
 * Context and View helpers for compat resource lookups, the status bar height read from the
 * platform's own dimension, and a connectivity check. The View form of the check repeats the
 * Context one and, when offline, also shows a long Snackbar with an OK action set through
 * setSnackbarAction.
 */
package com.evdavik.translator.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.all.language.translator.app.free.voice.translation.R
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

fun Context.getColorCompat(@ColorRes resId:Int):Int = ContextCompat.getColor(this,resId)

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

fun Context.getStatusBarHeight():Int{
    val resource = resources
    // The platform dimension is found by name at runtime; if it is missing, getIdentifier returns
    // 0 and getDimensionPixelSize throws Resources.NotFoundException.
    val resourceId = resource.getIdentifier("status_bar_height","dimen","android")
    return resource.getDimensionPixelSize(resourceId)
}

fun Context.isInternetAvailable(): Boolean {
    try {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        // activeNetworkInfo is null when there is no default network; any exception in the lookup
        // is logged via Timber and treated as offline.
        return activeNetwork != null && activeNetwork.isConnected
    } catch (e: Exception) {
        Timber.e(e)
        return false
    }
}

/**
 * Function of checking internet and displaying snackbar
 *
 * @return Boolean : true if internet is available otherwise false.
 */
fun View.isInternetAvailable(): Boolean {
    try {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        return if (activeNetwork != null && activeNetwork.isConnected) { //if network is available
            true
        } else { //if network is not available
            val snackbar = Snackbar.make(
                this,
                resources.getString(R.string.no_internet_msg),
                Snackbar.LENGTH_LONG
            )
            // The OK action's listener does nothing, so tapping it only dismisses the Snackbar.
            snackbar.setSnackbarAction(android.R.string.ok) { }
            snackbar.show()
            false
        }
    } catch (e: Exception) {
        Timber.e(e)
        return false
    }
}
