/*
 * Handles the rating dialog's submit button. If a star has been picked, it marks the close as the
 * user's own, dismisses the dialog, and then opens the app's store listing for a score of 5 or
 * shows a multi-choice feedback dialog for scores 1 to 4. If no star has been picked, it shows a
 * hint toast and pulses the fifth star. The score and flag are Ref holders, so writes made here
 * are seen by every other holder of the same reference.
 */
package dialogs

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.databinding.DialogRatingBinding
import com.evdavik.translator.extension.showToastMessage
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import kotlin.jvm.internal.Ref
import timber.log.Timber

class RatingSubmitClickListener(
    val ratingButton: Button,
    val userActionFlag: Ref.BooleanRef,
    val dialog: Dialog,
    val ratingScore: Ref.IntRef,
    val context: Context,
    val onCompleted: () -> Unit,
    val dialogView: DialogRatingBinding
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // StarRatingClickListener activates this button when a star is tapped, so here activation
        // means a score has been chosen.
        if (ratingButton.isActivated) {
            // Set before dismiss() so that any dismiss listener reading this flag treats the close
            // as the user's choice and not as a cancel.
            userActionFlag.element = true
            dialog.dismiss()
            val score = ratingScore.element
            if (score == 5) {
                FirebaseAnalyticsInitializer.analytics?.logEvent(
                    "rating", bundleOf(
                        "score" to score,
                        "reasons" to ratingScore.element
                    )
                )
                // The market: scheme asks an installed store app to open this app's own package
                // page.
                val marketUri =
                    Uri.parse("market://details?id=${context.packageName}")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                try {
                    context.startActivity(marketIntent)
                } catch (e: Exception) {
                    Timber.e(e)
                    // no store app: the store's web page
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
                }
            } else {
                // One flag per feedback choice, all unchecked at first. The same array gives the
                // dialog its initial check state, is updated by ReasonChoiceListener and is logged
                // by RatingDismissListener. Its length has to cover every entry of
                // feedback_choices, because the listener indexes it by item position.
                val choices = booleanArrayOf(false, false, false, false, false, false)
                // The feedback dialog's dismiss listener is what runs onCompleted on the path for
                // scores below 5; the five-star path above never calls it.
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.feedback_dialog_title))
                    .setPositiveButton(
                        context.getString(R.string.btn_submit),
                        DismissClickListener.positiveListener
                    )
                    .setNegativeButton(
                        context.getString(R.string.btn_cancel),
                        DismissClickListener.negativeListener
                    )
                    .setNeutralButton(
                        context.getString(R.string.btn_non_of_above),
                        DismissClickListener.neutralListener
                    )
                    .setMultiChoiceItems(
                        R.array.feedback_choices,
                        choices,
                        ReasonChoiceListener(choices)
                    )
                    .setOnDismissListener(RatingDismissListener(onCompleted, choices, ratingScore))
                    .show()
            }
        } else {
            // Reached only while the submit button is not activated, that is, before any star has
            // been tapped.
            ratingButton.showToastMessage(
                context.getString(R.string.please_click_star)
            )
            // Scales from 1 to 1.25 over 200 ms; with one repeat in REVERSE it goes back down, so
            // the star grows and shrinks once in about 400 ms.
            val animator =
                ValueAnimator.ofFloat(1f, 1.25f).apply {
                    duration = 200
                    addUpdateListener(StarScaleListener(dialogView))
                }
            animator.repeatCount = 1
            animator.repeatMode = ValueAnimator.REVERSE
            animator.start()
        }
    }

}
