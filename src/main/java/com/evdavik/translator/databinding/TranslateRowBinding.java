/*
 * Holds final references to five views of a list row layout, filled once by a subclass through the
 * constructor; it declares no bindable variables.
 */
package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TranslateRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorText;
    @NonNull
    public final View imageView;
    @NonNull
    public final ImageButton toggleButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView iconText;

    /**
     * The view arguments come in a different order than the fields are declared, so a subclass
     * must match them by position.
     */
    public TranslateRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton toggleButton, View imageView, TextView authorText, TextView iconText,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.imageView = imageView;
        this.toggleButton = toggleButton;
        this.titleText = titleText;
        this.iconText = iconText;
    }
}
