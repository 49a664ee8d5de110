/*
 * Shows a mixed list of section headers and language rows, where each CombinedResults item's type
 * picks both its view type and how it is bound. Type 3 is a String header, type 0 is a plain
 * highlighted row, and types 1 and 2 are language rows with an optional offline action button. Row
 * taps and action taps go to two optional listeners. getFilter narrows the list by name and passes
 * the result to submitList, which diffs it against the current list using diffUtil.
 */
package com.evdavik.translator.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.base.FilterableBindingListAdapter
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.data.model.CombinedResults
import com.evdavik.translator.databinding.HeaderRowBinding
import com.evdavik.translator.databinding.LanguageRowBinding
import com.evdavik.translator.extension.getColorCompat
import com.skydoves.bindables.binding

class LanguageAdapter :
    FilterableBindingListAdapter<CombinedResults, RecyclerView.ViewHolder>(diffUtil) {
    /**
     * Both listeners are nullable, so any tap before they are set is ignored.
     */
    @JvmField var itemClickListener: OnItemClickListener? = null
    @JvmField var actionClickListener: OnActionClickListener? = null

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setActionClickListener(actionClickListener: OnActionClickListener) {
        this.actionClickListener = actionClickListener
    }

    /**
     * The item's type doubles as the view type, so onCreateViewHolder and onBindViewHolder must
     * use the same numbering.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val initialResults = arrayListOf<CombinedResults>()
            // A null or empty query restores every item, headers included.
            if (constraint == null || constraint.isEmpty()) {
                initialResults.addAll(items)
            } else {
                // Only type 1 rows are searched, so headers and rows of types 0 and 2 drop out of
                // any non-empty result. For example, the query "eng" becomes the pattern
                // (?<=Eng).*, which matches "English" but not "english".
                val languages = items.filter { it.type == 1 }
                // keeps languages whose name contains the query with its first letter in upper case
                val filterResults =
                    languages.filter { ("(?<=" + Regex.escape(constraint.toString().replaceFirstChar { it.uppercaseChar() }) + ").*").toRegex().containsMatchIn((it.result as AvailableLanguage).name) }
                // The set drops equal duplicates, but the filtered order then follows the set's
                // iteration rather than the order of the source list.
                val uniqueResults = hashSetOf<CombinedResults>()
                uniqueResults.addAll(filterResults)
                initialResults.addAll(uniqueResults)
            }
            return FilterResults().apply { values = initialResults }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The cast assumes values holds the list built in performFiltering; submitList then
            // diffs that list against the one on screen.
            submitList(results?.values as MutableList<CombinedResults>)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only type 3 gets the header layout; every other type, including unknown ones,
            // inflates a language row.
            3 -> {
                val binding = parent.binding<HeaderRowBinding>(R.layout.header_row)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = parent.binding<LanguageRowBinding>(R.layout.language_row)
                ItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            // Type 0 rows hide the view flipper and force primary-colour text and icon, and their
            // tap passes 0 as the position.
            0 -> {
                val viewHolder = holder as ItemViewHolder
                val language = item.result as AvailableLanguage
                viewHolder.binding.run {
                    bottomLine.visibility = View.VISIBLE
                    viewFlipper.visibility = View.INVISIBLE
                    text.text = language.name
                    text.setTextColor(text.context.getColorCompat(R.color.colorPrimary))
                    image.setImageResource(R.drawable.ic_baseline_bubble_chart_24)
                    image.imageTintList =
                        ColorStateList.valueOf(image.context.getColorCompat(R.color.colorPrimary))
                    root.setOnClickListener {
                        itemClickListener?.onLanguageClick(item.type, language)
                    }
                }
            }
            // Types 1 and 2 differ only in whether the bottom divider is shown, and the row's type
            // is what the listeners receive as position.
            1 -> {
                bindLanguageRow(
                    position = item.type,
                    language = item.result as AvailableLanguage,
                    setBottomLineVisible = false,
                    binding = (holder as ItemViewHolder).binding
                )
            }
            2 -> {
                bindLanguageRow(
                    position = item.type,
                    language = item.result as AvailableLanguage,
                    setBottomLineVisible = true,
                    binding = (holder as ItemViewHolder).binding
                )
            }
            3 -> {
                val viewHolder = holder as HeaderViewHolder
                // Header items carry their title as a String in result, so any other payload makes
                // this cast fail.
                viewHolder.binding.title = item.result as String
            }
        }
    }

    /**
     * Every view state is set explicitly because a recycled holder keeps whatever the previous row
     * left on it.
     */
    private fun bindLanguageRow(
        position: Int,
        setBottomLineVisible: Boolean,
        language: AvailableLanguage,
        binding: LanguageRowBinding
    ) {
        // Resetting the flipper to its first child undoes a switch made by an earlier action tap
        // on this recycled view.
        binding.viewFlipper.setActiveChild(0)
        binding.bottomLine.visibility = if (setBottomLineVisible) View.VISIBLE else View.GONE
        binding.image.visibility = if (language.isChecked) View.VISIBLE else View.INVISIBLE
        binding.text.text = language.name

        binding.button.run {
            // The action button appears only for offline-supported languages; its icon is delete
            // when isAvailable is true, and the down arrow otherwise.
            visibility = if (language.isOfflineSupported) View.VISIBLE else View.GONE
            setImageResource(
                if (language.isAvailable) R.drawable.ic_baseline_delete_forever_24 else R.drawable.ic_down_arrow
            )
            setOnClickListener {
                // The row flips to its second child before the listener is notified, so it changes
                // as soon as it is tapped.
                binding.viewFlipper.setActiveChild(1)
                actionClickListener?.onLanguageActionClick(position, language)
            }
        }
        binding.root.setOnClickListener {
            itemClickListener?.onLanguageClick(position, language)
        }
    }

    inner class ItemViewHolder(val binding: LanguageRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: HeaderRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Item identity rests on equality of the result payload, while contents compare the whole
         * CombinedResults with equals.
         */
        val diffUtil = object : DiffUtil.ItemCallback<CombinedResults>() {
            override fun areItemsTheSame(oldItem: CombinedResults, newItem: CombinedResults) =
                oldItem.result == newItem.result

            override fun areContentsTheSame(oldItem: CombinedResults, newItem: CombinedResults) =
                oldItem == newItem
        }
    }

    /**
     * Both callbacks receive the row type in position, because that is what bindLanguageRow and
     * the type 0 branch pass.
     */
    fun interface OnItemClickListener {
        fun onLanguageClick(position: Int, language: AvailableLanguage)
    }

    fun interface OnActionClickListener {
        fun onLanguageActionClick(position: Int, language: AvailableLanguage)
    }
}
