package com.evdavik.translator.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdavik.translator.base.FilterableBindingListAdapter

object RecyclerViewBinding {

    @JvmStatic
    @BindingAdapter("adapter")
    fun bindAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Holds back restored scroll state until the adapter has items, since the data is bound
        // after the adapter.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        recyclerView.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("setData")
    fun <T: Any> bindData(recyclerView: RecyclerView, list: List<T>?) {
        // A LiveData with no value yet binds null: the list is left as it is until one arrives.
        if (list == null) return
        (recyclerView.adapter as? FilterableBindingListAdapter<T, *>)?.apply {
            // Set before submitList so items always holds the complete unfiltered list.
            items = list
            submitList(list)
        }

    }
}
