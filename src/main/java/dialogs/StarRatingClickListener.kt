/*
 * Drives the five-star rating view and, in a separate mode, speaks synonyms. The mode is picked by
 * the action code fixed at construction. A star tap repaints stars 1 to n as on and the rest as
 * off, then swaps the emoji, title, message and button text, activates the submit button and
 * writes n into the shared score holder. The three Any fields hold different types in each mode
 * and are cast back in onClick, so the constructor used decides which casts succeed.
 */
package dialogs

import android.content.Context
import android.view.View
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.TranslationAdapter
import com.evdavik.translator.data.model.Definition
import com.evdavik.translator.databinding.DialogRatingBinding
import kotlin.jvm.internal.Ref

/**
 * Click handler shared by two uses, chosen by constructor: rating stars in DialogRatingBinding, or
 * speaking a definition's synonyms through TranslationAdapter.
 */
class StarRatingClickListener : View.OnClickListener {
    // 0..4 select a star rating, 5 speaks a synonym through the adapter
    val action: Int
    /**
     * Holds the DialogRatingBinding in star mode and the TranslationAdapter in speech mode.
     */
    val target: Any
    /**
     * Holds the Context in star mode and the synonym text in speech mode.
     */
    val source: Any
    /**
     * Holds the score Ref.IntRef in star mode and the Definition in speech mode.
     */
    val state: Any

    /**
     * Speech mode: action is fixed at 5, so onClick always takes the else branch.
     */
    constructor(
        adapter: TranslationAdapter,
        synonyms: String,
        item: Definition
    ) {
        this.action = 5
        this.target = adapter
        this.source = synonyms
        this.state = item
    }

    /**
     * Star mode: action is the zero-based star index, so 2 means the third star and a score of 3.
     * Values outside 0 to 4 fall into the else branch, whose cast to TranslationAdapter fails for
     * these arguments.
     */
    constructor(
        dialogView: DialogRatingBinding,
        context: Context,
        userRatingScore: Ref.IntRef,
        action: Int
    ) {
        this.action = action
        this.target = dialogView
        this.source = context
        this.state = userRatingScore
    }

    override fun onClick(v: View?) {
        // Each star branch sets all six image views, not just the ones that changed, so the result
        // is right whatever star was shown before.
        when (action) {
            0 -> {
                val dialogView = target as DialogRatingBinding
                val context = source as Context
                val userRatingScore = state as Ref.IntRef
                dialogView.imageView1.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView2.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView3.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView4.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView5.setImageResource(R.drawable.ic_rate_star_inset)
                // imageView6 is not a star; it shows the emoji that matches the chosen score.
                dialogView.imageView6.setImageResource(R.drawable.lib_rate_emoji_star_1)
                dialogView.titleText.text = context.getString(R.string.rate_title_star_1_3)
                dialogView.messageText.text = context.getString(R.string.rate_message_star_1_3)
                // Branches 0 to 3 share this button text; only branch 4 uses rate_button_5, and
                // that matches RatingSubmitClickListener sending only a score of 5 to the store.
                dialogView.button.text = context.getString(R.string.rate_button_1_4)
                // Activating the button is what lets RatingSubmitClickListener go ahead instead of
                // showing the "please click star" toast.
                dialogView.button.isActivated = true
                // The stored score is index plus one, so action 0 stores 1.
                userRatingScore.element = 1
            }
            // Same steps with two stars on; the texts stay in the 1_3 group.
            1 -> {
                val dialogView = target as DialogRatingBinding
                val context = source as Context
                val userRatingScore = state as Ref.IntRef
                dialogView.imageView1.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView2.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView3.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView4.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView5.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView6.setImageResource(R.drawable.lib_rate_emoji_star_2)
                dialogView.titleText.text = context.getString(R.string.rate_title_star_1_3)
                dialogView.messageText.text = context.getString(R.string.rate_message_star_1_3)
                dialogView.button.text = context.getString(R.string.rate_button_1_4)
                dialogView.button.isActivated = true
                userRatingScore.element = 2
            }
            2 -> {
                val dialogView = target as DialogRatingBinding
                val context = source as Context
                val userRatingScore = state as Ref.IntRef
                dialogView.imageView1.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView2.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView3.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView4.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView5.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView6.setImageResource(R.drawable.lib_rate_emoji_star_3)
                dialogView.titleText.text = context.getString(R.string.rate_title_star_1_3)
                dialogView.messageText.text = context.getString(R.string.rate_message_star_1_3)
                dialogView.button.text = context.getString(R.string.rate_button_1_4)
                dialogView.button.isActivated = true
                userRatingScore.element = 3
            }
            // From four stars upward, the title and message switch to the 4_5 strings.
            3 -> {
                val dialogView = target as DialogRatingBinding
                val context = source as Context
                val userRatingScore = state as Ref.IntRef
                dialogView.imageView1.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView2.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView3.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView4.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView5.setImageResource(R.drawable.ic_rate_star_inset)
                dialogView.imageView6.setImageResource(R.drawable.lib_rate_emoji_star_4)
                dialogView.titleText.text = context.getString(R.string.rate_title_star_4_5)
                dialogView.messageText.text = context.getString(R.string.rate_message_star_4_5)
                dialogView.button.text = context.getString(R.string.rate_button_1_4)
                dialogView.button.isActivated = true
                userRatingScore.element = 4
            }
            // All five stars on. This is the only branch that stores 5, which sends the user to
            // the store listing on submit.
            4 -> {
                val dialogView = target as DialogRatingBinding
                val context = source as Context
                val userRatingScore = state as Ref.IntRef
                dialogView.imageView1.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView2.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView3.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView4.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView5.setImageResource(R.drawable.ic_rate_star_on_inset)
                dialogView.imageView6.setImageResource(R.drawable.lib_rate_emoji_star_5)
                dialogView.titleText.text = context.getString(R.string.rate_title_star_4_5)
                dialogView.messageText.text = context.getString(R.string.rate_message_star_4_5)
                dialogView.button.text = context.getString(R.string.rate_button_5)
                dialogView.button.isActivated = true
                userRatingScore.element = 5
            }
            else -> {
                val adapter = target as TranslationAdapter
                val synonyms = source as String
                val item = state as Definition
                // Hands the synonym text, the definition's local value and the clicked view to the
                // adapter's text-to-speech helper.
                adapter.textToSpeak.speechText(synonyms, item.local, v)
            }
        }
    }

}
