/*
 * Holds the six views of a language list row, handed in by a subclass and exposed as public final
 * fields; it declares no bindable variables.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LanguageRowBinding extends androidx.databinding.ViewDataBinding {

    public LanguageRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomLine
        , android.widget.ImageButton button
        , android.widget.ImageView image
        , android.widget.TextView text
        , android.view.View topLine
        , com.evdavik.translator.utils.ViewFlipper viewFlipper
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored once here, and the fields are final, so the row's views stay
        // fixed for the binding's lifetime.
        this.bottomLine = bottomLine;
        this.button = button;
        this.image = image;
        this.text = text;
        this.topLine = topLine;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.widget.ImageButton button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.view.View topLine;
    /**
     * Typed as the app's own ViewFlipper class from the utils package, not the platform widget.
     */
    @NonNull
    public final com.evdavik.translator.utils.ViewFlipper viewFlipper;
}
