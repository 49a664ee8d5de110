/*
 * Exposes a card row's views for a subclass to fill: a class label and three sections named
 * definition, example and syn, each with a layout, a button and a body text view, all held as
 * public final fields. It declares no bindable variables, so any text or visibility change is made
 * by code holding these fields.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class MeaningRowBinding extends androidx.databinding.ViewDataBinding {

    public MeaningRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnDefinition
        , android.widget.ImageButton btnExample
        , android.widget.ImageButton btnSyn
        , androidx.constraintlayout.widget.ConstraintLayout lytDefinition
        , androidx.constraintlayout.widget.ConstraintLayout lytExample
        , androidx.constraintlayout.widget.ConstraintLayout lytSyn
        , android.widget.TextView txtClass
        , android.widget.TextView txtDefinition
        , android.widget.TextView txtDefinitionBody
        , android.widget.TextView txtExample
        , android.widget.TextView txtExampleBody
        , android.widget.TextView txtSyn
        , android.widget.TextView txtSynBody
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments arrive grouped by kind (buttons, then layouts, then text views), not by
        // section.
        this.btnDefinition = btnDefinition;
        this.btnExample = btnExample;
        this.btnSyn = btnSyn;
        this.lytDefinition = lytDefinition;
        this.lytExample = lytExample;
        this.lytSyn = lytSyn;
        this.txtClass = txtClass;
        this.txtDefinitionBody = txtDefinitionBody;
        this.txtExampleBody = txtExampleBody;
        this.txtSynBody = txtSynBody;
    }

    /**
     * Typed as ImageButton, so only image content and clicks are reachable without a cast.
     */
    @NonNull
    public final android.widget.ImageButton btnDefinition;
    @NonNull
    public final android.widget.ImageButton btnExample;
    @NonNull
    public final android.widget.ImageButton btnSyn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytDefinition;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytExample;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytSyn;
    @NonNull
    public final android.widget.TextView txtClass;
    /**
     * Body text of the definition section; the example and syn sections have matching body fields
     * below.
     */
    @NonNull
    public final android.widget.TextView txtDefinitionBody;
    @NonNull
    public final android.widget.TextView txtExampleBody;
    @NonNull
    public final android.widget.TextView txtSynBody;

}
