/*
 * Whenever the feedback-reasons dialog is dismissed, runs the completion callback, then logs a
 * rating analytics event with the score and the checked reasons.
 */
package dialogs

import android.content.DialogInterface
import androidx.core.os.bundleOf
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import kotlin.jvm.internal.Ref
import timber.log.Timber

class RatingDismissListener(
    val onCompleted: () -> Unit,
    val choicesInitial: BooleanArray,
    val userRatingScore: Ref.IntRef
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        onCompleted()
        Timber.d("choicesInitial ${choicesInitial.contentToString()}")
        // choicesInitial is the array ReasonChoiceListener writes into, so it holds the final
        // checkbox state, e.g. "[true, false, false, false, false, false]"; when analytics is null
        // nothing is logged.
        FirebaseAnalyticsInitializer.analytics?.logEvent(
            "rating", bundleOf(
                "score" to userRatingScore.element,
                "reasons" to choicesInitial.contentToString()
            )
        )
    }
}
