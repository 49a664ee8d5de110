/*
 * Binds paged notifications into data-bound rows, giving each row its model and the one shared
 * click listener. DiffUtil matches rows by id.
 */
package com.evdavik.translator.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.model.NotificationModel
import com.evdavik.translator.databinding.NotificationRowBinding
import com.skydoves.bindables.binding

class NotificationAdapter : PagingDataAdapter<NotificationModel, NotificationAdapter.ViewHolder>(diffCallback) {

    /**
     * Because this is lateinit, setOnItemClickListener must be called before the first row binds,
     * or onBindViewHolder throws.
     */
    private lateinit var mOnItemClickLister: OnItemClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this@NotificationAdapter.mOnItemClickLister = onItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and such rows are left
        // unbound.
        val item = getItem(position) ?: return
        holder.binding.run {
            model = item
            setOnItemClickListener(this@NotificationAdapter.mOnItemClickLister)
            // The new model is applied now instead of on the next frame, so a recycled row never
            // shows the previous notification.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        parent.binding<NotificationRowBinding>(R.layout.notification_row).let {
            return ViewHolder(it)
        }
    }

    class ViewHolder(val binding: NotificationRowBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<NotificationModel>() {
            // Rows match by id, and equals decides whether a matched row is redrawn.
            override fun areItemsTheSame(
                oldItem: NotificationModel,
                newItem: NotificationModel
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: NotificationModel,
                newItem: NotificationModel
            ) = oldItem == newItem
        }
    }

    fun interface OnItemClickListener {
        fun onNotificationClick(model: NotificationModel)
    }
}
