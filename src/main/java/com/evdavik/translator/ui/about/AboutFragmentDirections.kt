/*
 * Builds the navigation action from the about screen to the web screen. It packs a page uri and a
 * title into the argument Bundle under the keys "uri" and "dynamicTitle". Callers reach it only
 * through the companion factory, because the outer constructor and the data class are both
 * private.
 */
package com.evdavik.translator.ui.about

import android.os.Bundle

import androidx.navigation.NavDirections

import com.all.language.translator.app.free.voice.translation.R

class AboutFragmentDirections private constructor() {
  private data class ActionAboutFragmentToWebFragment(
    public val uri: String,
    public val dynamicTitle: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_aboutFragment_to_webFragment

    /**
     * A new Bundle is built on each read, so callers never share or mutate one instance.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("uri", this.uri)
      result.putString("dynamicTitle", this.dynamicTitle)
      return result
    }
  }

  public companion object {
    public fun actionAboutFragmentToWebFragment(uri: String, dynamicTitle: String): NavDirections =
        ActionAboutFragmentToWebFragment(uri, dynamicTitle)
  }
}
