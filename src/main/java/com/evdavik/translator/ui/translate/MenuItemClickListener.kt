/*
 * Handles picks from a popup menu tied to one translation entry. The item titled with the swap
 * string runs the fragment's back callback, animates the swap button and asks the view model to
 * swap languages, passing a ReverseTranslateAction for this model. Any other item flips the
 * model's favourite flag and saves it through the view model.
 */
package com.evdavik.translator.ui.translate

import android.view.MenuItem
import android.widget.PopupMenu
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.model.TranslateModel

class MenuItemClickListener(private val translateFragment: TranslateFragment, private val translateModel: TranslateModel): PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Items are matched by title text, not by id, so renaming that string resource changes
        // which branch runs.
        if (menuItem.title == translateFragment.getString(R.string.cd_btn_result_swap)) {
            translateFragment.onBackPressedCallback.handleOnBackPressed()
            translateFragment.animateSwapButton()
            translateFragment.translateViewModel.swapLanguages(
                ReverseTranslateAction(translateFragment, translateModel)
            )
        } else {
            // The model is changed in place before update, so the same object the fragment holds
            // now shows the new flag.
            translateModel.isFavourite=!translateModel.isFavourite
            translateFragment.translateViewModel.update(translateModel)
        }
        // Returning true marks every click as consumed.
        return true
    }
}
