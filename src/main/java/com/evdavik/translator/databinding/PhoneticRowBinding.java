/*
 * Holds typed references to a phonetic row's text view and voice button; it declares no variables,
 * so the views are filled directly through these fields.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row with a phonetic text and the button that plays its audio.
 */
public abstract class PhoneticRowBinding extends androidx.databinding.ViewDataBinding {

    public PhoneticRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnVoice
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVoice = btnVoice;
        this.textView = textView;
    }

    @NonNull
    public final android.widget.ImageButton btnVoice;
    @NonNull
    public final android.widget.TextView textView;

}
