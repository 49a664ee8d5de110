/*
 * Builds the navigation action from the third onboarding slide to the translate screen. The
 * companion factory returns a data class whose actionId names the graph action and whose arguments
 * bundle carries three optional strings.
 */
package com.evdavik.translator.ui.onboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.all.language.translator.app.free.voice.translation.R

class SlideThreeFragmentDirections private constructor() {
  data class ActionSlideThreeFragmentToTranslateFragment(
    val translateText: String? = null,
    val source: String? = null,
    val target: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_slideThreeFragment_to_translateFragment

    /**
     * A new Bundle is built on each read, and null fields are still stored under their keys as
     * null values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("translateText", this.translateText)
      result.putString("source", this.source)
      result.putString("target", this.target)
      return result
    }
  }

  companion object {
    fun actionSlideThreeFragmentToTranslateFragment(
      translateText: String? = null,
      source: String? = null,
      target: String? = null
    ): NavDirections = ActionSlideThreeFragmentToTranslateFragment(
        translateText, source, target)
  }
}
