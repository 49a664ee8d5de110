/*
 * Binds a translation row layout that has no expressions. The constructor finds eight views by id
 * plus the root and passes them to TranslationRowBinding. The remaining methods only keep a dirty
 * flag, because executeBindings has no values to write.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.all.language.translator.app.free.voice.translation.R;

@SuppressWarnings("unchecked")
public class TranslationRowBindingImpl extends TranslationRowBinding  {

    /**
     * The ids map to slots 1 to 8 of the array that mapBindings fills, which leaves slot 0 for the
     * root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resultToolbar, 1);
        sViewsWithIds.put(R.id.txtLngResult, 2);
        sViewsWithIds.put(R.id.resultLinearLayout, 3);
        sViewsWithIds.put(R.id.btnResultVoice, 4);
        sViewsWithIds.put(R.id.btnResultCopy, 5);
        sViewsWithIds.put(R.id.btnResultShare, 6);
        sViewsWithIds.put(R.id.btnResultMore, 7);
        sViewsWithIds.put(R.id.txtResult, 8);
    }

    public TranslationRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private TranslationRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the super constructor's parameters: for example, slot 5 goes
        // to copyButton and slot 8 to resultText. Slot 0, the root, is a MaterialCardView and
        // becomes resultCard.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Since resultCard is the root, this clears the root's tag before setRootTag stores this
        // binding on that view.
        this.resultCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty. Because mDirtyFlags also starts with all bits set, a
                // rebind is pending from construction until executeBindings resets the flags to 0.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
