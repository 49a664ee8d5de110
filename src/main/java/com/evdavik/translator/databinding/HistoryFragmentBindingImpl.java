/*
 * Binds the history screen layout: the constructor resolves its views and the included empty_view
 * binding, then invalidateAll marks everything dirty and asks for a rebind. State lives in
 * mDirtyFlags, guarded by synchronizing on this. onFieldChange sets bit 0x1 when the included
 * binding reports a change, invalidateAll sets 0x2, and executeBindings snapshots and clears the
 * mask before acting. On a full pass it sets the included view's screen text to the title_history
 * string, and each pass then runs the included binding's own pending work.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.all.language.translator.app.free.voice.translation.R;
import com.evdavik.translator.BR;

public class HistoryFragmentBindingImpl extends HistoryFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 matches the slot count passed to mapBindings: the root, the frame holding the
        // include, the include itself and the two id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // View slot 1 hosts one include of layout empty_view, and its binding lands in slot 2;
        // this is how bindings[2] becomes an EmptyViewBinding.
        sIncludes.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {2},
            new int[] {R.layout.empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public HistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.evdavik.translator.databinding.EmptyViewBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Ties the included binding to this one, so its rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.emptyView);
        this.contentFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits and leaves only the
                // full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.evdavik.translator.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.evdavik.translator.databinding.EmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Clearing under the lock means a change that arrives mid-pass sets fresh bits for a
            // later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x2, so the title is set. After only an
        // included-layout change it is 0x1, so the title is skipped and only the included bindings
        // run.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyView.setScreen(getRoot().getResources().getString(R.string.title_history));
        }
        executeBindingsOn(emptyView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
