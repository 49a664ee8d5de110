/*
 * Keeps the offline screen's list in step with the view model: it binds the adapter to the
 * RecyclerView and feeds it the current value of vm.combinedResults. Setting vm or adapter raises
 * a dirty bit, and so does a change reported by either object or by the LiveData. executeBindings
 * then reads and clears the bits under the lock and reruns only the bindings those bits affect.
 * Each pass that touches vm registers the LiveData again, so replacing the view model moves
 * observation to the new LiveData.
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

public class OfflineFragmentBindingImpl extends OfflineFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // adView has id slot 2; recyclerView takes slot 1 from its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adView, 2);
    }

    public OfflineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private OfflineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 observes vm, 1 observes adapter, 2 observes vm.combinedResults.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the forced bit 0x8, which both masks in executeBindings include, so
                // the next pass binds both adapter and data.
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
        // Unknown ids return false, telling callers this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.evdavik.translator.ui.offline.OfflineViewModel) variable);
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
    public void setVm(@Nullable com.evdavik.translator.ui.offline.OfflineViewModel Vm) {
        // Moves observation on local field 0 from the previous vm to this one; a null vm just
        // drops it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules executeBindings instead of running it, so several setters in a
        // row end up in one pass.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.evdavik.translator.adapter.LanguageAdapter Adapter) {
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
                return onChangeVm((com.evdavik.translator.ui.offline.OfflineViewModel) object, fieldId);
            case 1 :
                return onChangeAdapter((com.evdavik.translator.adapter.LanguageAdapter) object, fieldId);
            case 2 :
                return onChangeVmCombinedResults((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.evdavik.translator.ui.offline.OfflineViewModel Vm, int fieldId) {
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
        com.evdavik.translator.ui.offline.OfflineViewModel vm = mVm;
        com.evdavik.translator.adapter.LanguageAdapter adapter = mAdapter;
        ArrayList androidxLiveDataLiveDataGetValueVmCombinedResultsNull = null;

        // Mask 0xd = 0x1|0x4|0x8: a new vm, a new LiveData value or the forced pass. Example:
        // after setVm alone, dirtyFlags is 0x1; 0x1 & 0xd is nonzero, so the data is read again,
        // while 0x1 & 0xa is zero and the adapter is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData vmCombinedResults = null;
                if (vm != null) {
                    // read vm.combinedResults
                    vmCombinedResults = vm.getCombinedResults();
                }
                // Called even with null, which drops any observer on a previous vm's LiveData.
                updateLiveDataRegistration(2, vmCombinedResults);
                if (vmCombinedResults != null) {
                    // The value is cast to ArrayList; a LiveData that holds no value yet gives
                    // null, and bindData receives that null.
                    androidxLiveDataLiveDataGetValueVmCombinedResultsNull = (ArrayList) vmCombinedResults.getValue();
                }
        }
        // Mask 0xa = 0x2|0x8: a new adapter or the forced pass.
        if ((dirtyFlags & 0xaL) != 0) {
            // Adapter binding runs before data binding in the same pass, so on the first pass the
            // list gets its adapter before its items.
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
