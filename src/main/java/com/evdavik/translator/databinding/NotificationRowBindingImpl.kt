/*
 * Binds one notification row. The model's title and HTML body go to text views, and the title's
 * first character goes to an icon text. A click on the row reports the model to the adapter's
 * listener. The setters set bits 0x1 (model) and 0x2 (listener) of mDirtyFlags, invalidateAll sets
 * 0x4, and executeBindings takes and clears the flags under a lock. Clicks do not use the flags,
 * because onItemClick reads the current fields when the click happens.
 */
package com.evdavik.translator.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.evdavik.translator.BR
import com.evdavik.translator.adapter.NotificationAdapter
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.generated.callback.OnClickListener
import com.skydoves.bindables.R

class NotificationRowBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : NotificationRowBinding(
    bindingComponent,
    root,
    0,
    bindings[5] as CheckBox?,
    bindings[4] as View?,
    bindings[3] as TextView?,
    bindings[1] as TextView?,
    bindings[2] as TextView?
), OnClickListener.Listener {
    var mDirtyFlags: Long = -1
    val rowLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    /**
     * One callback with source id 1 that routes row clicks to onItemClick. It is built in init
     * before invalidateAll, so the first pass has a non-null listener to attach.
     */
    val rowClickListener: View.OnClickListener?

    init {
        rowLayout.setTag(null)
        bodyText.setTag(null)
        titleIconText.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        rowClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes))

    /**
     * Reads the model and listener at click time, so a later setModel takes effect without a
     * rebind. With no listener the click does nothing, and a null model is passed on as it is.
     */
    public override fun onItemClick(sourceLabel: Int, view: View?) {
        val model = mModel
        val listener = mSetOnItemClickListener
        listener?.onNotificationClick(model)
    }

    override fun setModel(model: NotificationModel?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    override fun setOnItemClickListener(
        onItemClickListener: NotificationAdapter.OnItemClickListener?
    ) {
        this.mSetOnItemClickListener = onItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.setOnItemClickListener)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var modelBindingTitle: String? = null
        var modelBindingBody: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mModel
        // True for a new model (0x1) or a full invalidate (0x4). A listener change alone (0x2)
        // writes nothing here, because the listener is only read when a click happens.
        val modelFlags = dirtyFlags and 0x5L
        if (modelFlags != 0L && model != null) {
            modelBindingBody = model.body
            modelBindingTitle = model.title
        }
        // The row's click listener is attached only on the invalidate bit, which init sets once.
        if (dirtyFlags and 0x4L != 0L) {
            rowLayout.setOnClickListener(rowClickListener)
        }
        if (modelFlags != 0L) {
            // An empty or null body or title clears the view, so a recycled row keeps no text of
            // the notification it showed before.
            // The body may carry HTML markup, read in HtmlCompat's legacy mode.
            bodyText.setText(if (modelBindingBody.isNullOrEmpty()) null else HtmlCompat.fromHtml(modelBindingBody, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // For example, the title "Update" shows "U". A null or empty title clears the icon
            // text.
            titleIconText.setText(modelBindingTitle?.firstOrNull()?.toString())
            TextViewBindingAdapter.setText(titleText, modelBindingTitle)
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
            // Replaces any pending bits. 0x4 is inside the model mask 0x5, so the model texts are
            // also rewritten.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.model == variableId) {
            setModel(variable as NotificationModel?)
        } else if (BR.setOnItemClickListener == variableId) {
            setOnItemClickListener(variable as NotificationAdapter.OnItemClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Nothing is registered for observation, so no field change is handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        val viewIndexes: SparseIntArray = SparseIntArray()

        init {
            // Views with no expression, placed in slots 4 and 5 so the binding keeps references to
            // them.
            viewIndexes.put(R.id.image, 4)
            viewIndexes.put(com.all.language.translator.app.free.voice.translation.R.id.iconToggleButton, 5)
        }
    }
}
