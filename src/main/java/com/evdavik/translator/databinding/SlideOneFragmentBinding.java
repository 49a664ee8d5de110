/*
 * Stores the button reference passed at construction in a final field, so it is found once and
 * stays the same for the binding's life.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Onboarding slide with no variables; its only view with an id is the action button.
 */
public abstract class SlideOneFragmentBinding extends androidx.databinding.ViewDataBinding {

    public SlideOneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public final android.widget.Button actionButton;
}
