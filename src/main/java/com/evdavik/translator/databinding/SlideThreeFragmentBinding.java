/*
 * Holds the third onboarding slide's binding as final, non-null references to its five views, so
 * callers reach them without looking them up. The subclass finds these views in the inflated
 * layout and passes them to the constructor. The constructor stores them after the base class has
 * recorded the root and the binding component.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Onboarding slide with no variables: two language dropdowns, the offline check box with its note,
 * and the action button.
 */
public abstract class SlideThreeFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
     * 0.
     */
    public SlideThreeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.CheckBox offlineCheckBox
        , com.google.android.material.textfield.MaterialAutoCompleteTextView sourceSpinner
        , com.google.android.material.textfield.MaterialAutoCompleteTextView targetSpinner
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.offlineCheckBox = offlineCheckBox;
        this.sourceSpinner = sourceSpinner;
        this.targetSpinner = targetSpinner;
        this.textView = textView;
    }

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.CheckBox offlineCheckBox;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView sourceSpinner;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView targetSpinner;
    @NonNull
    public final android.widget.TextView textView;
}
