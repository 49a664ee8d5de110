/*
 * Exposes a single WebView from a layout as a final field, set once through the constructor; it
 * has no bindable variables.
 */
package com.evdavik.translator.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebFragmentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
