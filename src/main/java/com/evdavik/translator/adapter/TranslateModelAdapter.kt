/*
 * Shows paged translation-history rows with source, target and a favourite toggle. Row taps and
 * toggle taps go to two optional listeners. DiffUtil matches rows by id and rebinds a row when
 * equals reports a change.
 */
package com.evdavik.translator.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.model.TranslateModel
import com.evdavik.translator.databinding.TranslateRowBinding
import com.skydoves.bindables.binding
import timber.log.Timber

class TranslateModelAdapter :
    PagingDataAdapter<TranslateModel, TranslateModelAdapter.ViewHolder>(diffCallback) {

    /**
     * Both listeners are nullable, so taps are ignored until the setters below are called.
     */
    internal var onItemClickListener: OnItemClickListener? = null
    internal var onActionClickListener: OnActionClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this@TranslateModelAdapter.onItemClickListener = onItemClickListener
    }

    fun setOnActionClickListener(onActionClickListener: OnActionClickListener) {
        this@TranslateModelAdapter.onActionClickListener = onActionClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholder positions yield null and are skipped.
        val item = getItem(position) ?: return
        holder.binding.run {
            // Shows the first character of source, so "Hello" gives "H"; first() throws on an
            // empty source.
            titleText.text = item.source.first().toString()
            authorText.text = item.source
            iconText.text = item.target
            // The icon reflects only the stored flag, and the tap below does not change it, so the
            // icon updates only when an item with a different flag is bound.
            toggleButton.setImageResource(if (item.isFavourite) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24)
            Timber.d("isFavourite -> ${item.source}: ${item.isFavourite}")
            // The tapped view is passed along with the item captured at bind time.
            toggleButton.setOnClickListener { onActionClickListener?.onTranslateActionClick(it, item) }
            root.setOnClickListener { onItemClickListener?.onTranslateClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        parent.binding<TranslateRowBinding>(R.layout.translate_row).let {
            return ViewHolder(it)
        }
    }

    class ViewHolder(val binding: TranslateRowBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Rows match by id, and equals on the whole model decides whether a matched row is
         * rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<TranslateModel>() {
            override fun areItemsTheSame(oldItem: TranslateModel, newItem: TranslateModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TranslateModel, newItem: TranslateModel) =
                oldItem == newItem
        }
    }

    interface OnItemClickListener {
        fun onTranslateClick(model: TranslateModel)
    }

    interface OnActionClickListener {
        fun onTranslateActionClick(view: View, model: TranslateModel)
    }
}
