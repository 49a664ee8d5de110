/*
 * On dismissal, runs onDismissed only when the close was not a user action, then passes the score
 * to nextReview.
 */
package dialogs

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ReviewDismissListener(
    val isUserAction: Ref.BooleanRef,
    val onDismissed: () -> Unit,
    val userRatingScore: Ref.IntRef,
    val nextReview: (Int) -> Unit,
) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!isUserAction.element) {
            onDismissed()
        }
        val score = userRatingScore.element
        // A five-star pick closed without submit is reported as 4. For example, five stars and
        // then submit gives nextReview(5); five stars and then a close without submit gives
        // nextReview(4).
        if (score == 5 && !isUserAction.element) {
            Timber.d("dismissed without user action")
            nextReview(4)
        } else {
            nextReview(score)
        }
    }
}
