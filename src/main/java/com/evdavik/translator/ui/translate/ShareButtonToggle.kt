/*
 * A Runnable, so the enable change can be posted and run later on the UI thread; the state is
 * fixed when the toggle is built.
 */
package com.evdavik.translator.ui.translate

import com.evdavik.translator.databinding.TranslateFragmentBinding

class ShareButtonToggle(
    private val binding: TranslateFragmentBinding,
    private val state: Int
) :
    Runnable {

    /**
     * State 0 disables the share button; any other value, including negatives, enables it.
     */
    override fun run() {
        when (state) {
            0 -> {
                binding.shareButton.isEnabled = false

            }
            else -> {
                binding.shareButton.isEnabled = true
            }
        }
    }
}
