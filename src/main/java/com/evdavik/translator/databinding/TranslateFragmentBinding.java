/*
 * Gives typed access to the views of one screen layout and carries two bindable variables, a
 * TranslateViewModel and a TranslationAdapter. A subclass passes the base binding arguments and
 * the inflated views into the constructor. The constructor hands the first three arguments to
 * ViewDataBinding and stores the views in final fields. The subclass also implements the setters
 * for the two variables. The getters only read the public fields mVm and mAdapter, so they return
 * whatever the subclass last stored there, or null before anything is set.
 */
package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavik.translator.adapter.TranslationAdapter;
import com.evdavik.translator.ui.translate.TranslateViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class TranslateFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final MaterialButton clearButton;
    @NonNull
    public final ImageButton copyButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final MaterialButton translateButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sourceLabel;
    @NonNull
    public final ConstraintLayout outputLayout;
    @NonNull
    public final TextView targetLabel;
    @NonNull
    public final ImageButton swapButton;
    @NonNull
    public final ImageButton micButton;
    @NonNull
    public final ImageButton speakButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageButton shareButton;
    @Bindable
    public TranslateViewModel mVm;
    /**
     * Works the same way as mVm but holds the adapter that getAdapter returns; it stays null until
     * a subclass stores one.
     */
    @Bindable
    public TranslationAdapter mAdapter;

    public TranslateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView, FrameLayout adContainer, ConstraintLayout containerLayout,
        MaterialButton clearButton, ImageButton copyButton, ImageButton swapButton,
        ImageButton micButton, ImageButton speakButton, ImageButton shareButton,
        MaterialButton translateButton, EditText inputText, ConstraintLayout inputLayout,
        LinearLayoutCompat inputActions, ConstraintLayout inputContainer, NestedScrollView scrollView,
        ProgressBar progressBar, RecyclerView recyclerView, LinearLayoutCompat languageBar,
        ConstraintLayout outputLayout, TextView emptyText, TextView sourceLabel,
        FrameLayout frameLayout, LinearLayoutCompat bottomBar, TextView targetLabel,
        TextView labelText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.clearButton = clearButton;
        this.copyButton = copyButton;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.emptyText = emptyText;
        this.translateButton = translateButton;
        this.recyclerView = recyclerView;
        this.sourceLabel = sourceLabel;
        this.outputLayout = outputLayout;
        this.targetLabel = targetLabel;
        this.swapButton = swapButton;
        this.micButton = micButton;
        this.speakButton = speakButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
    }

    /**
     * Left abstract so the subclass decides how the new value reaches mVm and the views; getVm
     * reflects the change only once mVm has been assigned.
     */
    public abstract void setVm(@Nullable TranslateViewModel vm);

    @Nullable
    public TranslateViewModel getVm() {
        return mVm;
    }

    public abstract void setAdapter(@Nullable TranslationAdapter adapter);

    @Nullable
    public TranslationAdapter getAdapter() {
        return mAdapter;
    }
}
