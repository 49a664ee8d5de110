/*
 * Shows a mixed list of CombinedResults as phonetic, translation and meaning rows, picking each
 * row's layout from the item's type field. Binding casts item.result to Phonetic, TranslateModel
 * or Definition by that same type, so type and result must agree. Each button gets a small
 * listener object holding this adapter and the item. Those listeners later call back into
 * textToSpeak or the three listener fields, which whoever owns the adapter has to assign.
 */
package com.evdavik.translator.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.model.CombinedResults
import com.evdavik.translator.data.model.Definition
import com.evdavik.translator.data.model.Phonetic
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.databinding.MeaningRowBinding
import com.evdavik.translator.databinding.PhoneticRowBinding
import com.evdavik.translator.databinding.TranslationRowBinding
import com.evdavik.translator.helper.localizedLanguageName
import com.evdavik.translator.utils.TextToSpeak
import com.skydoves.bindables.BindingListAdapter
import com.skydoves.bindables.binding
import dialogs.StarRatingClickListener

class TranslationAdapter(val textToSpeak: TextToSpeak) :
    BindingListAdapter<CombinedResults, RecyclerView.ViewHolder>(diffUtil) {
    /**
     * These are lateinit, so each must be assigned before any translation row's copy, share or
     * more button is clicked; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mOnActionClickLister: OnActionClickListener
    lateinit var mOnShareTextClickLister: OnShareTextClickListener
    lateinit var mOnCopyTextClickLister: OnCopyTextClickListener

    companion object {
        /**
         * Items count as the same row when their result objects are equal, and as unchanged only
         * when the whole CombinedResults is equal. So an item whose type changes but whose result
         * stays equal is rebound in place rather than removed and inserted.
         */
        val diffUtil = object : DiffUtil.ItemCallback<CombinedResults>() {
            override fun areContentsTheSame(oldItem: CombinedResults, newItem: CombinedResults) = oldItem == newItem
            override fun areItemsTheSame(oldItem: CombinedResults, newItem: CombinedResults) = oldItem.result == newItem.result
        }
    }

    /**
     * The type field doubles as the view type, which ties each item to the holder class that
     * onBindViewHolder later casts to.
     */
    override fun getItemViewType(position: Int) = currentList[position].type

    // View type 5 is a phonetic row, 8 a translation row, anything else a meaning row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            5 -> PhoneticViewHolder(parent.binding(R.layout.phonetic_row))
            8 -> TranslateViewHolder(parent.binding(R.layout.translation_row))
            else -> MeaningViewHolder(parent.binding(R.layout.meaning_row))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            5 -> {
                val phonetic = item.result as Phonetic
                val binding = (holder as PhoneticViewHolder).binding
                binding.textView.text = phonetic.text
                if (phonetic.audio.isNullOrBlank())
                    // Visibility is set in both branches because a recycled holder may still carry
                    // the state of an earlier phonetic.
                    binding.btnVoice.visibility = View.GONE
                else {
                    binding.btnVoice.visibility = View.VISIBLE
                    binding.btnVoice.setOnClickListener(ViewActionListener(phonetic))
                }
            }
            8 -> {
                val translateModel = item.result as TranslateModel
                val binding = (holder as TranslateViewHolder).binding
                binding.resultText.text = translateModel.target
                // The label shows the target language's name, localized through the row's own
                // context.
                binding.languageText.text = binding.languageText.context.localizedLanguageName(translateModel.targetLanguage)
                // Codes 0 to 3 select speak, copy, share and the more action in
                // TranslateActionListener. A fresh listener per bind keeps each button pointing at
                // the current item.
                binding.voiceButton.setOnClickListener(TranslateActionListener(this, translateModel,0))
                binding.copyButton.setOnClickListener(TranslateActionListener(this, translateModel,1))
                binding.shareButton.setOnClickListener(TranslateActionListener(this, translateModel,2))
                binding.moreButton.setOnClickListener(TranslateActionListener(this, translateModel,3))
            }
            else -> {
                val definition = item.result as Definition
                val binding = (holder as MeaningViewHolder).binding
                binding.txtClass.text = definition.partOfSpeech
                // Each section is filled and shown only when its text is non-blank, and hidden
                // otherwise. Its speak button gets code 0 for the definition and 1 for the example.
                if (!definition.definition.isNullOrBlank()) {
                    binding.txtDefinitionBody.text = definition.definition
                    // VISIBLE is set explicitly because a recycled holder may still have this
                    // section GONE from an item that lacked it.
                    binding.lytDefinition.visibility = View.VISIBLE
                    binding.btnDefinition.setOnClickListener(DefinitionSpeakListener(this, definition,0))
                } else binding.lytDefinition.visibility = View.GONE

                if (!definition.example.isNullOrBlank()) {
                    binding.txtExampleBody.text = definition.example
                    binding.lytExample.visibility = View.VISIBLE
                    binding.btnExample.setOnClickListener(DefinitionSpeakListener(this, definition,1))
                } else binding.lytExample.visibility = View.GONE
                // Synonyms are shown as their string form with every square bracket, parenthesis
                // and brace removed. For example, a list of big and large prints as [big, large]
                // and is shown as big, large.
                if (!definition.synonyms.isNullOrEmpty()) {
                    val regex = "[\\[\\](){}]".toRegex()
                    val syn = regex.replace(definition.synonyms.toString(), "")
                    binding.txtSynBody.text = syn
                    binding.lytSyn.visibility = View.VISIBLE
                    // The synonym button is given this adapter, the cleaned text and the
                    // definition.
                    binding.btnSyn.setOnClickListener(StarRatingClickListener(this, syn, definition))
                } else binding.lytSyn.visibility = View.GONE
            }
        }
    }

    /**
     * Callback for a translation row's more button, given the clicked view and the whole model.
     */
    interface OnActionClickListener {
        fun onTranslateAction(view: View, translateModel: TranslateModel)
    }

    interface OnShareTextClickListener {
        fun onShareText(view: View, text: String)
    }

    interface OnCopyTextClickListener {
        fun onCopyText(view: View, text: String)
    }

    /**
     * Holders only keep their binding; all filling happens in onBindViewHolder.
     */
    inner class TranslateViewHolder(val binding: TranslationRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MeaningViewHolder(val binding: MeaningRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PhoneticViewHolder(val binding: PhoneticRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
