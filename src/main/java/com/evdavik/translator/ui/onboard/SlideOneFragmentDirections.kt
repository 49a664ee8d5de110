/*
 * Declares no navigation actions: it cannot be instantiated and its companion is empty.
 */
package com.evdavik.translator.ui.onboard

class SlideOneFragmentDirections private constructor() {
  companion object
}
