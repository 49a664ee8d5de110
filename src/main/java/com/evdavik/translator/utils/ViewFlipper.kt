/*
 * Platform ViewFlipper that also notifies a single listener when setActiveChild changes the shown
 * child. Direct setDisplayedChild calls and automatic flipping do not notify it.
 */
package com.evdavik.translator.utils

import android.content.Context
import android.util.AttributeSet

class ViewFlipper(context: Context?, attrs: AttributeSet?): android.widget.ViewFlipper(context, attrs) {

    var childChangeListener: OnChildChangeListener? = null

    interface OnChildChangeListener {
        fun onChildChanged(index: Int)
    }

    fun setActiveChild(whichChild: Int) {
        setDisplayedChild(whichChild)
        // The listener receives the requested index, not the wrapped one. With 3 children,
        // setActiveChild(3) shows child 0 but reports 3.
        childChangeListener?.onChildChanged(whichChild)
    }

    fun setOnChildChangeListener(listener: OnChildChangeListener?) {
        childChangeListener = listener
    }

}
