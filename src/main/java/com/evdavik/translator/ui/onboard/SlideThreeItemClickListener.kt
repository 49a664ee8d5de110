/*
 * Records which dropdown item the user tapped by writing its position into the view model's source
 * or target selection.
 */
package com.evdavik.translator.ui.onboard

import android.view.View
import android.widget.AdapterView

class SlideThreeItemClickListener(
    private val fragment: SlideThreeFragment,
    private val listType: Int
) : AdapterView.OnItemClickListener {

    companion object {
        const val LEFT_LIST = 0
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // LEFT_LIST writes the source, and any other listType writes the target.
        when (listType) {
            LEFT_LIST ->
                fragment.viewModel.sourceSelection.value = position
            else ->
                fragment.viewModel.targetSelection.value = position
        }
    }
}
