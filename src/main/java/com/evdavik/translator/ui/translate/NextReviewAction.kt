/*
 * Stores the next review time through the fragment's view model: one day from now for any rating
 * other than 5, or -1 for a rating of 5.
 */
package com.evdavik.translator.ui.translate

import com.evdavik.translator.utils.Constants
import java.util.Calendar
import timber.log.Timber

internal class NextReviewAction(private val fragment: TranslateFragment) :
    (Int) -> Unit {

    override fun invoke(nextReview: Int) {
        // Example: a rating of 3 stores the current time plus one day in milliseconds, while 5
        // stores -1.
        val time = if (nextReview != 5) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, 1)
            calendar.timeInMillis
        } else -1L
        fragment.translateViewModel.storeValueInViewModelScope(
            Constants.Preference.Key.nextReviewTime,
            time
        )
        Timber.d("nextReview: $nextReview")
    }
}
