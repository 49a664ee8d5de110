/*
 * Carries the two required string arguments, key and dynamicTitle, for the language screen's
 * navigation destination. fromBundle rebuilds an instance from a Bundle and rejects missing or
 * null values. equals, hashCode and toString compare, hash and print instances by both fields.
 */
package com.evdavik.translator.ui.language

import android.os.Bundle
import androidx.navigation.NavArgs

class LanguageFragmentArgs(
  public val key: String,
  public val dynamicTitle: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LanguageFragmentArgs {
      bundle.setClassLoader(LanguageFragmentArgs::class.java.classLoader)
      val __key : String?
      if (bundle.containsKey("key")) {
        __key = bundle.getString("key")
        if (__key == null) {
          throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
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
      return LanguageFragmentArgs(__key, __dynamicTitle)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares runtime classes, so an instance of a subclass never equals one of this class, even
    // with equal fields.
    if (other == null || this::class != other::class) return false

    other as LanguageFragmentArgs

    if (key != other.key) return false
    if (dynamicTitle != other.dynamicTitle) return false

    return true
  }

  override fun hashCode(): Int {
    // Example: key "a" (hash 97) and dynamicTitle "b" (hash 98) give 31 * 97 + 98 = 3105.
    var result = key.hashCode()
    result = 31 * result + dynamicTitle.hashCode()
    return result
  }

  override fun toString(): String {
    return "LanguageFragmentArgs(key=$key, dynamicTitle=$dynamicTitle)"
  }
}
