/*
 * Fills an empty-state layout's title and message from a screen string. setScreen stores the
 * string and sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and both ask for a rebind.
 * executeBindings later takes and clears those flags under the lock and writes the two texts.
 * mDirtyFlags is shared by the setters and the binding pass, so every read and write of it is
 * synchronized.
 */
package com.evdavik.translator.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.BR
import timber.log.Timber

/**
 * mapBindings fills four slots. Slot 0 is the root layout, slots 1 and 2 are the text views, and
 * slot 3 is the image view that viewIndexes places.
 */
class EmptyViewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : EmptyViewBinding(
    bindingComponent,
    root,
    0,
    bindings[2] as TextView?,
    bindings[0] as ConstraintLayout?,
    bindings[3] as ImageView?,
    bindings[1] as TextView?
) {
    /**
     * Starts with every bit set, but the invalidateAll call in init replaces it with 0x2 before
     * any binding pass runs.
     */
    var mDirtyFlags: Long = -1

    init {
        messageText.setTag(null)
        rootLayout.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes))

    override fun setScreen(screen: String?) {
        this.mScreen = screen
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.screen)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val screen: String? = mScreen
        // Runs when the screen changed (0x1) or after invalidateAll (0x2). Otherwise nothing is
        // written.
        if (dirtyFlags and 0x3L != 0L) {
            // The screen is matched against the localized screen titles, so only one of those
            // exact strings has an effect. For example, the text of R.string.title_favourite sets
            // the message to fav_empty_sub_title and the title to fav_empty_title.
            if (screen == messageText.context.getString(R.string.title_history)) {
                Timber.d("emptyView -> set the subtitle for History")
                messageText.setText(messageText.context.getString(R.string.history_empty_sub_title))
            } else if (screen == messageText.context.getString(R.string.title_favourite)) {
                Timber.d("emptyView -> set the subtitle for Favourite")
                messageText.setText(messageText.context.getString(R.string.fav_empty_sub_title))
            } else if (screen == messageText.context.getString(R.string.title_notification)) {
                Timber.d("emptyView -> set the subtitle for Notification")
                messageText.setText(messageText.context.getString(R.string.notification_empty_sub_title))
            } else {
                // No match, including a null screen, only logs a warning and leaves the message
                // text unchanged.
                Timber.w("emptyView -> Invalid string passed to subtitle")
            }
            if (screen == titleText.context.getString(R.string.title_history)) {
                Timber.d("emptyView -> set the title for History")
                titleText.setText(titleText.context.getString(R.string.history_empty_title))
            } else if (screen == titleText.context.getString(R.string.title_favourite)) {
                Timber.d("emptyView -> set the title for Favourite")
                titleText.setText(titleText.context.getString(R.string.fav_empty_title))
            } else if (screen == titleText.context.getString(R.string.title_notification)) {
                Timber.d("emptyView -> set the title for Notification")
                titleText.setText(titleText.context.getString(R.string.notification_empty_title))
            } else {
                Timber.w("emptyView -> Invalid string passed to title")
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops a pending 0x1. The 0x3 test in executeBindings
            // still rebinds the screen.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Ids other than screen return false so the caller can tell the variable was not taken.
        if (BR.screen == variableId) {
            setScreen(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The base class is given zero observed fields, so there is no field change to act on.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        val viewIndexes: SparseIntArray = SparseIntArray()

        init {
            // The image has no expression and sits in slot 3 only so that the binding keeps a
            // reference to it.
            viewIndexes.put(com.skydoves.bindables.R.id.image, 3)
        }
    }
}
