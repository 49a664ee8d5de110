package com.evdavik.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.all.language.translator.app.free.voice.translation.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the gift dialog. It has no variables, so one dirty bit tracks whether the first pass
 * has run.
 */
public class GiftDialogFragmentBindingImpl extends GiftDialogFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public GiftDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root frame in slot 0 and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GiftDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardView from slot 4 goes to the base but is not kept. rootFrame is the root in slot 0.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ImageButton) bindings[3]
            , (MaterialCardView) bindings[4]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        this.rootFrame.setTag(null);
        setRootTag(root);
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
