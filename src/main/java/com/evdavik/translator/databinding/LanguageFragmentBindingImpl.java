/*
 * Keeps a RecyclerView in step with a language view model and adapter. setVm and setAdapter store
 * the value, set a dirty bit and request a rebind. onFieldChange maps the three observed local
 * fields (vm, adapter and the vm's combinedResults LiveData) to bits 0x1, 0x2 and 0x4, and
 * invalidateAll sets 0x8. executeBindings takes and clears the mask under the lock, then hands the
 * adapter and the LiveData's current list to RecyclerViewBinding, but only for the bits that
 * affect each.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.all.language.translator.app.free.voice.translation.R;
import com.evdavik.translator.BR;

import java.util.ArrayList;

public class LanguageFragmentBindingImpl extends LanguageFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView is not listed here. mapBindings finds it by its binding tag and puts it
        // in slot 1, while the adView id goes to slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adView, 2);
    }

    public LanguageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LanguageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local-field count, one for each observable the binding may watch: vm,
        // adapter and vm.combinedResults.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find this view, leaving the tag null.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm and adapter returns false.
        if (BR.vm == variableId) {
            setVm((com.evdavik.translator.ui.language.LanguageViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.evdavik.translator.adapter.LanguageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evdavik.translator.ui.language.LanguageViewModel Vm) {
        // Local field 0 is re-pointed before the field is stored, so property changes on a
        // replaced vm stop dirtying this binding.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read combinedResults from the new vm.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.evdavik.translator.adapter.LanguageAdapter Adapter) {
        // Slot 1 watches the adapter. Bit 0x2 only reaches the bindAdapter step, so the list data
        // is not rebound.
        updateRegistration(1, Adapter);
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.evdavik.translator.ui.language.LanguageViewModel) object, fieldId);
            case 1 :
                return onChangeAdapter((com.evdavik.translator.adapter.LanguageAdapter) object, fieldId);
            case 2 :
                // Fires when the LiveData registered in slot 2 emits, which reruns the data step
                // on the next pass.
                return onChangeVmCombinedResults((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.evdavik.translator.ui.language.LanguageViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapter(com.evdavik.translator.adapter.LanguageAdapter Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCombinedResults(LiveData VmCombinedResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavik.translator.ui.language.LanguageViewModel vm = mVm;
        com.evdavik.translator.adapter.LanguageAdapter adapter = mAdapter;
        // Stays null when neither the vm nor its LiveData is dirty, and bindData is then not
        // called at all.
        ArrayList androidxLiveDataLiveDataGetValueVmCombinedResultsNull = null;

        // 0xd covers vm, vm.combinedResults and full rebind (0x1 | 0x4 | 0x8). Example: a LiveData
        // emit sets 0x4, and 0x4 & 0xd = 0x4, so the list is re-read.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData vmCombinedResults = null;
                // With a null vm, local field 2 is unregistered and bindData receives null.
                if (vm != null) {
                    // read vm.combinedResults
                    vmCombinedResults = vm.getCombinedResults();
                }
                // Passing null drops any earlier observation held in local field 2.
                updateLiveDataRegistration(2, vmCombinedResults);
                if (vmCombinedResults != null) {
                    // The current value must be an ArrayList or null, or this cast throws.
                    androidxLiveDataLiveDataGetValueVmCombinedResultsNull = (ArrayList) vmCombinedResults.getValue();
                }
        }
        // 0xa covers adapter and full rebind (0x2 | 0x8). Setting only the vm gives 0x1 & 0xa = 0,
        // so the adapter is not re-applied.
        if ((dirtyFlags & 0xaL) != 0) {
            com.evdavik.translator.binding.RecyclerViewBinding.bindAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.evdavik.translator.binding.RecyclerViewBinding.bindData(this.recyclerView, androidxLiveDataLiveDataGetValueVmCombinedResultsNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): vm.combinedResults
        flag 3 (0x8L): null
    flag mapping end*/
}
