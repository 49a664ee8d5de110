/*
 * Builds the navigation action from the favourites screen to the translate screen. The companion
 * factory wraps three optional strings in a private NavDirections. Its arguments bundle stores
 * them under the keys translateText, source and target, with null for any value left out.
 */
package com.evdavik.translator.ui.favourite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.all.language.translator.app.free.voice.translation.R

class FavouriteFragmentDirections private constructor() {
  private data class ActionFavouriteFragmentToTranslateFragment(
    public val translateText: String? = null,
    public val source: String? = null,
    public val target: String? = null
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_favouriteFragment_to_translateFragment

    /**
     * A new Bundle is built on each read.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("translateText", this.translateText)
      result.putString("source", this.source)
      result.putString("target", this.target)
      return result
    }
  }

  public companion object {
    public fun actionFavouriteFragmentToTranslateFragment(
      translateText: String? = null,
      source: String? = null,
      target: String? = null
    ): NavDirections = ActionFavouriteFragmentToTranslateFragment(translateText, source, target)
  }
}
