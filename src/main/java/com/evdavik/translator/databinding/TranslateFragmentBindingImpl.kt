/*
 * Binds the translate screen to a TranslateViewModel and a TranslationAdapter. setVm and
 * setAdapter register their objects as observed fields 1 and 7. executeBindings registers each
 * LiveData it reads from the view model under its own id (0 and 2–6). Every change goes through
 * onFieldChange and sets one bit of mDirtyFlags. executeBindings then takes the bits under a lock
 * and re-reads a LiveData only when its own bit, the vm bit 0x2 or the invalidate bit 0x100 is
 * set, then writes the matching views. A new vm therefore refreshes every view-model value, while
 * an adapter change only re-attaches the RecyclerView's adapter.
 */
package com.evdavik.translator.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.BR
import com.evdavik.translator.adapter.TranslationAdapter
import com.evdavik.translator.binding.RecyclerViewBinding
import com.evdavik.translator.binding.ViewBinding
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.ui.translate.TranslateViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.skydoves.bindables.BindingListAdapter

/**
 * Slots 0–7 hold the root and the views that expressions write, and init clears their tags. Slots
 * 8–26 come from viewIndexes. The 8 passed on is the number of observed-field ids, 0 through 7,
 * that onFieldChange handles.
 */
class TranslateFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TranslateFragmentBinding(
    bindingComponent,
    root,
    8,
    bindings[21] as MaterialCardView?,
    bindings[22] as FrameLayout?,
    bindings[23] as ConstraintLayout?,
    bindings[25] as MaterialButton?,
    bindings[17] as ImageButton?,
    bindings[15] as ImageButton?,
    bindings[16] as ImageButton?,
    bindings[14] as ImageButton?,
    bindings[2] as ImageButton?,
    bindings[26] as MaterialButton?,
    bindings[5] as EditText?,
    bindings[9] as ConstraintLayout?,
    bindings[19] as LinearLayoutCompat?,
    bindings[8] as ConstraintLayout?,
    bindings[18] as NestedScrollView?,
    bindings[6] as ProgressBar?,
    bindings[7] as RecyclerView?,
    bindings[13] as LinearLayoutCompat?,
    bindings[12] as ConstraintLayout?,
    bindings[1] as TextView?,
    bindings[3] as TextView?,
    bindings[10] as FrameLayout?,
    bindings[11] as LinearLayoutCompat?,
    bindings[24] as TextView?,
    bindings[20] as TextView?,
    bindings[4] as TextView?
) {
    /**
     * Starts with every bit set, but the invalidateAll call in init replaces it with 0x100, which
     * every mask in executeBindings includes.
     */
    var mDirtyFlags: Long = -1

    init {
        shareButton.setTag(null)
        inputText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        recyclerView.setTag(null)
        sourceLabel.setTag(null)
        targetLabel.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, viewIndexes))

    override fun setAdapter(adapter: TranslationAdapter?) {
        // Registering before storing moves the observation of field 7 to the new adapter.
        updateRegistration(7, adapter)
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.adapter)
        super.requestRebind()
    }

    override fun setVm(vm: TranslateViewModel?) {
        // Moves the observation of field 1 to the new view model before storing it.
        updateRegistration(1, vm)
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    /**
     * Bits: 0x1 isLoading, 0x2 vm, 0x4 translateResult, 0x8 targetLanguage, 0x10 source, 0x20
     * resultsWithDefinition, 0x40 sourceLanguage, 0x80 adapter, 0x100 invalidateAll. Each mask
     * joins a value's own bit with 0x2 and 0x100, so 0x103 means isLoading, vm or invalidate.
     * 0x17f covers every vm-derived value and 0x180 covers the adapter.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val adapter = mAdapter
        var vmIsLoadingValue: Boolean
        var vmTranslateResultSourceLanguage: String?
        var vmTargetLanguageValue: String?
        var resultList: ArrayList<*>?
        var vmSourceLanguageValue: String?
        var vmSourceTextValue: String?
        if (dirtyFlags and 0x17fL != 0L) {
            // The LiveData is registered again on every pass that reads it, so the observer
            // follows the LiveData of the current vm. With a null vm, null is registered.
            if (dirtyFlags and 0x103L != 0L) {
                val vmIsLoading = vm?.isLoading
                updateLiveDataRegistration(0, vmIsLoading)
                // safeUnbox turns a null value into false, so the progress bar stays hidden until
                // isLoading holds true.
                vmIsLoadingValue = safeUnbox(vmIsLoading?.value)
            } else {
                vmIsLoadingValue = false
            }
            if (dirtyFlags and 0x106L != 0L) {
                val vmTranslateResult = vm?.translateResult
                updateLiveDataRegistration(2, vmTranslateResult)
                val vmTranslateResultValue: TranslateModel? = vmTranslateResult?.value
                // Only the result's source language is used, and it is written to titleText below.
                vmTranslateResultSourceLanguage = vmTranslateResultValue?.sourceLanguage
            } else {
                vmTranslateResultSourceLanguage = null
            }
            if (dirtyFlags and 0x10aL != 0L) {
                val vmTargetLanguage = vm?.targetLanguage
                updateLiveDataRegistration(3, vmTargetLanguage)
                vmTargetLanguageValue = vmTargetLanguage?.value
            } else {
                vmTargetLanguageValue = null
            }
            // Example: when the source LiveData emits, onFieldChange with id 4 sets 0x10. Only
            // this block and the inputText write then run.
            if (dirtyFlags and 0x112L != 0L) {
                val vmSourceText = vm?.source
                updateLiveDataRegistration(4, vmSourceText)
                vmSourceTextValue = vmSourceText?.value
            } else {
                vmSourceTextValue = null
            }
            if (dirtyFlags and 0x122L != 0L) {
                val vmResultsWithDefinition = vm?.resultsWithDefinition
                updateLiveDataRegistration(5, vmResultsWithDefinition)
                resultList = vmResultsWithDefinition?.value
            } else {
                resultList = null
            }
            if (dirtyFlags and 0x142L != 0L) {
                val vmSourceLanguage = vm?.sourceLanguage
                updateLiveDataRegistration(6, vmSourceLanguage)
                vmSourceLanguageValue = vmSourceLanguage?.value
            } else {
                vmSourceLanguageValue = null
            }
        } else {
            // No vm-derived bit is set. These defaults are never written, because each write below
            // is gated on the same bits.
            vmSourceTextValue = null
            vmIsLoadingValue = false
            vmTranslateResultSourceLanguage = null
            vmTargetLanguageValue = null
            vmSourceLanguageValue = null
            resultList = null
        }
        if (dirtyFlags and 0x112L != 0L) {
            TextViewBindingAdapter.setText(inputText, vmSourceTextValue)
        }
        if (dirtyFlags and 0x103L != 0L) {
            progressBar.visibility = if (vmIsLoadingValue) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x180L != 0L) {
            // Runs before the list submission, so when both bits are set, as after invalidateAll,
            // the list goes to the newly attached adapter.
            RecyclerViewBinding.bindAdapter(recyclerView, adapter)
        }
        if (dirtyFlags and 0x122L != 0L) {
            // The list goes to whatever adapter the RecyclerView holds. If that adapter is not a
            // BindingListAdapter, the list is not submitted.
            val recyclerAdapter = recyclerView.adapter
            if (recyclerAdapter is BindingListAdapter<*, *>) {
                (recyclerAdapter as BindingListAdapter<Any?, *>).submitList(resultList)
            }
        }
        if (dirtyFlags and 0x142L != 0L) {
            // Activated unless the source language is exactly "auto". A null language, as with no
            // vm, also activates it.
            shareButton.isActivated = vmSourceLanguageValue != "auto"
            ViewBinding.bindLocalName(sourceLabel, vmSourceLanguageValue)
        }
        if (dirtyFlags and 0x10aL != 0L) {
            ViewBinding.bindLocalName(targetLabel, vmTargetLanguageValue)
        }
        if (dirtyFlags and 0x106L != 0L) {
            // titleText takes the source language of the last translation result, not the selected
            // source language.
            ViewBinding.bindLocalName(titleText, vmTranslateResultSourceLanguage)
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
            // Assigns instead of ORing. 0x100 is in every mask, so the next pass re-reads every
            // LiveData and re-attaches the adapter.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Dispatches on the local id given at registration: 0 and 2–6 are the LiveData registered in
     * executeBindings, 1 is the vm and 7 is the adapter. A true result makes the binding schedule
     * a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmIsLoading(`object` as LiveData<Boolean?>?, fieldId)
            1 -> return onChangeVm(`object` as TranslateViewModel?, fieldId)
            2 -> return onChangeVmTranslateResult(`object` as LiveData<TranslateModel?>?, fieldId)
            3 -> return onChangeVmTargetLanguage(`object` as MutableLiveData<String?>?, fieldId)
            4 -> return onChangeVmSource(`object` as MutableLiveData<String?>?, fieldId)
            5 -> return onChangeVmResultsWithDefinition(
                `object` as LiveData<ArrayList<*>?>?,
                fieldId
            )
            6 -> return onChangeVmSourceLanguage(`object` as MutableLiveData<String?>?, fieldId)
            7 -> return onChangeAdapter(`object` as TranslationAdapter?, fieldId)
        }
        // Ids outside 0–7 report no change.
        return false
    }

    private fun onChangeVmIsLoading(
        vmIsLoading: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        // Only BR._all, the whole-object change, marks the bit. Other property ids are ignored.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x2, which is in every vm-derived mask, so the next pass re-reads all of the view
     * model's LiveData.
     */
    private fun onChangeVm(vm: TranslateViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmTranslateResult(
        vmTranslateResult: LiveData<TranslateModel?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmTargetLanguage(
        vmTargetLanguage: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmSource(
        vmSource: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmResultsWithDefinition(
        vmResultsWithDefinition: LiveData<ArrayList<*>?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmSourceLanguage(
        vmSourceLanguage: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x80, so the next pass binds the adapter to the RecyclerView again.
     */
    private fun onChangeAdapter(adapter: TranslationAdapter?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Takes the vm and adapter variables. Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as TranslateViewModel?)
        } else if (BR.adapter == variableId) {
            setAdapter(variable as TranslationAdapter?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        val viewIndexes: SparseIntArray = SparseIntArray()

        init {
            // Views that no expression writes, placed in slots 8–26 so the binding keeps
            // references to them.
            viewIndexes.put(R.id.mainLayout, 8)
            viewIndexes.put(R.id.languageToolbar, 9)
            viewIndexes.put(R.id.spinnerFrame, 10)
            viewIndexes.put(R.id.topLayout, 11)
            viewIndexes.put(R.id.sourceToolbar, 12)
            viewIndexes.put(R.id.sourceLinearLayout, 13)
            viewIndexes.put(R.id.btnSourceVoice, 14)
            viewIndexes.put(R.id.btnSourceCopy, 15)
            viewIndexes.put(R.id.btnSourceShare, 16)
            viewIndexes.put(R.id.btnSourceClose, 17)
            viewIndexes.put(R.id.nestedScrollView, 18)
            viewIndexes.put(R.id.linearLayoutCompat, 19)
            viewIndexes.put(R.id.txtLimit, 20)
            viewIndexes.put(R.id.adView, 21)
            viewIndexes.put(R.id.adViewPoster, 22)
            viewIndexes.put(R.id.bottomToolbar, 23)
            viewIndexes.put(R.id.txtConnectionStatus, 24)
            viewIndexes.put(R.id.btnMic, 25)
            viewIndexes.put(R.id.btnTranslate, 26)
        }
    }
}
