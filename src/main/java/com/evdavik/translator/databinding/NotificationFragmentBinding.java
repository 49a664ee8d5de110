/*
 * Holds the notification screen's top and bottom frames, an included empty-view binding and a
 * RecyclerView as public final fields, filled once by a subclass constructor; no variables are
 * declared.
 */
package com.evdavik.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class NotificationFragmentBinding extends androidx.databinding.ViewDataBinding {

    public NotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout topFrame
        , com.evdavik.translator.databinding.EmptyViewBinding emptyView
        , android.widget.FrameLayout bottomFrame
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFrame = topFrame;
        this.emptyView = emptyView;
        this.bottomFrame = bottomFrame;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final android.widget.FrameLayout topFrame;
    /**
     * This is a nested binding, not a view; its own root and fields are reached through it.
     */
    @NonNull
    public final com.evdavik.translator.databinding.EmptyViewBinding emptyView;
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

}
