/*
 * ItemTouchHelper callback built with zero drag and zero swipe direction flags, so items can be
 * neither dragged nor swiped. Returning false from onMove reports that no move took place.
 */
package com.evdavik.translator.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(0,0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swipes are not handled
    }

}
