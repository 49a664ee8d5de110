/*
 * Fills the slide's binding from an inflated layout. The static id table gives each view's slot in
 * the array that mapBindings returns. The private constructor casts those slots into the base
 * class's fields and ties the root view to this binding. With no variables or observed fields, a
 * binding pass has nothing to set, so the dirty flag only records whether a pass is pending.
 */
package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.all.language.translator.app.free.voice.translation.R;

public class SlideThreeFragmentBindingImpl extends SlideThreeFragmentBinding  {

    /**
     * Maps a view id to its slot index: actionButton at 5 means bindings[5] is the slot cast to
     * Button below, so the keys here and the casts must change together.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sourceSpinner, 1);
        sViewsWithIds.put(R.id.targetSpinner, 2);
        sViewsWithIds.put(R.id.offlineCheckBox, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
    }

    public SlideThreeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the LinearLayout root and the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SlideThreeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single flag and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is all a pass does; after it, hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
