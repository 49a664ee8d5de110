/*
 * Builds the binding for a card layout with thirteen id'd views and no variables. The constructor
 * has mapBindings collect fourteen slots and casts each one to its expected type for the
 * superclass. It then clears the MaterialCardView root's tag and stores the binding on the root.
 * After that, the dirty mask only tracks whether a first pass has run, since executeBindings has
 * nothing to write.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.all.language.translator.app.free.voice.translation.R;
import com.google.android.material.card.MaterialCardView;

public class MeaningRowBindingImpl extends MeaningRowBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the class label, and slots 2 to 13 go section by section: layout, title,
        // button, body. Constructor order differs from slot order; for example, btnDefinition is
        // slot 4 but comes first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtClass, 1);
        sViewsWithIds.put(R.id.lyt_definition, 2);
        sViewsWithIds.put(R.id.txtDefinition, 3);
        sViewsWithIds.put(R.id.btnDefinition, 4);
        sViewsWithIds.put(R.id.txtDefinitionBody, 5);
        sViewsWithIds.put(R.id.lyt_example, 6);
        sViewsWithIds.put(R.id.txtExample, 7);
        sViewsWithIds.put(R.id.btnExample, 8);
        sViewsWithIds.put(R.id.txtExampleBody, 9);
        sViewsWithIds.put(R.id.lyt_syn, 10);
        sViewsWithIds.put(R.id.txtSyn, 11);
        sViewsWithIds.put(R.id.btnSyn, 12);
        sViewsWithIds.put(R.id.txtSynBody, 13);
    }

    public MeaningRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: slot 0 is the MaterialCardView root and slots 1 to 13 hold the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MeaningRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout. For example, if the view with id btnSyn in slot 12 were
        // not an ImageButton, construction would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Lets the binding be found again from the root view, after its binding tag was cleared
        // just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the single full-rebind bit before a pass is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x1 set.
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
        // Nothing is registered, so any notification is reported as not handled.
        return false;
    }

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
