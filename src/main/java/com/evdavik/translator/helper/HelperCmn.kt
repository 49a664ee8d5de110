/*
 * Parses notification JSON with Moshi and builds a five-star rating dialog. All star listeners,
 * the submit listener and the dismiss listener share one IntRef for the score. The submit and
 * dismiss listeners also share a BooleanRef flag, so the dismiss listener sees values left by the
 * click listeners. The dialog is shown before it is returned.
 */
package com.evdavik.translator.helper

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.databinding.DialogRatingBinding
import com.squareup.moshi.Moshi
import dialogs.RatingSubmitClickListener
import dialogs.ReviewDismissListener
import dialogs.StarRatingClickListener
import kotlin.jvm.internal.Ref

/**
 * Just fetch notification model object from notification data jsonObject.
 */
fun Moshi.parseNotificationModel(message: String) =
    this.adapter(NotificationModel::class.java).fromJson(message)


/**
 * Show rating dialog
 */
fun Context.showRatingDialog(
    nextReview: (newReviewTime: Int) -> Unit,
    onCompleted: () -> Unit,
    onDismissed: () -> Unit
): Dialog {
    // Shared between the click and dismiss listeners
    val flagForUserAction = Ref.BooleanRef()
    // The same IntRef instance goes to all five star listeners, the submit listener and the
    // dismiss listener.
    val userRatingScore = Ref.IntRef()

    // Inside apply the Dialog is the receiver, so this means the dialog and this@showRatingDialog
    // means the calling Context.
    return Dialog(this).apply {
        val bindings = DialogRatingBinding.inflate(layoutInflater)

        bindings.button.isActivated = false
        // Each star gets its own listener with a zero-based index, from 0 for the first star to 4
        // for the fifth.
        bindings.imageView1.setOnClickListener(
            StarRatingClickListener(
                bindings,
                this@showRatingDialog,
                userRatingScore,
                0
            )
        )
        bindings.imageView2.setOnClickListener(
            StarRatingClickListener(
                bindings,
                this@showRatingDialog,
                userRatingScore,
                1
            )
        )
        bindings.imageView3.setOnClickListener(
            StarRatingClickListener(
                bindings,
                this@showRatingDialog,
                userRatingScore,
                2
            )
        )
        bindings.imageView4.setOnClickListener(
            StarRatingClickListener(
                bindings,
                this@showRatingDialog,
                userRatingScore,
                3
            )
        )
        bindings.imageView5.setOnClickListener(
            StarRatingClickListener(
                bindings,
                this@showRatingDialog,
                userRatingScore,
                4
            )
        )
        // Here this is the dialog; the listener also gets the button, the full bindings, both
        // shared refs, the Context and onCompleted.
        bindings.button.setOnClickListener(
            RatingSubmitClickListener(
                bindings.button, flagForUserAction, this, userRatingScore, this@showRatingDialog, onCompleted, bindings
            )
        )

        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(bindings.root)
        // The dismiss listener gets the flag and the score along with onDismissed and nextReview.
        setOnDismissListener(
            ReviewDismissListener(flagForUserAction , onDismissed, userRatingScore , nextReview)
        )
        show()
    }
}
