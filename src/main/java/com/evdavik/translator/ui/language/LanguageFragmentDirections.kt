/*
 * Builds the navigation action from the language screen to the translate screen, carrying optional
 * translateText, source and target strings. The companion factory wraps its arguments in the data
 * class. The navigation library reads that class's actionId and arguments properties when the
 * action is performed.
 */
package com.evdavik.translator.ui.language

import android.os.Bundle
import androidx.navigation.NavDirections

class LanguageFragmentDirections private constructor() {
  public data class ActionLanguageFragmentToTranslateFragment(
    public val translateText: String? = null,
    public val source: String? = null,
    public val target: String? = null,
  ) : NavDirections {
    public override val actionId: Int
      get() = com.all.language.translator.app.free.voice.translation.R.id.action_languageFragment_to_translateFragment

    public override val arguments: Bundle
      get() = Bundle().apply {
        putString("translateText", translateText)
        putString("source", source)
        putString("target", target)
      }
  }

  public companion object {
    public fun actionLanguageFragmentToTranslateFragment(
      translateText: String? = null,
      language: String? = null,
      target: String? = null,
    ): NavDirections {
      // The language parameter fills the source field.
      val __result = ActionLanguageFragmentToTranslateFragment(translateText, language, target)
      return __result
    }
  }
}
