/*
 * Builds the navigation action from the history screen to the translate screen, carrying the text
 * and both language values as nullable string arguments.
 */
package com.evdavik.translator.ui.history

import android.os.Bundle
import androidx.navigation.NavDirections
import com.all.language.translator.app.free.voice.translation.R

class HistoryFragmentDirections private constructor() {
  data class ActionHistoryFragmentToTranslateFragment(
    val translateText: String? = null,
    val source: String? = null,
    val target: String? = null
  ) : NavDirections {
    /**
     * A new Bundle is created on each read. Null fields are stored as null strings under the same
     * keys.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("translateText", this@ActionHistoryFragmentToTranslateFragment.translateText)
      putString("source", this@ActionHistoryFragmentToTranslateFragment.source)
      putString("target", this@ActionHistoryFragmentToTranslateFragment.target)
    }

    override val actionId: Int get() = R.id.action_historyFragment_to_translateFragment
  }
}
