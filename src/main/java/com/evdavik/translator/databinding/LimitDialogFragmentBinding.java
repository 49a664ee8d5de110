/*
 * Exposes the limit dialog's close and purchase buttons, its watch-ad layout, the root container
 * and an image as public final fields, set once by a subclass constructor; the class itself binds
 * no data.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LimitDialogFragmentBinding extends androidx.databinding.ViewDataBinding {

    public LimitDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnClose
        , android.widget.Button btnPurchase
        , androidx.appcompat.widget.LinearLayoutCompat btnWatchAd
        , android.widget.FrameLayout container
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat
        , android.widget.ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnPurchase = btnPurchase;
        this.btnWatchAd = btnWatchAd;
        this.container = container;
        this.imageView = imageView;
    }

    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final android.widget.Button btnPurchase;
    /**
     * This is a LinearLayoutCompat, not a Button, so any click handling is attached to the layout
     * itself.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat btnWatchAd;
    /**
     * The subclass fills this with the root view.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView imageView;

}
