/*
 * Extension helpers that turn a language code into a readable name, drop rows from the top of a
 * bitmap, and draw a laid-out view into a new bitmap.
 */
package com.evdavik.translator.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.all.language.translator.app.free.voice.translation.R
import java.util.Locale

/**
 * Five codes use the app's own string resources, and any other code falls back to Locale's name in
 * the default locale (for example "fr" gives "French").
 */
fun Context.localizedLanguageName(string: String) = when (string) {
    "auto" -> getString(R.string.lng_auto)
    "no" -> getString(R.string.lng_norwegian)
    "tl" -> getString(R.string.lng_tagalog)
    "zh-cn" -> getString(R.string.lng_zhcn)
    "zh-tw" -> getString(R.string.lng_zhtw)
    else -> Locale(string).displayName
}

/**
 * Crop bitmap from top [dp]
 */
fun Bitmap?.cropBitmapTop(dp: Int): Bitmap? {
    if (this == null) return null
    // dp is used as a pixel row count: rows 0 until dp are dropped, and it must satisfy 0 <= dp <
    // height, or createBitmap throws.
    return Bitmap.createBitmap(this, 0, dp, this.width, this.height - dp, null, true)
}

/**
 * Draw bitmap from view
 */
fun View.captureViewBitmap(): Bitmap? {
    var screenshot: Bitmap? = null
    // A view that has not been laid out has zero size, and createBitmap rejects zero dimensions,
    // so null is returned instead.
    if (this.width > 0 && this.height > 0) {
        screenshot = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot)
        this.draw(canvas)
    }
    return screenshot
}
