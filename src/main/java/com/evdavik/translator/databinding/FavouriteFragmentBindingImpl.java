package com.evdavik.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.translator.app.free.voice.translation.R;
import com.evdavik.translator.BR;

public class FavouriteFragmentBindingImpl extends FavouriteFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, contentFrame 1, the included empty view 2, recyclerView 3 and adView
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The empty_view include lives inside slot 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {2},
            new int[] {R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public FavouriteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FavouriteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included emptyView, which onFieldChange sees as field 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (EmptyViewBinding) bindings[2]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // Registers emptyView as a child so its changes reach onFieldChange here.
        setContainedBinding(this.emptyView);
        this.contentFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means emptyView changed. Assigning also
                // drops the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so both rebind together.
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
        // Nested work counts as pending even when this binding's own flags are zero.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyViewBinding binding, int fieldId) {
        // field id 0 stands for a change of all properties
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
            // Flags are copied and cleared under the lock. Changes arriving during binding set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The screen title is pushed only on a full rebind, not when only emptyView changed
            // (flags 0x1).
            if ((dirtyFlags & 0x2L) != 0) {
                    emptyView.setScreen(getRoot().getResources().getString(R.string.title_favourite));
            }
        // Always runs the nested binding so its own dirty bits get flushed.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
