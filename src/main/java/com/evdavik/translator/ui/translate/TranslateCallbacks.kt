/*
 * Serves TranslateFragment as both the speech recognition result callback and its window insets
 * listener. A successful recognition passes its first result text to startTranslation. Each insets
 * pass records whether the soft keyboard is up and shows or hides the action bar to match. While
 * the fragment is attached, it also swaps the input hint and sets the visibility of the input
 * layout and ad card. A limit dialog marked as pending waits until the keyboard is down and then
 * opens once.
 */
package com.evdavik.translator.ui.translate

import android.app.Activity
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.extension.navigateSafely

class TranslateCallbacks(private val translateFragment: TranslateFragment, callbackId: Int) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Hand the first recognition result to the fragment
            val data = result.data
            // A null at any step (no intent, no extras, no results list or an empty one) skips
            // translation without an error.
            data?.extras
                ?.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)
                ?.firstOrNull()
                ?.let(translateFragment::startTranslation)
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // isKeyboardVisible holds whether the soft keyboard is visible, and the action bar
        // and input views follow it.
        translateFragment.isKeyboardVisible = compat.isVisible(WindowInsetsCompat.Type.ime())
        if (translateFragment.isKeyboardVisible == true) translateFragment.actionBar?.hide() else translateFragment.actionBar?.show()
        // getString and binding need an attached fragment, so view updates are skipped while it is
        // not added.
        if (translateFragment.isAdded) {
            translateFragment.binding.inputText.hint =
                if (translateFragment.isKeyboardVisible == true) translateFragment.getString(R.string.translate_input_hint_kb_up) else translateFragment.getString(R.string.translate_input_hint_kb_down)
            translateFragment.binding.inputLayout.visibility = if (translateFragment.isKeyboardVisible == false) View.VISIBLE else View.GONE
            // The ad shows only while the keyboard is hidden and a result is shown.
            translateFragment.binding.cardView.visibility = if (translateFragment.isKeyboardVisible == false && translateFragment.isResultShown == true) View.VISIBLE else View.GONE
        }
        // The flag is cleared before navigating, so later insets passes with the keyboard down do
        // not open the dialog again.
        if (translateFragment.limitDialogPending == true && translateFragment.isKeyboardVisible == false) {
            translateFragment.limitDialogPending = false
            NavHostFragment.findNavController(translateFragment).navigateSafely(ActionOnlyNavDirections(R.id.action_translateFragment_to_limitDialogFragment))
        }
        // The insets are returned exactly as received, without consuming any.
        return compat
    }

}
