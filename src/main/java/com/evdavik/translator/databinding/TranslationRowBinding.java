/*
 * Holds final references to seven views of a translation result row, set once by a subclass
 * through the constructor; it declares no bindable variables.
 */
package com.evdavik.translator.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TranslationRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton copyButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageButton voiceButton;
    /**
     * The card the row is built on; in TranslationRowBindingImpl this card is the root view
     * itself.
     */
    @NonNull
    public final MaterialCardView resultCard;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView resultText;

    /**
     * A subclass must pass the views in this positional order; of the nine view arguments, seven
     * are kept in fields.
     */
    public TranslationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton copyButton, ImageButton moreButton, ImageButton shareButton,
        ImageButton voiceButton, MaterialCardView resultCard, LinearLayoutCompat resultLinearLayout,
        ConstraintLayout resultToolbar, TextView languageText, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copyButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.voiceButton = voiceButton;
        this.resultCard = resultCard;
        this.languageText = languageText;
        this.resultText = resultText;
    }
}
