/*
 * combineWith uses this observer for both sources: on any change it rereads the two current values
 * and sets block's result on the mediator.
 */
package com.evdavik.translator.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * @see combineWith
 */
class CombineTwoLiveDataObserver<A, B, C>(
    private val result: MediatorLiveData<C>,
    private val block: (A, B) -> C,
    private val source: LiveData<A>,
    private val otherSource: LiveData<B>,
    private val index: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        result.value = block.invoke(source.value as A, otherSource.value as B)
    }
}
