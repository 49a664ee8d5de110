/*
 * One observer class serves four LiveData streams of the translate screen, and the type fixed per
 * instance chooses the branch. Each branch writes into the fragment: its source language, its
 * result card and currentModel, or its input field and limit. When a shown result goes away, the
 * branch either shows the rating dialog or tells AdsManager that the result was cleared. The
 * pending text and rewarded result branches consume their value and reset the shared LiveData to
 * null, which they skip on the next delivery.
 */
package com.evdavik.translator.ui.translate

import android.view.View
import androidx.lifecycle.Observer
import com.evdavik.translator.data.model.SelectedLanguages
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.extension.concatCharSequences
import com.evdavik.translator.extension.firstNonEmpty
import com.evdavik.translator.extension.truncate
import com.evdavik.translator.helper.showRatingDialog
import com.evdavik.translator.utils.Constants
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * type picks how the value is read: 0 selected languages, 1 the current result, 2 pending text,
 * any other value a rewarded result.
 */
class TranslateLiveDataObserver(private val translateFragment: TranslateFragment, private val type: Int) : Observer<Any?> {

    /**
     * t is untyped, so each branch casts it; a value of the wrong class for this instance's type
     * throws ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A null selection is skipped, and source keeps its last value.
                t?.let {
                    val selectedLanguage = (t as SelectedLanguages)
                    translateFragment.source = selectedLanguage.source
                }
            }
            1 -> {
                // A null model means the shown result was cleared.
                val translateModel = t as TranslateModel?
                if (translateModel != null) {
                    // Runs on every non-null delivery, so the same model delivered twice counts as
                    // two shows.
                    translateFragment.adsManager.onResultShown()
                    translateFragment.isResultShown = true
                    translateFragment.binding.cardView.visibility = View.VISIBLE
                } else {
                    translateFragment.isResultShown = false
                    translateFragment.binding.cardView.visibility = View.GONE
                    // This checks the previous model before it is replaced below, so the review or
                    // clear path runs only when a shown result goes away, not on repeated nulls.
                    if (translateFragment.currentModel != null) {
                        // Read once and used both for the log and for the due check.
                        val reviewTime = translateFragment.translateViewModel.reviewTime
                        // Used only for the debug log, formatted in the device's default locale.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = reviewTime
                        Timber.d("Next review time ${dateFormat.format(calendar.time)}")
                        val text = translateFragment.binding.inputText
                        // Returns the field to the default limit. For example, after a reward the
                        // limit goes from 300 back to defaultTextLimit here.
                        translateFragment.setTextLimit(text, translateFragment.translateViewModel.defaultTextLimit)
                        text.clearFocus()
                        // A reviewTime from 0 up to now means a review is due. A negative or
                        // future time leads to onResultCleared instead.
                        if (reviewTime in 0..System.currentTimeMillis()) {
                            // Call to show rating dialog
                            translateFragment.requireContext().showRatingDialog(NextReviewAction(translateFragment), RatingCompletedAction(translateFragment), RatingDismissedAction(translateFragment))
                        } else {
                            // Reached only when a shown result is cleared while no review is due.
                            translateFragment.adsManager.onResultCleared()
                        }
                    }
                }
                // Stored last so the check above still sees the previous model.
                translateFragment.currentModel = translateModel
            }
            2 -> {
                // A null string is the reset written below and is ignored.
                val pendingText = t as String?
                if (pendingText != null) {
                    translateFragment.binding.inputText.run {
                        // Replaces the whole field content rather than appending to it.
                        setText(pendingText)
                        // Puts the cursor after the inserted text.
                        setSelection(length())
                    }
                    // Resetting to null keeps the same text from being set again when this
                    // observer, or a new one, receives the latest value. That null delivery then
                    // falls through the check above.
                    translateFragment.sharedViewModel.pendingText.value = null
                }
            }
            else -> {
                // Null is the reset written below and is skipped by let.
                val rewardedResult = t as Constants.RewardedResult?
                rewardedResult?.let { result ->
                    Timber.d("rewardedResult -> status: $rewardedResult")
                    when (result) {
                        Constants.RewardedResult.COMPLETED -> {
                            translateFragment.binding.inputText.run {
                                // A rewarded user gets a 300-character limit, and the combined
                                // text is passed to truncate with the same 300, so
                                // the field and its limit agree.
                                translateFragment.setTextLimit(this, 300)
                                setText(
                                    translateFragment.previousSpanned.concatCharSequences(
                                        translateFragment.rawInput.firstNonEmpty(translateFragment.filteredInput)
                                        ).truncate(300)
                                )
                                // length() is read after setText, so the cursor lands at the end
                                // of the text after truncation.
                                setSelection(length())
                            }
                        }
                        else -> {
                            // Without the reward, both the cut and the field keep
                            // defaultTextLimit.
                            translateFragment.binding.inputText.run {
                                setText(
                                    translateFragment.previousSpanned.concatCharSequences(
                                        translateFragment.rawInput.firstNonEmpty(translateFragment.filteredInput)
                                        ).truncate(translateFragment.translateViewModel.defaultTextLimit)
                                )
                                // Puts the cursor at the end of the restored text.
                                setSelection(length())
                            }
                        }
                    }
                    // Consumes the result, so a later delivery of the same value does not rebuild
                    // the input text.
                    translateFragment.sharedViewModel.rewardedResult.value = null
                }
            }
        }
    }

}
