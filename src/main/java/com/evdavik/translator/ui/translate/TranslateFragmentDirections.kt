/*
 * Describes the navigation action from the translate screen to the language screen, putting key
 * and dynamicTitle into a new Bundle each time arguments is read.
 */
package com.evdavik.translator.ui.translate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.all.language.translator.app.free.voice.translation.R

class TranslateFragmentDirections private constructor() {
    data class ActionTranslateFragmentToLanguageFragment(
      val key : String,
      val dynamicTitle : String
    ) : NavDirections {

      override val actionId: Int
        get() = R.id.action_translateFragment_to_languageFragment

      override val arguments: Bundle
        get() {
          // A fresh Bundle on every read keeps changes made by one caller out of the next.
          val result = Bundle()
          result.putString("key", this.key)
          result.putString("dynamicTitle", this.dynamicTitle)
          return result
        }
    }

    companion object
}
