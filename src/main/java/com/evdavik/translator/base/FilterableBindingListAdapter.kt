/*
 * Base for list adapters that diff items on submit and also implement Filterable, keeping the last
 * bound full list in items.
 */
package com.evdavik.translator.base

import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.bindables.BindingListAdapter

abstract class FilterableBindingListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    BindingListAdapter<T, VH>(diffCallback), Filterable {
    var items: List<T> = mutableListOf()
}
