/*
 * Holds the two required string arguments of the web screen and rebuilds them from a Bundle. It
 * fails fast with IllegalArgumentException when either key is absent or maps to null.
 */
package com.evdavik.translator.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
  val uri: String,
  val dynamicTitle: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebFragmentArgs {
      bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        // A key that is present but null is rejected separately from an absent key, so the message
        // tells which case happened.
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      val __dynamicTitle : String?
      if (bundle.containsKey("dynamicTitle")) {
        __dynamicTitle = bundle.getString("dynamicTitle")
        if (__dynamicTitle == null) {
          throw IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dynamicTitle\" is missing and does not have an android:defaultValue")
      }
      // The uri is checked before dynamicTitle, so when both are bad only the uri error is
      // reported.
      return WebFragmentArgs(__uri, __dynamicTitle)
    }
  }
}
