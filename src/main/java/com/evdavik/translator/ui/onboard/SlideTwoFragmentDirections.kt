/*
 * Holds no navigation actions, and the private constructor blocks instances.
 */
package com.evdavik.translator.ui.onboard

class SlideTwoFragmentDirections private constructor() {
  companion object
}
